/*
 * Robolectric tests for the slideshow fragment opened from the grid. Each test calls
 * open(position), which fills the grid from the local WallpaperServer and taps that tile. It
 * stores the activity, the fragment, the tapped wallpaper's URL and the file a download of it
 * should produce, and the helpers below read those fields. Buttons are pressed with
 * HostHelper.click. Work on other threads is awaited through waitFor, by toast text, started
 * activity or pager position. Results are checked in the download folder, wallpaper manager,
 * favourites database, preferences, pager transformer, ad log lines and permission dialogs.
 */
package com.dortedex.happynewyearwallpapers;

import static com.dortedex.happynewyearwallpapers.HostHelper.*;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.app.WallpaperManager;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Looper;
import android.support.v4.view.ViewPager;
import android.widget.RadioButton;

import com.dortedex.happynewyearwallpapers.Activity.DetailsActivity;
import com.dortedex.happynewyearwallpapers.Activity.DownloadListActivity;
import com.dortedex.happynewyearwallpapers.Activity.SlideshowDialogFragment;
import com.dortedex.happynewyearwallpapers.Activity.SplashScreenActivity;
import com.dortedex.happynewyearwallpapers.Database.DatabaseHelper;
import com.dortedex.happynewyearwallpapers.DownloadTasks.DownloadAllTypeTask;
import com.dortedex.happynewyearwallpapers.Pojo.DashBoardItems;
import com.dortedex.happynewyearwallpapers.ProjectUtils.AppUtils;
import com.dortedex.happynewyearwallpapers.ProjectUtils.ProjectMethods;
import com.dortedex.happynewyearwallpapers.Transformations.*;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;
import java.util.List;

/**
 * The slideshow opened from the wallpaper grid: its buttons, animations, play mode and ads.
 */
@RunWith(RobolectricTestRunner.class)
public class SlideshowTest {
    /**
     * Set by open(); the helpers that read these fields fail until it has run.
     */
    private DetailsActivity activity;
    private SlideshowDialogFragment slideshow;
    private String url;
    private File file;

    @SuppressWarnings("unchecked")
    private void open(int position) throws Exception {
        activity = details();
        tap(grid(activity), position);
        slideshow = slideshow(activity);
        url = ((List<DashBoardItems>) field(activity, "mainDetailsArrayList")).get(position).getImageUrl();
        file = new File(ProjectMethods.getDownloadFolder(activity), url.substring(url.lastIndexOf('/') + 1));
    }

    private static void waitForToast(final String text) throws InterruptedException {
        // Waits until the latest toast has exactly this text; a toast with the same text shown
        // earlier in the test ends the wait at once.
        waitFor(() -> text.equals(ShadowToast.getTextOfLatestToast()));
    }

