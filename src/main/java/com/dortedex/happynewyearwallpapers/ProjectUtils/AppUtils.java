/*
 * Reads and writes string settings in the private "AppSettings" preferences file, which it reaches
 * through the AppController instance.
 */
package com.dortedex.happynewyearwallpapers.ProjectUtils;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * The app's settings, kept as strings in its SharedPreferences.
 */
public class AppUtils {

    private static SharedPreferences getPreferences() {
        return AppController.getInstance().getSharedPreferences("AppSettings", Context.MODE_PRIVATE);
    }

    /**
     * Returns "" when the key was never set.
     */
    public static String getSharedPreferenceFoRnotificationValue(String key) {
        return getPreferences().getString(key, "");
    }

    public static void updateSharedPreference(String key, String value) {
        // apply changes the in-memory values at once and writes to disk in the background, so a
        // read straight after sees the new value.
        getPreferences().edit().putString(key, value).apply();
    }
}
