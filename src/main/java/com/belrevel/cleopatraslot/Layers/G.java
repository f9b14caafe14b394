/*
 * Holds the game's global state and helpers as static members: product identifiers and constants,
 * screen-scale factors, resource path builders, sound wrappers and persisted settings. getScale
 * divides the director's window size by the WIN_W by WIN_H design size. _getX, _getY and the
 * setScale overloads multiply by those factors, so getScale must run after the window size is
 * known and before layout. loadSetting and saveSetting move coins, level flags, bet, line count
 * and win between the static fields and one preferences file, using the same keys in both
 * directions.
 */
package com.belrevel.cleopatraslot.Layers;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.util.Log;

import org.cocos2d.nodes.CCDirector;
import org.cocos2d.nodes.CCNode;
import org.cocos2d.sound.SoundEngine;

public class G {
    public static final String fbApp_ID = "YOUR_FACEBOOK_APP_ID";
    public static final String AD_UNIT_ID = "YOUR_AD_UNIT_ID";
    public static final String com_bindosgames_captainstreasureslots_coinslot1 = "com.bindosgame.dragonfire.coins1";
    public static final String com_bindosgames_captainstreasureslots_coinslot2 = "com.bindosgame.dragonfire.coins2";
    public static final String com_bindosgames_captainstreasureslots_coinslot3 = "com.bindosgame.dragonfire.coins3";
    public static final String com_bindosgames_captainstreasureslots_coinslot4 = "com.bindosgame.dragonfire.coins4";
    public static final String com_bindosgames_captainstreasureslots_coinslot5 = "com.bindosgame.dragonfire.coins5";
    public static final String com_bindosgames_captainstreasureslots_coinslot6 = "com.bindosgame.dragonfire.coins6";
    public static final String com_bindosgames_captainstreasureslots_full_version = "com.bindosgame.dragonfire.fullversion";

    public static final int ROW_ = 4;
    public static final int COL_ = 5;
    public static final int RULE_LINE_COUNT = 9;
    public static final int DEFAULT_RINDEX = 6;
    public static float _scaleX = 1.0f;
    public static float _scaleY = 1.0f;

    public static final float DEFAULT_W = 480;
    public static final float DEFAULT_H = 360;

    public static  float WIN_W = 960;
    public static  float WIN_H = 640;
    public static Activity g_Context;
    /**
     * Matches the eleven names in strIconName; the two must change together.
     */
    public static final int CHARACTER_COUNT = 11;

    public static String base64EncodedPublicKey = "YOUR_BASE64_ENCODED_PUBLIC_KEY";
    public static final int[] coinCatelog = new int[]{5000, 15000, 50000, 125000, 500000, 1250000};

    public static SharedPreferences preW = null;
    public static SharedPreferences preR = null;
    public static String HighScoreFileName = "LuckyBallHighScoreFile";
    public static String KeyForHighScoreInLocal = "HighScores";
    public static String VERSION = "2.0";
    public static int showalert = 0;

    public static int MIN_VEL = 8;
    public static int MAX_VEL = 70;
    public static int PREVSTEP = 4;
    public static int PREVTICK = 8;
    public static int TICK = 30;
    public static float CARD_STRT_X = 118.f;
    public static float CARD_STRT_Y = 404.f;
    public static float CARD_BETWEEN_X = 142.f;
    public static float CARD_BETWEEN_Y = 136.f;

    public static String GAME_STATE = "";
    public static  boolean bgmState = true;
    public static  boolean effectState = true;
    public static boolean alertViewState = false;

    public static  int isLevel1lck = 0;
    public static  int isLevel2lck = 1;
    public static  int isLevel3lck = 1;
    public static int allCoin ;
    public static int level2score = 100000;
    public static int level3score = 1000000;
    public static int bet ;
    public static int maxline ;
    public static int win;
    public static int curLine ;
    public static int curLevel;

    public static String [] strIconName={ "character1", "character2", "character3", "character4", "character5", "character6", "character7", "character8", "character9", "character10", "character11"};
    public static int [] coinVal = new int[] { 500, 1000, 1500, 2000};

    public static int lineX = 119;

    /**
     * Holds nine values, one per RULE_LINE_COUNT; locked below also has nine entries.
     */
    public static int[] lineY = {
            316,
            445,
            184,
            121,
            225,
            265,
            223,
            350,
            142};

