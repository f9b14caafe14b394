// Stand-in for the cocos2d-android engine: a menu item shown as an image, sized by its normal
// image.
package org.cocos2d.menus;

import org.cocos2d.nodes.CCSprite;

public class CCMenuItemImage extends CCMenuItem {
    private CCSprite normalImage;
    private CCSprite selectedImage;

    private CCMenuItemImage(Object target, String selector) {
        super(target, selector);
    }

    public static CCMenuItemImage item(String normal, String selected, Object target, String selector) {
        CCMenuItemImage item = new CCMenuItemImage(target, selector);
        item.normalImage = CCSprite.sprite(normal);
        item.selectedImage = CCSprite.sprite(selected);
        item.setContentSize(item.normalImage.getContentSize());
        return item;
    }
}
