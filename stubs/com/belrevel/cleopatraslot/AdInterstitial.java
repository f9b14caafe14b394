// Stand-in for the ad service's interstitial: a plain dialog, with no ad behind it.
package com.belrevel.cleopatraslot;

import android.app.Activity;
import android.app.AlertDialog;

public class AdInterstitial {
    public static void show(Activity activity, String adUnitId) {
        new AlertDialog.Builder(activity).setTitle("Ad").setPositiveButton("OK", null).show();
    }
}
