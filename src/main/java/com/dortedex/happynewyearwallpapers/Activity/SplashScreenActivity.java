/*
 * Shows a full-screen splash, asks on Android 6.0 and later for the three network permissions if
 * any is missing, and after a fixed delay routes by connectivity. With a connection it opens
 * DetailsActivity, and without one it opens DownloadListActivity. The delay does not wait for the
 * permission answer. A denial reported in onRequestPermissionsResult shows dialog 0, which
 * ProjectMethods.PermissionDialog builds.
 */
package com.dortedex.happynewyearwallpapers.Activity;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.NonNull;
import android.view.Window;
import android.view.WindowManager;

import com.dortedex.happynewyearwallpapers.ProjectUtils.ProjectMethods;
import com.dortedex.happynewyearwallpapers.R;

public class SplashScreenActivity extends Activity {
    /**
     * Tags the permission request so its result can be recognised.
     */
    private static final int REQUEST_CODE_ASK_PERMISSIONS = 100;

    // Splash screen timer
    private static int SPLASH_TIME_OUT = 1000;

    /**
     * This method is to check the permission from user
     */
    private void checkPermission() {
        // Runtime permission checks exist only from API 23; on earlier versions this method does
        // nothing.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            // If any one of the three is denied, all three are requested together.
            if (checkSelfPermission(android.Manifest.permission.INTERNET) == PackageManager.PERMISSION_DENIED ||
                    checkSelfPermission(android.Manifest.permission.ACCESS_NETWORK_STATE) == PackageManager.PERMISSION_DENIED ||
                    checkSelfPermission(android.Manifest.permission.ACCESS_WIFI_STATE) == PackageManager.PERMISSION_DENIED) {
                // The request code must match the check in onRequestPermissionsResult.
                requestPermissions(new String[]{
                        android.Manifest.permission.INTERNET,
                        android.Manifest.permission.ACCESS_NETWORK_STATE,
                        android.Manifest.permission.ACCESS_WIFI_STATE,
                }, REQUEST_CODE_ASK_PERMISSIONS);
            }
        }
    }

    protected void onCreate(Bundle savedInstanceState) {
        try {
            requestWindowFeature(Window.FEATURE_NO_TITLE);
            getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
            super.onCreate(savedInstanceState);
            setContentView(R.layout.activity_splash_screen);
            checkPermission();
            // The delayed routing is posted no matter what the permission request returns.
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    // This method will be executed once the timer is over
                    // Start your app main activity
                    if (ProjectMethods.haveNetworkConnection(SplashScreenActivity.this)) {
                        startActivity(new Intent(SplashScreenActivity.this, DetailsActivity.class));
                        // Finishing the splash keeps it off the back stack, in both branches.
                        SplashScreenActivity.this.finish();
                    } else {
                        startActivity(new Intent(SplashScreenActivity.this, DownloadListActivity.class));
                        SplashScreenActivity.this.finish();
                    }
                }
            }, SPLASH_TIME_OUT);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode == REQUEST_CODE_ASK_PERMISSIONS) {
            // Counts denied entries. Example: [GRANTED, DENIED, GRANTED] gives denyCount 1, so the
            // dialog is shown. An empty result array, as when the request is interrupted, gives 0
            // and shows nothing.
            int denyCount = 0;
            for (int result : grantResults) {
                if (result == PackageManager.PERMISSION_DENIED)
                    denyCount++;
            }
            // showDialog(0) obtains the dialog through onCreateDialog(0) below.
            if (denyCount > 0)
                showDialog(0);
        }
    }

    @Override
    protected Dialog onCreateDialog(int id) {
        // Dialog 0 tells that a permission was denied.
        return id == 0 ? ProjectMethods.PermissionDialog(this) : super.onCreateDialog(id);
    }
}
