// Stand-in for the cocos2d-android engine: a menu item shown as a text label.
package org.cocos2d.menus;

import org.cocos2d.nodes.CCLabel;
import org.cocos2d.types.ccColor3B;

public class CCMenuItemLabel extends CCMenuItem {
    private CCLabel label;

    private CCMenuItemLabel(Object target, String selector) {
        super(target, selector);
    }

    public static CCMenuItemLabel item(String text, Object target, String selector) {
        CCMenuItemLabel item = new CCMenuItemLabel(target, selector);
        item.label = CCLabel.makeLabel(text, "Helvetica", 25);
        return item;
    }

    public void setColor(ccColor3B color) {
        label.setColor(color);
    }
}
