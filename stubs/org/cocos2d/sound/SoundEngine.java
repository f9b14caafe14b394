// Stand-in for the cocos2d-android engine's sound: effects are handed on to android.media.SoundPool.
package org.cocos2d.sound;

import android.content.Context;
import android.media.SoundPool;

import java.util.HashMap;
import java.util.Map;

public class SoundEngine {
    private static SoundEngine sharedEngine;

    private SoundPool pool;
    private final Map<Integer, Integer> soundIds = new HashMap<>();

    public static SoundEngine sharedEngine() {
        if (sharedEngine == null)
            sharedEngine = new SoundEngine();
        return sharedEngine;
    }

    /** Loads the raw resource once, then plays it. */
    public void playEffect(Context context, int resId) {
        if (pool == null)
            pool = new SoundPool.Builder().setMaxStreams(4).build();
        Integer soundId = soundIds.get(resId);
        if (soundId == null) {
            soundId = pool.load(context, resId, 1);
            soundIds.put(resId, soundId);
        }
        pool.play(soundId, 1, 1, 0, 0, 1);
    }

    public void pauseSound() {
        if (pool != null)
            pool.autoPause();
    }

    public void resumeSound() {
        if (pool != null)
            pool.autoResume();
    }

    public void realesAllSounds() {
        if (pool != null)
            pool.release();
        pool = null;
        soundIds.clear();
    }
}
