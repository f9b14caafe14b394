/*
 * Builds a full-screen store layer for buying coin bags and an ad-removal item, and hands each
 * purchase request to the hosting VegasSlotsActivity. The constructor first shows an interstitial
 * ad unless the saved "IsPurchased" flag is set. It then builds the node tree once, through
 * creatUI and creatMainView. Eight image buttons share the purchaseCoins callback and are told
 * apart only by their tag, which holds the coin amount. remove_Ads starts a separate purchase flow
 * through the activity's helper, and actionClose pops the current scene, so the layer expects to
 * sit in a scene pushed on top of another.
 */
package com.belrevel.cleopatraslot.Layers;

import android.os.Bundle;
import android.os.Message;
import android.util.Log;

import com.belrevel.cleopatraslot.BillingHelper;
import com.belrevel.cleopatraslot.VegasSlotsActivity;

import org.cocos2d.layers.CCColorLayer;
import org.cocos2d.layers.CCLayer;
import org.cocos2d.menus.CCMenu;
import org.cocos2d.menus.CCMenuItem;
import org.cocos2d.menus.CCMenuItemImage;
import org.cocos2d.menus.CCMenuItemLabel;
import org.cocos2d.nodes.CCDirector;
import org.cocos2d.nodes.CCLabel;
import org.cocos2d.nodes.CCSprite;
import org.cocos2d.types.CGPoint;
import org.cocos2d.types.CGSize;
import org.cocos2d.types.ccColor3B;
import org.cocos2d.types.ccColor4B;

/**
 * Menu callbacks are bound by method name, through the strings passed to the CCMenuItem factories,
 * so renaming purchaseCoins, actionClose or remove_Ads breaks the buttons without a compile error.
 */
public class CoinsView extends CCLayer {
    CGSize winSize;
    /**
     * update closes the store while this is true; this class itself only assigns false to it, in
     * purchaseCoins.
     */
    public boolean isBuying;
    CCColorLayer mainView;
    /**
     * Price labels are kept as fields, while the caption, "Bag of" and coin-count labels are
     * locals reachable only through the node tree.
     */
    CCLabel cost20000;

    CCLabel cost1000000;
    CCLabel cost500000;
    CCLabel cost150000;
    CCLabel cost80000;
    CCLabel cost8000;
    CCLabel cost3200;
    CCLabel cost1000;
    public int coinCount = 0;

    public CoinsView()
    {
        // A missing key reads as 0, so a fresh install is treated as not purchased and gets the
        // interstitial.
        int isPurchased = VegasSlotsActivity.Pref_Name.getInt("IsPurchased", 0);

        if(isPurchased==0)
        {
            final VegasSlotsActivity activity = (VegasSlotsActivity)CCDirector.sharedDirector().getActivity();
            // The activity comes from the shared director, so the layer must be created while the
            // director runs inside a VegasSlotsActivity, or the cast fails.
            activity.admobInterstitial();

        }

        creatUI();
    }

    void creatUI()
    {
        creatMainView();
    }

