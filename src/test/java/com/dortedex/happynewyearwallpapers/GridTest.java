/*
 * Robolectric tests for the launcher and the wallpaper grid, built on HostHelper's static helpers.
 * launched() runs the splash screen's timer and reports which screen it started, with or without a
 * network. details() starts the local WallpaperServer and waits until DetailsActivity has an
 * adapter. The tests then read the grid's private list by reflection, lay the RecyclerView out at
 * 1080x1920 to count its rows, click the action bar's custom view and tap a tile. Each test starts
 * its own activities.
 */
package com.dortedex.happynewyearwallpapers;

import static com.dortedex.happynewyearwallpapers.HostHelper.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;

import com.dortedex.happynewyearwallpapers.Activity.DetailsActivity;
import com.dortedex.happynewyearwallpapers.Activity.DownloadListActivity;
import com.dortedex.happynewyearwallpapers.Activity.FavouritiesActivity;
import com.dortedex.happynewyearwallpapers.Pojo.DashBoardItems;
import com.dortedex.happynewyearwallpapers.ProjectUtils.Enums;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.TreeSet;

/**
 * Launch, the wallpaper grid, its action bar and opening the slideshow from it.
 */
@RunWith(RobolectricTestRunner.class)
public class GridTest {

    @Test
    public void splashOpensTheGridWithAConnection() throws Exception {
        // Without disconnect(), Robolectric's connectivity shadow reports an active network, so
        // this covers the splash screen's connected branch.
        assertEquals(DetailsActivity.class.getName(), launched().getComponent().getClassName());
    }

    @Test
    public void splashOpensDownloadsWithoutAConnection() throws Exception {
        // With no active network, the splash screen is expected to send the user to the saved
        // downloads rather than the grid.
        disconnect();
        assertEquals(DownloadListActivity.class.getName(), launched().getComponent().getClassName());
    }

    @SuppressWarnings("unchecked")
    private static List<DashBoardItems> shown(DetailsActivity activity) throws Exception {
        // Reads the activity's private mainDetailsArrayList by reflection, so a rename of that
        // field fails here with NoSuchFieldException rather than at compile time.
        return (List<DashBoardItems>) field(activity, "mainDetailsArrayList");
    }

    @Test
    public void gridShowsTheBackendWallpapersAndRefreshLoadsThemAgain() throws Exception {
        final DetailsActivity activity = details();
        // A TreeSet sorts the shown URLs and drops duplicates, so the order in which the backend
        // lists the images does not matter.
        TreeSet<String> urls = new TreeSet<>();
        for (DashBoardItems item : shown(activity)) {
            urls.add(item.getImageUrl());
        }
        List<String> expected = new ArrayList<>();
        for (String name : new TreeSet<>(Arrays.asList(WALLPAPERS.list()))) {
            expected.add("http://127.0.0.1:8089/" + name);
        }
        assertEquals(expected, new ArrayList<>(urls));
        // grid() lays the RecyclerView out at 1080x1920 before counting, so three children means
        // the folder holds three images and all their tiles fit on that screen.
        assertEquals(3, grid(activity).getChildCount());
        // The latest dialog the activity showed must be closed by the time the grid is filled.
        assertFalse(ShadowDialog.getLatestDialog().isShowing());

        // The refresh is detected by the adapter's identity: waitFor only ends when a different
        // adapter object is set, so a refresh that refilled the same adapter would time out after
        // 20 s.
        final Object before = grid(activity).getAdapter();
        activity.getSupportActionBar().getCustomView().findViewById(R.id.Id_Refresh).performClick();
        waitFor(() -> grid(activity).getAdapter() != before);
        assertEquals(3, grid(activity).getAdapter().getItemCount());
    }

    @Test
    public void entriesWithAnEmptyImagePathAreSkipped() throws Exception {
        DetailsActivity activity = start(DetailsActivity.class);
        // The JSON goes straight into the response callback, so no network is needed; the first
        // entry has an empty ImagePath and the second a full one.
        activity.OnJsonObjectResponse(new JSONObject("{\"WallpapersData\":[{\"ImagePath\":\"\",\"ImageThumb\":\"\"},"
                + "{\"ImagePath\":\"http://h/a.png\",\"ImageThumb\":\"http://h/t.png\"}]}"), Enums.RequestCode.WallpaperTypes);
        assertEquals(1, grid(activity).getAdapter().getItemCount());
        // The kept tile takes its thumbnail from ImageThumb, not from ImagePath.
        assertEquals("http://h/t.png", shown(activity).get(0).getThumbImage());
    }

    @Test
    public void noConnectionGivesItsToast() throws Exception {
        disconnect();
        start(DetailsActivity.class);
        // Starting DetailsActivity offline is expected to show exactly this toast text.
        assertEquals("No Internet Connection", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void actionBarButtonsStartTheirScreensAndIntents() throws Exception {
        DetailsActivity activity = start(DetailsActivity.class);
        View bar = activity.getSupportActionBar().getCustomView();

        bar.findViewById(R.id.Id_ShareApp).performClick();
        // The share button goes through a chooser, so the started intent wraps the ACTION_SEND
        // intent in its EXTRA_INTENT extra.
        Intent share = shadowOf(activity).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, share.getAction());
        assertEquals("https://play.google.com/store/apps/details?id=com.dortedex.happynewyearwallpapers",
                share.getStringExtra(Intent.EXTRA_TEXT));

        bar.findViewById(R.id.Id_MoreApps).performClick();
        Intent more = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, more.getAction());
        // The link is compared with the more_apps_url string resource, so changing that resource
        // needs no change here.
        assertEquals(activity.getString(R.string.more_apps_url), more.getDataString());

        // getNextStartedActivity() removes the intent it returns, so each click is checked against
        // the one screen it started, in click order.
        bar.findViewById(R.id.Id_Favorities).performClick();
        assertEquals(FavouritiesActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        bar.findViewById(R.id.Id_Downloaded).performClick();
        assertEquals(DownloadListActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void tappingAWallpaperOpensTheSlideshowAtIt() throws Exception {
        DetailsActivity activity = details();
        // Before any tap, no fragment tagged slideshow exists.
        assertNull(slideshow(activity));
        tap(grid(activity), 2);
        // Tapping the third tile, position 2, must open the slideshow's pager at that same index.
        assertEquals(2, pager(slideshow(activity)).getCurrentItem());
    }
}
