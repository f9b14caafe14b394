// Stand-in for the cocos2d-android engine: the director keeps the activity and the scene stack and
// ticks the running scene once a frame on the main looper. No GL and no drawing.
package org.cocos2d.nodes;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.util.DisplayMetrics;
import android.view.View;

import org.cocos2d.layers.CCScene;
import org.cocos2d.types.CGSize;

import java.util.ArrayList;
import java.util.List;

public class CCDirector {
    private static final long FRAME_MS = 1000 / 60;
    private static CCDirector sharedDirector;

    private Activity activity;
    private final List<CCScene> scenes = new ArrayList<>();
    private Handler handler;
    private final Runnable frame = new Runnable() {
        @Override
        public void run() {
            CCNode running = getRunningScene();
            if (running != null)
                running.tick(FRAME_MS / 1000f);
            handler.postDelayed(this, FRAME_MS);
        }
    };

    public static CCDirector sharedDirector() {
        if (sharedDirector == null)
            sharedDirector = new CCDirector();
        return sharedDirector;
    }

    /** Shows the view, whose activity becomes the director's. */
    public void attachInView(View view) {
        activity = (Activity) view.getContext();
        activity.setContentView(view);
    }

    public Activity getActivity() {
        return activity;
    }

    public CGSize winSize() {
        DisplayMetrics metrics = activity.getResources().getDisplayMetrics();
        return CGSize.make(metrics.widthPixels, metrics.heightPixels);
    }

    /** Drops any scenes there were, runs this one and starts the frames. */
    public void runWithScene(CCScene scene) {
        scenes.clear();
        scenes.add(scene);
        if (handler == null)
            handler = new Handler(Looper.getMainLooper());
        handler.removeCallbacks(frame);
        handler.postDelayed(frame, FRAME_MS);
    }

    public void pushScene(CCScene scene) {
        scenes.add(scene);
    }

    /** Goes back to the scene beneath the running one. */
    public void popScene() {
        if (scenes.size() > 1)
            scenes.remove(scenes.size() - 1);
    }

    public CCScene getRunningScene() {
        return scenes.isEmpty() ? null : scenes.get(scenes.size() - 1);
    }
}