    public static int []locked = { 0, 0, 0, 0, 0, 1200,1600,2200,3000 };

    /**
     * Example: a 1920 by 1080 window over the 960 by 640 design gives _scaleX 2.0 and _scaleY
     * 1.6875; until this runs both stay 1.0.
     */
    public static void getScale()
    {
        _scaleX = CCDirector.sharedDirector().winSize().width/ G.WIN_W;
        _scaleY = CCDirector.sharedDirector().winSize().height/G.WIN_H;
    }


    // define gloabal var
    private static final String _imgDirPath = "images/";
    private static final String _fntDirPath = "font/";
    // for graphic
    public static float _getX(float x)
    { return _scaleX * x;}
    public static float _getY(float y)
    { return _scaleY * y;}
    // for resource
    public static String _getImg(String imgName)
    {
        // Builds "images/<name>.png", so "bg" becomes "images/bg.png"; callers pass names without
        // directory or extension, and _getFont does the same with "font/" and ".ttf".
        return String.format("%s%s%s", _imgDirPath, imgName, ".png");}
    public static String _getFont(String fntName)
    { return String.format("%s%s%s", _fntDirPath, fntName, ".ttf");}
    // scale node
    public static void setScale(CCNode node)
    {
        node.setScaleX(_scaleX);
        node.setScaleY(_scaleY);
    }
    public static void setScale(CCNode node, float scaleFactor)
    {
        node.setScaleX(_scaleX*scaleFactor);
        node.setScaleY(_scaleY*scaleFactor);
    }
    public static void setScale(CCNode node, boolean bSmall)
    {
        // bSmall true takes the smaller factor, so the node keeps its aspect ratio and fits inside
        // the scaled area (1.6875 in the example above); false takes the larger one and fills it
        // (2.0).
        node.setScale(bSmall ? (_scaleX<_scaleY? _scaleX : _scaleY) : ( _scaleX>_scaleY ? _scaleX : _scaleY));
    }

    public static void playEffect( int effID ){
        // Effects are skipped entirely while effectState is false; nothing is queued for later.
        if (G.effectState) {
            SoundEngine.sharedEngine().playEffect(CCDirector.sharedDirector().getActivity(), effID);
        }
    }

    public static void stopSound()
    {
        SoundEngine.sharedEngine().realesAllSounds();
    }

    public static void pauseSound()
    {
        SoundEngine.sharedEngine().pauseSound();
    }

    public static void resumeSound()
    {
        SoundEngine.sharedEngine().resumeSound();
    }

    /**
     * Instance method, unlike every other member, so it needs a G object; it returns the file name
     * followed by VERSION, giving "LuckyBallHighScoreFile2.0".
     */
    public String setDataPath()
    {
        return String.format("%s%s", HighScoreFileName, VERSION);
    }

    public static void loadSetting() {
        // Missing keys fall back to defaults that match the field initialisers for the level flags
        // (0, 1, 1); coin and win start at 0, and bet and maxline at 1.
        SharedPreferences setting = CCDirector.sharedDirector().getActivity().getSharedPreferences("com.bindosgame.dragonfire", Context.MODE_PRIVATE | Context.MODE_MULTI_PROCESS);

        G.allCoin = setting.getInt("coin", 0);
        G.isLevel1lck = setting.getInt("level1", 0);
        G.isLevel2lck = setting.getInt("level2", 1);
        G.isLevel3lck = setting.getInt("level3", 1);
        G.bet = setting.getInt("bet", 1);
        G.maxline = setting.getInt("maxline", 1);
        G.win = setting.getInt("win", 0);
        Log.d("load", "success");
    }

    public static void saveSetting() {
        // Writes to the same file loadSetting reads, but opens it without MODE_MULTI_PROCESS;
        // commit blocks until the values are written.
        SharedPreferences.Editor editor = CCDirector.sharedDirector().getActivity().getSharedPreferences("com.bindosgame.dragonfire", Context.MODE_PRIVATE).edit();
        editor.putInt("coin", G.allCoin);
        editor.putInt("level1", G.isLevel1lck);
        editor.putInt("level2", G.isLevel2lck);
        editor.putInt("level3", G.isLevel3lck);
        editor.putInt("bet", G.bet);
        editor.putInt("maxline", G.maxline);
        editor.putInt("win", G.win);
        editor.commit();
    }

}
