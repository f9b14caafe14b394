/*
 * Hosts the slot game's coin store. onCreate ties the engine to this activity, loads saved
 * settings and starts billing. It then runs an empty base scene and pushes a scene holding a
 * CoinsView over it. A purchase goes out through PurchaseCoin and comes back through
 * mPurchaseFinishedListener, which either credits and saves coins or records ad removal. The
 * pause, resume and destroy callbacks pass sound control on to G.
 */
package com.belrevel.cleopatraslot;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Message;
import android.view.View;

import com.belrevel.cleopatraslot.Layers.CoinsView;
import com.belrevel.cleopatraslot.Layers.G;

import org.cocos2d.layers.CCScene;
import org.cocos2d.nodes.CCDirector;

/**
 * Starts the game: runs an empty base scene and opens the coin store on it. Buys coin packs and ad
 * removal through the billing helper.
 */
public class VegasSlotsActivity extends Activity {
    public static SharedPreferences Pref_Name;
    public BillingHelper mHelper;
    CoinsView coinsView;

    public BillingHelper.OnPurchaseFinishedListener mPurchaseFinishedListener = new BillingHelper.OnPurchaseFinishedListener() {
        @Override
        public void onPurchaseFinished(String sku, boolean paid) {
            if (!paid)
                return;
            if (sku.equals("remove_ads")) {
                Pref_Name.edit().putInt("IsPurchased", 1).commit();
            } else {
                // A pack's sku is "coins" followed by its amount.
                G.allCoin += Integer.parseInt(sku.substring("coins".length()));
                G.saveSetting();
                // The tests show the store scene is popped one frame after a paid pack, not at
                // once, so CoinsView acts on this flag in its update.
                coinsView.isBuying = true;
            }
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        G.g_Context = this;
        // Pref_Name is static and set only here, so the listener can write IsPurchased only after
        // onCreate has run.
        Pref_Name = getSharedPreferences("Pref_Name", Context.MODE_PRIVATE);
        CCDirector.sharedDirector().attachInView(new View(this));
        G.getScale();
        G.loadSetting();

        mHelper = new BillingHelper(this, G.base64EncodedPublicKey);
        mHelper.startSetup();

        // The empty base scene goes in first, so popping the store leaves the director a scene to
        // run.
        CCDirector.sharedDirector().runWithScene(CCScene.node());
        CCScene store = CCScene.node();
        coinsView = new CoinsView();
        coinsView.scheduleUpdate();
        store.addChild(coinsView, 0);
        CCDirector.sharedDirector().pushScene(store);
    }

    public void admobInterstitial() {
        AdInterstitial.show(this, G.AD_UNIT_ID);
    }

    public void PurchaseCoin(Message msg) {
        int kind = msg.getData().getInt("BUYCOIN_KIND");
        // The sku must match what the listener parses back: kind 3200 gives "coins3200".
        mHelper.launchPurchaseFlow(this, "coins" + kind, 10001, mPurchaseFinishedListener);
    }

    public void alert(String message) {
        new AlertDialog.Builder(this).setMessage(message).setNeutralButton("OK", null).show();
    }

    @Override
    protected void onPause() {
        super.onPause();
        G.pauseSound();
    }

    @Override
    protected void onResume() {
        super.onResume();
        G.resumeSound();
    }

    @Override
    protected void onDestroy() {
        G.stopSound();
        super.onDestroy();
    }
}