    @Test
    public void downloadSavesTheFileOnceAndNeedsAConnection() throws Exception {
        open(0);
        click(slideshow, R.id.Id_DownloadWallpaper);
        // The download finishes off the main thread, so its success toast is awaited rather than
        // checked right after the click.
        waitForToast("Wallpaper Downloaded..!");
        // The saved file must match the served file byte for byte.
        assertArrayEquals(Files.readAllBytes(new File(WALLPAPERS, file.getName()).toPath()), Files.readAllBytes(file.toPath()));
        click(slideshow, R.id.Id_DownloadWallpaper);
        // With the file already present, the second click answers at once, with no wait.
        assertEquals("This Wallpaper Already Downloaded!", ShadowToast.getTextOfLatestToast());

        // Constructing the task alone starts the download. missing.png is not in the folder, so
        // the server answers 404, the error toast is expected and no file may be left behind.
        new DownloadAllTypeTask(activity, "http://127.0.0.1:8089/missing.png");
        waitForToast("Something went wrong, please try again..!");
        assertFalse(new File(file.getParentFile(), "missing.png").exists());

        // The file is deleted first so the wallpaper counts as not downloaded when the offline
        // click is made.
        file.delete();
        disconnect();
        click(slideshow, R.id.Id_DownloadWallpaper);
        assertEquals("No Internet Connection..!", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void setAsWallpaperDownloadsFirstThenUsesTheFile() throws Exception {
        open(1);
        // Fetched before the click; the shadow's getBitmap(FLAG_SYSTEM) is non-null only once a
        // bitmap has been set for the home screen.
        WallpaperManager wallpaperManager = WallpaperManager.getInstance(activity);
        click(slideshow, R.id.Id_SetasWallpaper);
        waitForToast("Wallpaper successfully changed");
        // Setting the wallpaper downloads the file first, so it must exist afterwards.
        assertTrue(file.exists());
        assertNotNull(shadowOf(wallpaperManager).getBitmap(WallpaperManager.FLAG_SYSTEM));

        // Cleared so the checks below see only the toasts of the second click.
        ShadowToast.reset();
        click(slideshow, R.id.Id_SetasWallpaper);
        // Even with the file present, the loading toast still shows, and the success toast follows
        // within the click's idle, with no wait.
        assertTrue(ShadowToast.showedToast("Loading please wait..!"));
        assertEquals("Wallpaper successfully changed", ShadowToast.getTextOfLatestToast());
    }

    private Uri sharedUri() throws InterruptedException {
        // The share starts only after its download, off the main thread, so this waits for any
        // started activity before popping it.
        waitFor(() -> shadowOf(activity).peekNextStartedActivity() != null);
        // The chooser wraps the ACTION_SEND intent, whose EXTRA_STREAM carries the image's content
        // URI.
        Intent share = shadowOf(activity).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("https://play.google.com/store/apps/details?id=com.dortedex.happynewyearwallpapers",
                share.getStringExtra(Intent.EXTRA_TEXT));
        return share.getParcelableExtra(Intent.EXTRA_STREAM);
    }

    @Test
    public void shareDownloadsFirstThenSharesTheFileThroughTheFileProvider() throws Exception {
        open(2);
        click(slideshow, R.id.Id_ShareWallpaper);
        Uri downloaded = sharedUri();
        assertTrue(file.exists());
        // The URI's authority is the package name plus .fileprovider, and its last segment is the
        // downloaded file's name.
        assertEquals("com.dortedex.happynewyearwallpapers.fileprovider", downloaded.getAuthority());
        assertEquals(file.getName(), downloaded.getLastPathSegment());

        click(slideshow, R.id.Id_ShareWallpaper);
        // A second share reuses the downloaded file, so it yields the same URI.
        assertEquals(downloaded, sharedUri());
    }

    @Test
    public void favouriteToggleAddsAndRemovesWithTheRedIconFollowing() throws Exception {
        open(0);
        // A second helper on the same database; the test takes the row count of GetAllUrls() as
        // the number of favourites.
        DatabaseHelper db = new DatabaseHelper(activity);
        // A wallpaper not yet favoured shows the plain icon and hides the red one.
        assertTrue(shown(slideshow, R.id.Id_Favourite));
        assertFalse(shown(slideshow, R.id.Id_FavouriteRed));

        click(slideshow, R.id.Id_Favourite);
        assertTrue(shown(slideshow, R.id.Id_FavouriteRed));
        assertFalse(shown(slideshow, R.id.Id_Favourite));
        assertEquals(1, db.GetAllUrls().getCount());

        // The icons follow the current page: page 1 was never favoured, while page 0 still is when
        // the pager returns to it.
        pager(slideshow).setCurrentItem(1);
        assertTrue(shown(slideshow, R.id.Id_Favourite));
        pager(slideshow).setCurrentItem(0);
        assertTrue(shown(slideshow, R.id.Id_FavouriteRed));

        click(slideshow, R.id.Id_FavouriteRed);
        assertTrue(shown(slideshow, R.id.Id_Favourite));
        assertFalse(shown(slideshow, R.id.Id_FavouriteRed));
        // Removing the favourite deletes its row, leaving none.
        assertEquals(0, db.GetAllUrls().getCount());
    }

    private static Object transformer(ViewPager pager) throws Exception {
        // Reads ViewPager's private mPageTransformer, so this depends on the support library's
        // field name.
        return field(pager, "mPageTransformer");
    }

    @Test
    public void animationMenuSavesAndAppliesTheChoiceNowAndOnTheNextOpen() throws Exception {
        open(0);
        // With no saved choice, the pager starts with HingeTransformation, the thirteenth menu
        // option.
        assertEquals(HingeTransformation.class, transformer(pager(slideshow)).getClass());
        for (int i = 1; i <= TRANSFORMATIONS.length; i++) {
            click(slideshow, R.id.Id_Settings);
            Dialog menu = ShadowDialog.getLatestDialog();
            // The radio that must be checked is the previous pass's choice, or 13 on the first
            // pass for the default; for i = 5, for example, option 4 must be checked.
            int previous = i == 1 ? 13 : i - 1;
            assertTrue(((RadioButton) menu.findViewById(id("Id_Transformation" + previous))).isChecked());
            // Picking option i closes the menu, stores i as text under IsSelectedAnimation and
            // applies TRANSFORMATIONS[i - 1] to the open pager straight away.
            menu.findViewById(id("Id_Transformation" + i)).performClick();
            assertFalse(menu.isShowing());
            assertEquals(String.valueOf(i), AppUtils.getSharedPreferenceFoRnotificationValue("IsSelectedAnimation"));
            assertEquals(TRANSFORMATIONS[i - 1], transformer(pager(slideshow)).getClass());
        }

        // Closing and reopening the slideshow from tile 1 must restore the last stored choice, 17,
        // which is VerticalShutTransformation.
        click(slideshow, R.id.Id_BackButton);
        tap(grid(activity), 1);
        assertEquals(VerticalShutTransformation.class, transformer(pager(slideshow(activity))).getClass());
    }

    private int id(String name) {
        // Option ids are looked up by name at run time; getIdentifier gives 0 when no id has that
        // name.
        return activity.getResources().getIdentifier(name, "id", activity.getPackageName());
    }

    @Test
    public void playAdvancesToTheLastPageAndStopsThereAndStopHaltsIt() throws Exception {
        // Starting at page 1 of three, play must show the stop button, advance to the last page
        // (2) and then stop by itself, showing play again.
        open(1);
        final ViewPager pager = pager(slideshow);
        click(slideshow, R.id.Id_SlideShowPlay);
        assertTrue(shown(slideshow, R.id.Id_SlideShowStop));
        waitFor(() -> pager.getCurrentItem() == 2);
        waitFor(() -> shown(slideshow, R.id.Id_SlideShowPlay));
        assertFalse(shown(slideshow, R.id.Id_SlideShowStop));
        // It must stay on the last page rather than wrap to 0.
        assertEquals(2, pager.getCurrentItem());

        pager.setCurrentItem(0);
        // Play, then stop at once, from page 0. After 1.5 s of real time and an idle, no advance
        // may have landed, so stop must cancel what play scheduled.
        click(slideshow, R.id.Id_SlideShowPlay);
        click(slideshow, R.id.Id_SlideShowStop);
        assertTrue(shown(slideshow, R.id.Id_SlideShowPlay));
        Thread.sleep(1500);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(0, pager.getCurrentItem());
    }

    @Test
    public void everyFifteenthPageShowsAnInterstitialAndBackDismisses() throws Exception {
        open(0);
        for (int page = 1; page <= 30; page++) {
            // Alternating 1, 0, 1, 0 makes every call a page change, since the slideshow opened on
            // page 0.
            pager(slideshow).setCurrentItem(page % 2);
            // After n changes the ad must have shown n / 15 times by integer division: 0 for
            // changes 1 to 14, 1 for 15 to 29 and 2 at 30. Each StartAppAd.showAd() call logs one
            // line under the tag StartAppAd.
            assertEquals(page / 15, ShadowLog.getLogsForTag("StartAppAd").size());
        }
        click(slideshow, R.id.Id_BackButton);
        // Back closes the slideshow, so no fragment tagged slideshow is left.
        assertEquals(null, slideshow(activity));
    }

    private static void assertDialogZeroAfterDenial(Activity activity, Runnable denial) {
        // Reset so the latest alert dialog can only come from this denial; it is dismissed at the
        // end so the next check starts with none open.
        ShadowAlertDialog.reset();
        denial.run();
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(dialog.isShowing());
        // The dialog must be showing with the permission_message text.
        assertEquals(activity.getString(R.string.permission_message), shadowOf(dialog).getMessage().toString());
        dialog.dismiss();
    }

    @Test
    public void aDeniedPermissionShowsDialogZero() throws Exception {
        // One denied permission among granted ones is enough to raise the dialog.
        final String[] asked = {"android.permission.INTERNET", "android.permission.SET_WALLPAPER"};
        final int[] denied = {PackageManager.PERMISSION_GRANTED, PackageManager.PERMISSION_DENIED};
        // The three activities and the fragment must each handle request code 100 the same way.
        for (Class<? extends Activity> screen : new Class[]{SplashScreenActivity.class, DetailsActivity.class, DownloadListActivity.class}) {
            final Activity activity = start(screen);
            assertDialogZeroAfterDenial(activity, () -> activity.onRequestPermissionsResult(100, asked, denied));
        }
        open(0);
        assertDialogZeroAfterDenial(activity, () -> slideshow.onRequestPermissionsResult(100, asked, denied));

        ShadowAlertDialog.reset();
        // When every permission is granted, no alert dialog is shown at all.
        activity.onRequestPermissionsResult(100, asked, new int[]{PackageManager.PERMISSION_GRANTED, PackageManager.PERMISSION_GRANTED});
        assertEquals(null, ShadowAlertDialog.getLatestAlertDialog());
    }
}