    void creatMainView()
    {
        winSize = CCDirector.sharedDirector().winSize();

        // Fully transparent colour layer spanning the window; it is the parent of every node here
        // except the remove-ads text label.
        mainView = CCColorLayer.node(ccColor4B.ccc4(0, 0, 0, 0), winSize.width, winSize.height);

        CCSprite spBack = CCSprite.sprite("buyCoinBG@2x.png");
        spBack.setPosition(winSize.width / 2, winSize.height / 2);
        mainView.addChild(spBack, 0);

        CCSprite spTemp = CCSprite.sprite("buycoins@2x.png");
        // Height of the button image, used as the unit for vertical label offsets so labels follow
        // the art size; with a 200-pixel-tall image the "Bag of" line sits 10 above the button
        // centre, the coin count 20 below and the price 60 below.
        float fHeight = spTemp.getContentSize().height;
        ccColor3B coinColor =  ccColor3B.ccWHITE;

        ccColor3B coinColorBag =  ccColor3B.ccBLACK;

        CCLabel lblCaption = CCLabel.makeLabel("STORE", "Helvetica", 30);
        lblCaption.setPosition(winSize.width * 0.5f,winSize.height * 0.95f);
        // Z-order 2 keeps the caption above the background (0) and the menu (1).
        mainView.addChild(lblCaption, 2);
        lblCaption.setColor(ccColor3B.ccBLACK);
        // Text-only menu item; it goes into the same CCMenu as the coin buttons at the end, which
        // is what makes it respond to touch.
        CCMenuItemLabel btnClose = CCMenuItemLabel.item("Close",this,"actionClose");
        btnClose.setPosition(winSize.width * 0.05f, winSize.height * 0.95f);
        btnClose.setColor(ccColor3B.ccBLACK);

        //button coin 1
        CCMenuItemImage button1 = CCMenuItemImage.item("buycoins@2x.png", "buycoins@2x.png", this, "purchaseCoins");
        // Buttons sit on a 4-by-2 grid, with x at 0.16, 0.385, 0.616 and 0.84 of the width and y
        // at 0.65 for the top row and 0.35 for the bottom row; each block below repeats this
        // pattern with its own tag and text.
        button1.setPosition(winSize.width * 0.16f,winSize.height * 0.65f);
        // The tag equals the coin amount printed on the label and is the only value purchaseCoins
        // sends, so tag and "N Coins" text must be changed together.
        button1.setTag(1000);

        CCLabel lblBtn1 = CCLabel.makeLabel("Bag of", "Helvetica", 25);

        // Labels are positioned from the button's position rather than added as its children,
        // which lines up only because the menu is placed at (0,0) below.
        lblBtn1.setPosition(CGPoint.ccpAdd(button1.getPosition(), CGPoint.ccp(0, 0.05f*fHeight)));
        // Z-order 3 draws labels over the menu at z 1, whose button images would otherwise cover
        // them.
        mainView.addChild(lblBtn1, 3);
        lblBtn1.setColor(coinColorBag);

        CCLabel lblCoinBtn1 = CCLabel.makeLabel("1,000 Coins", "Helvetica", 25);
        lblCoinBtn1.setPosition(CGPoint.ccpAdd(button1.getPosition(), CGPoint.ccp(0,-0.1f*fHeight)));
        mainView.addChild(lblCoinBtn1, 3);
        lblCoinBtn1.setColor(coinColorBag);

        cost1000 = CCLabel.makeLabel("$0.99", "Helvetica", 25);
        cost1000.setPosition(CGPoint.ccpAdd(button1.getPosition(), CGPoint.ccp(0,-0.3f*fHeight)));
        mainView.addChild(cost1000, 3);
        cost1000.setColor(coinColor);

        CCMenuItemImage button2 = CCMenuItemImage.item("buycoins@2x.png", "buycoins@2x.png", this, "purchaseCoins");
        button2.setPosition(winSize.width * 0.385f,winSize.height * 0.65f);
        button2.setTag(3200);
        CCLabel lblBtn2 = CCLabel.makeLabel("Bag of", "Helvetica", 25);
        lblBtn2.setPosition(CGPoint.ccpAdd(button2.getPosition(), CGPoint.ccp(0, 0.05f*fHeight)));
        mainView.addChild(lblBtn2, 3);
        lblBtn2.setColor(coinColorBag);

        CCLabel lblCoinBtn2 = CCLabel.makeLabel("3,200 Coins", "Helvetica", 25);
        lblCoinBtn2.setPosition(CGPoint.ccpAdd(button2.getPosition(), CGPoint.ccp(0,-0.1f*fHeight)));
        mainView.addChild(lblCoinBtn2, 3);
        lblCoinBtn2.setColor(coinColorBag);

        cost3200 = CCLabel.makeLabel("$1.99", "Helvetica", 25);
        cost3200.setPosition(CGPoint.ccpAdd(button2.getPosition(), CGPoint.ccp(0,-0.3f*fHeight)));
        mainView.addChild(cost3200, 3);
        cost3200.setColor(coinColor);


        CCMenuItemImage button3 = CCMenuItemImage.item("buycoins@2x.png", "buycoins@2x.png", this, "purchaseCoins");
        button3.setPosition(winSize.width * 0.616f,winSize.height * 0.65f);
        button3.setTag(8000);
        CCLabel lblBtn3 = CCLabel.makeLabel("Bag of", "Helvetica", 25);
        lblBtn3.setPosition(CGPoint.ccpAdd(button3.getPosition(), CGPoint.ccp(0, 0.05f*fHeight)));
        mainView.addChild(lblBtn3, 3);
        lblBtn3.setColor(coinColorBag);

        CCLabel lblCoinBtn3 = CCLabel.makeLabel("8,000 Coins", "Helvetica", 25);
        lblCoinBtn3.setPosition(CGPoint.ccpAdd(button3.getPosition(), CGPoint.ccp(0,-0.1f*fHeight)));
        mainView.addChild(lblCoinBtn3, 3);
        lblCoinBtn3.setColor(coinColorBag);

        cost8000 = CCLabel.makeLabel("$4.99", "Helvetica", 25);
        cost8000.setPosition(CGPoint.ccpAdd(button3.getPosition(), CGPoint.ccp(0,-0.3f*fHeight)));
        mainView.addChild(cost8000, 3);
        cost8000.setColor(coinColor);

        CCMenuItemImage button4 = CCMenuItemImage.item("buycoins@2x.png", "buycoins@2x.png", this, "purchaseCoins");
        button4.setPosition(winSize.width * 0.84f,winSize.height * 0.65f);
        button4.setTag(20000);

        CCLabel lblBtn4 = CCLabel.makeLabel("Bag of", "Helvetica", 25);
        lblBtn4.setPosition(CGPoint.ccpAdd(button4.getPosition(), CGPoint.ccp(0, 0.05f*fHeight)));
        mainView.addChild(lblBtn4, 3);
        lblBtn4.setColor(coinColorBag);

        CCLabel lblCoinBtn4 = CCLabel.makeLabel("20,000 Coins", "Helvetica", 25);
        lblCoinBtn4.setPosition(CGPoint.ccpAdd(button4.getPosition(), CGPoint.ccp(0,-0.1f*fHeight)));
        mainView.addChild(lblCoinBtn4, 3);
        lblCoinBtn4.setColor(coinColorBag);

        cost20000 = CCLabel.makeLabel("$10.99", "Helvetica", 25);

        cost20000.setPosition(CGPoint.ccpAdd(button4.getPosition(), CGPoint.ccp(0, -0.3f * fHeight)));
        mainView.addChild(cost20000, 3);
        cost20000.setColor(coinColor);

        CCMenuItemImage button5 = CCMenuItemImage.item("buycoins@2x.png", "buycoins@2x.png", this, "purchaseCoins");
        button5.setPosition(winSize.width * 0.16f,winSize.height * 0.35f);
        button5.setTag(80000);
        CCLabel lblBtn5 = CCLabel.makeLabel("Bag of", "Helvetica", 25);
        lblBtn5.setPosition(CGPoint.ccpAdd(button5.getPosition(), CGPoint.ccp(0, 0.05f*fHeight)));
        mainView.addChild(lblBtn5, 3);
        lblBtn5.setColor(coinColorBag);

        CCLabel lblCoinBtn5 = CCLabel.makeLabel("80,000 Coins", "Helvetica", 25);
        lblCoinBtn5.setPosition(CGPoint.ccpAdd(button5.getPosition(), CGPoint.ccp(0,-0.1f*fHeight)));
        mainView.addChild(lblCoinBtn5, 3);
        lblCoinBtn5.setColor(coinColorBag);

        cost80000 = CCLabel.makeLabel("$29.99", "Helvetica", 25);

        cost80000.setPosition(CGPoint.ccpAdd(button5.getPosition(), CGPoint.ccp(0, -0.3f * fHeight)));
        mainView.addChild(cost80000, 3);
        cost80000.setColor(coinColor);

        CCMenuItemImage button6 = CCMenuItemImage.item("buycoins@2x.png", "buycoins@2x.png", this, "purchaseCoins");
        button6.setPosition(winSize.width * 0.385f,winSize.height * 0.35f);
        button6.setTag(150000);

        CCLabel lblBtn6 = CCLabel.makeLabel("Bag of", "Helvetica", 25);
        lblBtn6.setPosition(CGPoint.ccpAdd(button6.getPosition(), CGPoint.ccp(0, 0.05f*fHeight)));
        mainView.addChild(lblBtn6, 3);
        lblBtn6.setColor(coinColorBag);

        CCLabel lblCoinBtn6 = CCLabel.makeLabel("150,000 Coins", "Helvetica", 25);
        lblCoinBtn6.setPosition(CGPoint.ccpAdd(button6.getPosition(), CGPoint.ccp(0,-0.1f*fHeight)));
        mainView.addChild(lblCoinBtn6, 3);
        lblCoinBtn6.setColor(coinColorBag);

        cost150000 = CCLabel.makeLabel("$49.99", "Helvetica", 25);

        cost150000.setPosition(CGPoint.ccpAdd(button6.getPosition(), CGPoint.ccp(0, -0.3f * fHeight)));
        mainView.addChild(cost150000, 3);
        cost150000.setColor(coinColor);

        CCMenuItemImage button7 = CCMenuItemImage.item("buycoins@2x.png", "buycoins@2x.png", this, "purchaseCoins");
        button7.setPosition(winSize.width * 0.616f,winSize.height * 0.35f);
        button7.setTag(500000);

        CCLabel lblBtn7 = CCLabel.makeLabel("Bag of", "Helvetica", 25);
        lblBtn7.setPosition(CGPoint.ccpAdd(button7.getPosition(), CGPoint.ccp(0, 0.05f*fHeight)));
        mainView.addChild(lblBtn7, 3);
        lblBtn7.setColor(coinColorBag);

        CCLabel lblCoinBtn7 = CCLabel.makeLabel("500,000 Coins", "Helvetica", 25);
        lblCoinBtn7.setPosition(CGPoint.ccpAdd(button7.getPosition(), CGPoint.ccp(0,-0.1f*fHeight)));
        mainView.addChild(lblCoinBtn7, 3);
        lblCoinBtn7.setColor(coinColorBag);

        cost500000 = CCLabel.makeLabel("$69.99", "Helvetica", 25);
        cost500000.setPosition(CGPoint.ccpAdd(button7.getPosition(), CGPoint.ccp(0,-0.3f*fHeight)));
        mainView.addChild(cost500000, 3);
        cost500000.setColor(coinColor);

        CCMenuItemImage button8 = CCMenuItemImage.item("buycoins@2x.png", "buycoins@2x.png", this, "purchaseCoins");
        button8.setPosition(winSize.width * 0.84f,winSize.height * 0.35f);
        button8.setTag(1000000);

        CCLabel lblBtn8 = CCLabel.makeLabel("Bag of", "Helvetica", 25);
        lblBtn8.setPosition(CGPoint.ccpAdd(button8.getPosition(), CGPoint.ccp(0, 0.05f*fHeight)));

        mainView.addChild(lblBtn8, 3);
        lblBtn8.setColor(coinColorBag);

        CCLabel lblCoinBtn8 = CCLabel.makeLabel("1,000,000 Coins", "Helvetica", 25);

        lblCoinBtn8.setPosition(CGPoint.ccpAdd(button8.getPosition(), CGPoint.ccp(0,-0.1f*fHeight)));
        mainView.addChild(lblCoinBtn8, 3);
        lblCoinBtn8.setColor(coinColorBag);

        cost1000000 = CCLabel.makeLabel("$99.99", "Helvetica", 25);

        cost1000000.setPosition(CGPoint.ccpAdd(button8.getPosition(), CGPoint.ccp(0,-0.3f*fHeight)));
        mainView.addChild(cost1000000, 3);
        cost1000000.setColor(coinColor);

        //remove_AD Button
        CCMenuItemImage BtnRemoveAds = CCMenuItemImage.item("remove_Ads@2x.png", "remove_Ads@2x.png", this, "remove_Ads");
        // Bottom-centre anchor, so the position set next is the midpoint of the image's lower edge
        // rather than its centre.
        BtnRemoveAds.setAnchorPoint(0.5f,0);
        BtnRemoveAds.setPosition(winSize.width * 0.7f,winSize.height * 0.1f);

        CCLabel lblremoveads = CCLabel.makeLabel("Remove Ads $0.99", "Helvetica", 25);
        lblremoveads.setPosition(CGPoint.ccpAdd(BtnRemoveAds.getPosition(), CGPoint.ccp(0, 0.15f*fHeight)));
        // Added to the layer itself, not to mainView; because mainView is added at z 0, this label
        // at z 3 still draws above it.
        addChild(lblremoveads, 3);
        lblremoveads.setColor(coinColorBag);



        // One menu holds all ten touchable items; a node not listed here never receives taps.
        CCMenu menu = CCMenu.menu(button1,button2,button3,button4,button5,button6,button7,button8,btnClose, BtnRemoveAds);
        // At (0,0) the menu's children use window coordinates, matching the winSize-based
        // positions computed above.
        menu.setPosition(0,0);
        mainView.addChild(menu, 1);

        mainView.setPosition(0, 0);
        this.addChild(mainView, 0);
    }

