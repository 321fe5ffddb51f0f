/*
 * Static helpers shared by the screens: a network check, the common error toast, share and store
 * intents, the backend address, and the download folder. The download tasks write to that folder,
 * and the Downloads screen lists and deletes from it. The two flags are plain static state, shared
 * by every screen in the process.
 */
package com.dortedex.happynewyearwallpapers.ProjectUtils;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Environment;
import android.widget.Toast;

import com.dortedex.happynewyearwallpapers.Pojo.DashBoardItems;
import com.dortedex.happynewyearwallpapers.R;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;

/**
 * Helpers shared by the screens.
 */
public class ProjectMethods {

    // Which screen the slideshow was opened from. Set by the grids before each slideshow opens.
    public static boolean IsFavorities = false;
    public static boolean IsDownloads = false;

    public static boolean haveNetworkConnection(Context context) {
        ConnectivityManager connectivityManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo networkInfo = connectivityManager.getActiveNetworkInfo();
        // getActiveNetworkInfo returns null when no network is active, which counts as offline; a
        // network that is still connecting also gives false.
        return networkInfo != null && networkInfo.isConnected();
    }

    public static void DisplayToast(Context context) {
        Toast.makeText(context, "Something went wrong, please try again..!", Toast.LENGTH_SHORT).show();
    }

    /**
     * Shares the app's store link, as the slideshow does with a wallpaper.
     */
    public static void shareApp(Activity activity) {
        Intent shareIntent = new Intent(Intent.ACTION_SEND);
        shareIntent.setType("text/plain");
        shareIntent.putExtra(Intent.EXTRA_TEXT, "https://play.google.com/store/apps/details?id=" + activity.getPackageName());
        activity.startActivity(Intent.createChooser(shareIntent, "Share App"));
    }

    public static void OpenMoreAppsMethod(Activity activity) {
        activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(activity.getString(R.string.more_apps_url))));
    }

    /**
     * The wallpaper service's address, read from the backend_url setting.
     */
    public static String testDecrpyt() {
        // Reads the string resource through the application, so AppController must already be
        // created.
        return AppController.getInstance().getString(R.string.backend_url);
    }

    /**
     * External storage/<app_name>/, where downloaded wallpapers are kept.
     */
    public static File getDownloadFolder(Context context) {
        // The download tasks, getFilePaths and DeleteFolder all build the folder here, so changing
        // it moves where all three look.
        return new File(Environment.getExternalStorageDirectory(), context.getString(R.string.app_name));
    }

    /**
     * The downloaded image files, by name, each file's path standing as its name, url and thumb.
     */
    public static ArrayList<DashBoardItems> getFilePaths(Context context) {
        ArrayList<DashBoardItems> items = new ArrayList<>();
        // listFiles returns null when the folder does not exist yet or cannot be read, and that
        // yields an empty list.
        File[] files = getDownloadFolder(context).listFiles();
        if (files != null) {
            // Sorts by File.compareTo, the path's lexical order, so the grid order stays the same
            // between runs.
            Arrays.sort(files);
            for (File file : files) {
                // The whole name must match, ignoring case: "A.JPG" and "b.webp" pass, while
                // "a.jpg.tmp" and ".png" (no character before the dot) do not. Folders are
                // skipped.
                if (file.isFile() && file.getName().matches("(?i).+\\.(png|jpe?g|gif|webp|bmp)")) {
                    DashBoardItems item = new DashBoardItems();
                    item.setImageName(file.getAbsolutePath());
                    item.setImageUrl(file.getAbsolutePath());
                    item.setThumbImage(file.getAbsolutePath());
                    items.add(item);
                }
            }
        }
        return items;
    }

    /**
     * Deletes a downloaded file; the name comes with its leading '/', as "/a.jpg".
     */
    public static void DeleteFolder(String fileName, Context context) {
        // File(parent, "/a.jpg") resolves to <folder>/a.jpg. A missing file just deletes nothing,
        // since delete's result is not checked.
        new File(getDownloadFolder(context), fileName).delete();
    }

    /**
     * Dialog 0 of the screens, shown when a permission is denied.
     */
    public static Dialog PermissionDialog(Activity activity) {
        // The OK button has no listener, so it only closes the dialog.
        return new AlertDialog.Builder(activity)
                .setMessage(R.string.permission_message)
                .setPositiveButton(android.R.string.ok, null)
                .create();
    }
}
