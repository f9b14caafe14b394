/*
 * Drives the store end to end under Robolectric. Each test starts VegasSlotsActivity, finds the
 * store's menu items by walking the running scene and taps them with activate(). It then checks
 * coins, saved settings, preferences, dialogs and which scene the director runs. BillingHelper
 * answers unpaid unless answerPaid(true) is called first. Frames are advanced by idling the main
 * looper, where the director posts its ticks.
 */
package com.belrevel.cleopatraslot;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.belrevel.cleopatraslot.Layers.CoinsView;
import com.belrevel.cleopatraslot.Layers.G;

import org.cocos2d.menus.CCMenuItem;
import org.cocos2d.nodes.CCDirector;
import org.cocos2d.nodes.CCNode;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "land")
public class VegasSlotsActivityTest {
    /**
     * Pack amounts in menu order; each item's tag must equal its amount, so index 2 is the 8000
     * pack.
     */
    private static final int[] PACKS = {1000, 3200, 8000, 20000, 80000, 150000, 500000, 1000000};

    private VegasSlotsActivity activity;

    @Before
    public void start() {
        activity = Robolectric.setupActivity(VegasSlotsActivity.class);
    }

    /**
     * The walk is depth-first with parents before children, so the list follows child order, which
     * CCNode keeps sorted by z.
     */
    private static void collectItems(CCNode node, List<CCMenuItem> items) {
        if (node instanceof CCMenuItem)
            items.add((CCMenuItem) node);
        for (CCNode child : node.getChildren())
            collectItems(child, items);
    }

    /** The store's menu items: the eight packs, Close, Remove Ads. */
    private static List<CCMenuItem> items() {
        List<CCMenuItem> items = new ArrayList<>();
        collectItems(CCDirector.sharedDirector().getRunningScene(), items);
        return items;
    }

    private static void nextFrame() {
        // 20 ms covers the director's frame delay of 1000 / 60 = 16 ms in integer division, so the
        // running scene gets a tick.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
    }

    /** The base scene is empty; the store's scene holds the CoinsView. */
    private static boolean baseSceneRuns() {
        return CCDirector.sharedDirector().getRunningScene().getChildren().isEmpty();
    }

    @Test
    public void startPushesTheStoreWithItsPacksOverTheBaseSceneAndShowsTheInterstitial() {
        assertTrue(CCDirector.sharedDirector().getRunningScene().getChildren().get(0) instanceof CoinsView);
        List<CCMenuItem> items = items();
        assertEquals(10, items.size());
        for (int i = 0; i < PACKS.length; i++)
            assertEquals(PACKS[i], items.get(i).getTag());
        assertEquals("Ad", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getTitle());
    }

    @Test
    public void paidPackCreditsItsAmountSavesItAndClosesTheStoreNextFrame() {
        // This must come before the tap: the helper reads paid when the purchase is launched and
        // calls the listener synchronously, so coins are credited before activate() returns.
        activity.mHelper.answerPaid(true);
        items().get(2).activate();
        assertEquals(8000, G.allCoin);
        G.allCoin = 0;
        G.loadSetting();
        assertEquals(8000, G.allCoin);
        // The store is still running right after the purchase and is gone only after a frame has
        // ticked.
        assertFalse(baseSceneRuns());
        nextFrame();
        assertTrue(baseSceneRuns());
    }

    @Test
    public void unpaidPackCreditsNothingAndTheStoreStays() {
        CCNode store = CCDirector.sharedDirector().getRunningScene();
        items().get(7).activate();
        nextFrame();
        assertEquals(0, G.allCoin);
        assertSame(store, CCDirector.sharedDirector().getRunningScene());
    }

    @Test
    public void withoutBillingATapDoesNothing() {
        // A fresh helper resets billingSupported and has not run startSetup, so the tap must not
        // reach a purchase.
        activity.mHelper = new BillingHelper(activity, G.base64EncodedPublicKey);
        items().get(0).activate();
        assertEquals(0, G.allCoin);
    }

    @Test
    public void closeReturnsToTheBaseScene() {
        items().get(8).activate();
        assertTrue(baseSceneRuns());
    }

    @Test
    public void removeAdsBeforeSetUpShowsTheAlert() {
        activity.mHelper = new BillingHelper(activity, G.base64EncodedPublicKey);
        items().get(9).activate();
        // Unlike a pack tap, Remove Ads still reaches launchPurchaseFlow without set-up, and the
        // exception's message ends up in an alert.
        assertEquals("IAB helper is not set up. Can't perform operation: launchPurchaseFlow",
                shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString());
    }

    @Test
    public void paidRemoveAdsLeavesTheNextStoreWithoutInterstitial() {
        activity.mHelper.answerPaid(true);
        items().get(9).activate();
        assertEquals(1, VegasSlotsActivity.Pref_Name.getInt("IsPurchased", 0));
        // Counting dialogs before and after a second start shows that, with IsPurchased at 1, the
        // new store opens no interstitial dialog.
        int dialogs = ShadowDialog.getShownDialogs().size();
        Robolectric.setupActivity(VegasSlotsActivity.class);
        assertEquals(dialogs, ShadowDialog.getShownDialogs().size());
    }
}
