/*
 * Runs as a JUnit method only so that Robolectric hosts the app on the JVM; it asserts nothing,
 * and its output is the printed lines.
 */
package com.dortedex.happynewyearwallpapers;

import static com.dortedex.happynewyearwallpapers.HostHelper.*;

import android.app.Activity;
import android.content.Intent;

import com.dortedex.happynewyearwallpapers.Pojo.DashBoardItems;
import com.dortedex.happynewyearwallpapers.ProjectUtils.ProjectMethods;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

/**
 * The start, not a test: the host's part only. It launches SplashScreenActivity, lets its timer
 * run, starts the screen that it asks for and prints the wallpapers that screen shows. The backend
 * stand-in must be running (see README).
 */
@RunWith(RobolectricTestRunner.class)
public class AppStart {

    @Test
    @SuppressWarnings("unchecked")
    public void launch() throws Exception {
        Intent next = launched();
        final Activity screen = Robolectric.buildActivity(
                (Class<? extends Activity>) Class.forName(next.getComponent().getClassName()), next).setup().get();
        System.out.println("Opened " + screen.getClass().getSimpleName() + ", waiting for " + ProjectMethods.testDecrpyt());
        // Waits until the grid has an adapter, rather than for a fixed time.
        waitFor(() -> grid(screen).getAdapter() != null);
        // The list is read by the field name mainDetailsArrayList, so renaming that field in the
        // screen breaks this.
        for (DashBoardItems item : (List<DashBoardItems>) field(screen, "mainDetailsArrayList")) {
            System.out.println("  shows " + item.getImageUrl());
        }
    }
}
