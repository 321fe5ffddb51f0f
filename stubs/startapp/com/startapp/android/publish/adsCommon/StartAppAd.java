/*
 * Stand-in for the StartApp ad SDK's interstitial, which can't be had here: it shows no ad and
 * only logs where one would show. Only the members that the app calls.
 */
package com.startapp.android.publish.adsCommon;

import android.content.Context;
import android.util.Log;

public class StartAppAd {

    public StartAppAd(Context context) {
    }

    public void showAd() {
        Log.i("StartAppAd", "showAd: no ad in the stand-in");
    }

    public void onBackPressed() {
    }
}
