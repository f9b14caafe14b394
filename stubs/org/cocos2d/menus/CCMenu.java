// Stand-in for the cocos2d-android engine: a menu holds its items (no touch dispatch; a tap is an
// item's activate()).
package org.cocos2d.menus;

import org.cocos2d.layers.CCLayer;

public class CCMenu extends CCLayer {
    public static CCMenu menu(CCMenuItem... items) {
        CCMenu menu = new CCMenu();
        for (CCMenuItem item : items)
            menu.addChild(item, 0);
        return menu;
    }
}
