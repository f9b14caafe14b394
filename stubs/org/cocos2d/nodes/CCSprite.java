// Stand-in for the cocos2d-android engine: a sprite opens its image from the assets and takes its
// size from it, with no drawing.
package org.cocos2d.nodes;

import android.graphics.BitmapFactory;

import org.cocos2d.types.CGSize;

import java.io.IOException;
import java.io.InputStream;

public class CCSprite extends CCNode {
    public static CCSprite sprite(String file) {
        BitmapFactory.Options bounds = new BitmapFactory.Options();
        bounds.inJustDecodeBounds = true;
        try (InputStream in = CCDirector.sharedDirector().getActivity().getAssets().open(file)) {
            BitmapFactory.decodeStream(in, null, bounds);
        } catch (IOException e) {
            throw new IllegalArgumentException("no image " + file, e);
        }
        CCSprite sprite = new CCSprite();
        sprite.setContentSize(CGSize.make(bounds.outWidth, bounds.outHeight));
        return sprite;
    }
}
