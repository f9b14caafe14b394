// Stand-in for the cocos2d-android engine: a layer that keeps its colour and size, with no drawing.
package org.cocos2d.layers;

import org.cocos2d.types.CGSize;
import org.cocos2d.types.ccColor4B;

public class CCColorLayer extends CCLayer {
    private ccColor4B color;

    public static CCColorLayer node(ccColor4B color, float width, float height) {
        CCColorLayer layer = new CCColorLayer();
        layer.color = color;
        layer.setContentSize(CGSize.make(width, height));
        return layer;
    }
}
