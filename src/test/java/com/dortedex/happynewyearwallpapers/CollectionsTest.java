/*
 * Robolectric tests that fill the favourites table or the download folder, open the Favourites or
 * Downloads screen and drive it by clicking views. They check the grid, the stored rows or files,
 * which slideshow buttons show, and that leaving restarts the list screen. Both list tests share
 * one scenario, each passing its own check that storage matches the grid.
 */
package com.dortedex.happynewyearwallpapers;

import static com.dortedex.happynewyearwallpapers.HostHelper.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.dortedex.happynewyearwallpapers.Activity.DownloadListActivity;
import com.dortedex.happynewyearwallpapers.Activity.FavouritiesActivity;
import com.dortedex.happynewyearwallpapers.Activity.SlideshowDialogFragment;
import com.dortedex.happynewyearwallpapers.Database.DatabaseHelper;
import com.dortedex.happynewyearwallpapers.Pojo.DashBoardItems;
import com.dortedex.happynewyearwallpapers.ProjectUtils.ProjectMethods;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.fakes.RoboMenuItem;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;

/**
 * The Favourites and Downloads screens: their grids, row and bulk deletes, and their slideshows.
 */
@RunWith(RobolectricTestRunner.class)
public class CollectionsTest {

    /**
     * Copies every file in WALLPAPERS into the download folder; the shared scenario expects three
     * of them, and Files.copy fails if a file of that name is already there.
     */
    private static File seedDownloads() throws Exception {
        File folder = ProjectMethods.getDownloadFolder(RuntimeEnvironment.getApplication());
        folder.mkdirs();
        for (File wallpaper : WALLPAPERS.listFiles()) {
            Files.copy(wallpaper.toPath(), new File(folder, wallpaper.getName()).toPath());
        }
        return folder;
    }

    private static void seedFavourites() {
        DatabaseHelper db = new DatabaseHelper(RuntimeEnvironment.getApplication());
        for (String name : new String[]{"a", "b", "c"}) {
            // Name and url are the same string, giving the three rows that the shared scenario
            // expects.
            db.Insert_ImageUrls("http://127.0.0.1:8089/" + name + ".png", "thumb " + name, "http://127.0.0.1:8089/" + name + ".png");
        }
    }

    private static View row(RecyclerView grid, int position, int id) {
        // Lays the grid out first, since findViewByPosition returns null for rows not yet laid
        // out.
        layout(grid);
        return grid.getLayoutManager().findViewByPosition(position).findViewById(id);
    }

    private static int favourites() {
        // Counts rows through a fresh helper, so it reads what is stored rather than what the
        // screen holds.
        return new DatabaseHelper(RuntimeEnvironment.getApplication()).GetAllUrls().getCount();
    }

    /**
     * A row's delete, then a row's checkbox showing the bulk controls, select-all and delete-selected.
     */
    private static void deleteRowThenAllSelected(Activity activity, Runnable checkStored) {
        RecyclerView grid = grid(activity);
        View controls = activity.findViewById(R.id.Id_ButtonLayout);
        assertEquals(3, grid.getAdapter().getItemCount());
        assertEquals(View.GONE, controls.getVisibility());

        row(grid, 0, R.id.btn_delete_unit).performClick();
        assertEquals(2, grid.getAdapter().getItemCount());
        // checkStored proves storage changed along with the grid, not just the adapter.
        checkStored.run();

        // Ticking one row's checkbox is what reveals the bulk controls, which start hidden.
        row(grid, 1, R.id.chk_selected).performClick();
        assertEquals(View.VISIBLE, controls.getVisibility());
        activity.findViewById(R.id.chk_select_all).performClick();
        // Select-all then delete-selected must empty both grid and storage and hide the controls
        // again.
        activity.findViewById(R.id.btn_delete_all).performClick();
        assertEquals(0, grid.getAdapter().getItemCount());
        assertEquals(View.GONE, controls.getVisibility());
        checkStored.run();

        activity.onOptionsItemSelected(new RoboMenuItem(android.R.id.home));
        assertTrue(activity.isFinishing());
    }

    @Test
    public void favouritesListDeleteASelectAllAndDeleteSelected() throws Exception {
        seedFavourites();
        final FavouritiesActivity activity = start(FavouritiesActivity.class);
        deleteRowThenAllSelected(activity, () -> assertEquals(grid(activity).getAdapter().getItemCount(), favourites()));
    }

