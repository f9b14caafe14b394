/*
 * Checks G's static helpers after a full activity start under Robolectric in landscape. It covers
 * the setting defaults and their save and load round trip, and the window-based scale factors and
 * how they are applied to nodes. It also checks how resource paths are built, and that effects
 * reach the SoundPool only while effectState is on.
 */
package com.belrevel.cleopatraslot.Layers;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.media.SoundPool;

import com.belrevel.cleopatraslot.VegasSlotsActivity;

import org.cocos2d.nodes.CCNode;
import org.cocos2d.sound.SoundEngine;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "land")
public class GTest {
    @Before
    public void start() {
        // Running onCreate is what calls G.getScale and G.loadSetting, so every assertion below
        // depends on this start.
        Robolectric.setupActivity(VegasSlotsActivity.class);
    }

    @Test
    public void settingsHaveFirstRunDefaultsAndComeBackAsSaved() {
        assertEquals(0, G.allCoin);
        assertEquals(0, G.isLevel1lck);
        assertEquals(1, G.isLevel2lck);
        assertEquals(1, G.isLevel3lck);
        assertEquals(1, G.bet);
        assertEquals(1, G.maxline);
        assertEquals(0, G.win);

        G.allCoin = 4200;
        G.isLevel1lck = 1;
        G.isLevel2lck = 0;
        G.isLevel3lck = 0;
        G.bet = 5;
        G.maxline = 9;
        G.win = 300;
        G.saveSetting();
        // Every field is overwritten with -1, so the asserts after loadSetting can pass only if
        // the values come back from storage rather than from memory.
        G.allCoin = G.isLevel1lck = G.isLevel2lck = G.isLevel3lck = G.bet = G.maxline = G.win = -1;
        G.loadSetting();
        assertEquals(4200, G.allCoin);
        assertEquals(1, G.isLevel1lck);
        assertEquals(0, G.isLevel2lck);
        assertEquals(0, G.isLevel3lck);
        assertEquals(5, G.bet);
        assertEquals(9, G.maxline);
        assertEquals(300, G.win);
    }

    @Test
    public void scaleFollowsTheWindowAndSmallTakesTheLesserAxis() {
        // The landscape window here is 470x320 against 960x640.
        assertEquals(470f / 960, G._scaleX, 1e-6);
        assertEquals(0.5f, G._scaleY, 1e-6);
        // _getX(960) maps the design width onto the window: 960 * 470/960 = 470; likewise
        // _getY(640) gives 640 * 0.5 = 320.
        assertEquals(470f, G._getX(960), 1e-3);
        assertEquals(320f, G._getY(640), 1e-3);

        CCNode node = new CCNode();
        G.setScale(node, true);
        assertEquals(470f / 960, node.getScaleX(), 1e-6);
        G.setScale(node, false);
        assertEquals(0.5f, node.getScaleY(), 1e-6);
        // The 2f form multiplies both axis factors: X becomes 2 * 470/960 = 470/480, and Y becomes
        // 2 * 0.5 = 1.
        G.setScale(node, 2f);
        assertEquals(470f / 480, node.getScaleX(), 1e-6);
        assertEquals(1f, node.getScaleY(), 1e-6);
    }

    @Test
    public void resourceNamesHaveTheirFoldersAndEndings() {
        assertEquals("images/character1.png", G._getImg("character1"));
        assertEquals("font/Marker.ttf", G._getFont("Marker"));
        assertEquals("LuckyBallHighScoreFile2.0", new G().setDataPath());
    }

    @Test
    public void effectsPlayOnlyWhileEffectsAreOn() throws Exception {
        G.playEffect(7);
        // The SoundPool sits in a private field, so it is read by reflection to let the
        // Robolectric shadow report which resource ids were played.
        java.lang.reflect.Field field = SoundEngine.class.getDeclaredField("pool");
        field.setAccessible(true);
        SoundPool pool = (SoundPool) field.get(SoundEngine.sharedEngine());
        assertTrue(shadowOf(pool).wasResourcePlayed(7));
        G.effectState = false;
        try {
            G.playEffect(8);
            assertFalse(shadowOf(pool).wasResourcePlayed(8));
        } finally {
            G.effectState = true;
        }
    }
}
