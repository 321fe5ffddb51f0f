/*
 * Stand-in for the StartApp ad SDK, which can't be had here: the app's calls run, and no ad service
 * is reached. Only the members that the app calls.
 */
package com.startapp.android.publish.adsCommon;

import android.content.Context;

public class StartAppSDK {

    public static void init(Context context, String appId, boolean returnAds) {
    }
}