    @Test
    public void downloadsListDeleteASelectAllAndDeleteSelectedRemoveTheFiles() throws Exception {
        final File folder = seedDownloads();
        final DownloadListActivity activity = start(DownloadListActivity.class);
        // Storage here is the number of entries in the download folder.
        deleteRowThenAllSelected(activity, () -> assertEquals(grid(activity).getAdapter().getItemCount(), folder.list().length));
    }

    @Test
    public void emptyScreensSayNoDataFound() throws Exception {
        for (Class<? extends Activity> screen : new Class[]{FavouritiesActivity.class, DownloadListActivity.class}) {
            // Reset for each screen, so the latest toast must come from that screen.
            ShadowToast.reset();
            // With nothing seeded, the screen sets no adapter at all.
            assertNull(grid(start(screen)).getAdapter());
            assertEquals("No Data Found!", ShadowToast.getTextOfLatestToast());
        }
    }

    @Test
    public void favouritesSlideshowRemovesAFavouriteAndBackReloadsTheScreen() throws Exception {
        seedFavourites();
        FavouritiesActivity activity = start(FavouritiesActivity.class);
        row(grid(activity), 1, R.id.Id_ImageRow).performClick();
        SlideshowDialogFragment slideshow = slideshow(activity);
        // The slideshow opens on the tapped row, position 1.
        assertEquals(1, pager(slideshow).getCurrentItem());
        // Every seeded item is a favourite, so the red heart shows.
        assertTrue(shown(slideshow, R.id.Id_FavouriteRed));

        click(slideshow, R.id.Id_FavouriteRed);
        assertEquals(2, favourites());
        click(slideshow, R.id.Id_BackButton);
        assertTrue(activity.isFinishing());
        // Back finishes the screen and starts it again, which reloads the grid.
        assertEquals(FavouritiesActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    /**
     * Lays out the pager and collects the page views it holds as children.
     */
    private static List<View> pages(ViewPager pager) {
        layout(pager);
        List<View> pages = new ArrayList<>();
        for (int i = 0; i < pager.getChildCount(); i++) {
            pages.add(pager.getChildAt(i));
        }
        return pages;
    }

    @Test
    @SuppressWarnings("unchecked")
    public void downloadsSlideshowOffersDeleteAndKeepsTheOtherPages() throws Exception {
        File folder = seedDownloads();
        DownloadListActivity activity = start(DownloadListActivity.class);
        row(grid(activity), 1, R.id.Id_ImageRow).performClick();
        SlideshowDialogFragment slideshow = slideshow(activity);
        // Opened from Downloads, the slideshow shows only the delete button; download and both
        // hearts are hidden.
        assertTrue(shown(slideshow, R.id.Id_DeleteWallpaper));
        for (int id : new int[]{R.id.Id_DownloadWallpaper, R.id.Id_Favourite, R.id.Id_FavouriteRed}) {
            assertFalse(shown(slideshow, id));
        }

        // Copied before the delete, so items 0 to 2 keep their places whatever the screen's list
        // does afterwards.
        List<DashBoardItems> items = new ArrayList<>((List<DashBoardItems>) field(activity, "imagePaths"));
        List<View> before = pages(pager(slideshow));
        click(slideshow, R.id.Id_DeleteWallpaper);
        // The page in view, item 1, has lost its file.
        assertFalse(new File(items.get(1).getImageUrl()).exists());
        List<View> after = pages(pager(slideshow));
        // The remaining pages are the same view objects as before, not rebuilt, and their tags are
        // the items of pages 0 and 2.
        assertTrue(before.containsAll(after));
        assertEquals(new HashSet<>(Arrays.asList(items.get(0), items.get(2))),
                new HashSet<>(Arrays.asList(after.get(0).getTag(), after.get(1).getTag())));

        // Deleting every page leaves the button showing; pressing it again changes nothing.
        click(slideshow, R.id.Id_DeleteWallpaper);
        click(slideshow, R.id.Id_DeleteWallpaper);
        assertEquals(0, folder.list().length);
        click(slideshow, R.id.Id_DeleteWallpaper);
        // The pager keeps its adapter, now with no pages.
        assertEquals(0, pager(slideshow).getAdapter().getCount());

        // Back from the slideshow dialog also finishes the screen and starts DownloadListActivity
        // anew.
        slideshow.getDialog().onBackPressed();
        assertTrue(activity.isFinishing());
        assertEquals(DownloadListActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }
}