    void creatLoadingView()
    {
    }

    void creatConnectView()
    {
    }

    public void purchaseCoins(Object sender)
    {
        // When billing is not supported the tap does nothing: no message is built and the player
        // gets no feedback.
        if(BillingHelper.isBillingSupported())
        {
            Bundle b = new Bundle();
            CCMenuItem button = (CCMenuItem)sender;
            // The button tag, such as 20000 for the fourth button, is the whole payload, stored
            // under "BUYCOIN_KIND".
            b.putInt("BUYCOIN_KIND", button.getTag());

            VegasSlotsActivity activity = (VegasSlotsActivity)CCDirector.sharedDirector().getActivity();
            Message msg = new Message();
            isBuying = false;

            msg.setData(b);
            // The Message only carries the bundle; it is passed straight to the activity method,
            // not sent through a Handler.
            activity.PurchaseCoin(msg);
        }

    }

    public void actionClose(Object sender)
    {
        // Pops the scene on top of the director's stack, returning to whatever was showing before
        // the store.
        CCDirector.sharedDirector().popScene();
    }

    public void remove_Ads(Object sender)
    {
        VegasSlotsActivity activity = (VegasSlotsActivity)CCDirector.sharedDirector().getActivity();
        Log.d("Cleopatra Slots", "Upgrade button clicked; launching purchase flow for upgrade.");
        try {
            // Starts the purchase flow for the "remove_ads" item with request code 10001; its
            // outcome comes back through the activity's mPurchaseFinishedListener, not to this
            // layer.
            activity.mHelper.launchPurchaseFlow(activity, "remove_ads", 10001,
                    activity.mPurchaseFinishedListener);
        }
        catch (IllegalStateException e) {
            // If the helper throws IllegalStateException, the error is logged and shown to the
            // player through the activity, and no purchase starts.
            Log.e("Error : ", e.toString());
            activity.alert("IAB helper is not set up. Can't perform operation: " +
                    "launchPurchaseFlow");
        }
    }

    public void update(float dt)
    {
        // Closes the store once isBuying is true; this runs only when the layer's update is
        // scheduled by the frame loop.
        if(isBuying)
            this.actionClose(this);
    }


}
