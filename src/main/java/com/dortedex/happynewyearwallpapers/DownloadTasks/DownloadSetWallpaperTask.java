/*
 * Extends the download task so that, once the file is saved, it is decoded to a bitmap and set as
 * the system wallpaper.
 */
package com.dortedex.happynewyearwallpapers.DownloadTasks;

import android.app.WallpaperManager;
import android.content.Context;
import android.graphics.BitmapFactory;
import android.widget.Toast;

import java.io.File;
import java.io.IOException;

/**
 * Downloads the wallpaper, then sets it, as the slideshow does with a file already downloaded.
 */
public class DownloadSetWallpaperTask extends DownloadAllTypeTask {

    public DownloadSetWallpaperTask(Context context, String url) {
        super(context, url);
    }

    @Override
    protected void Downloaded(File file) {
        try {
            WallpaperManager.getInstance(context).setBitmap(BitmapFactory.decodeFile(file.getAbsolutePath()));
            Toast.makeText(context, "Wallpaper successfully changed", Toast.LENGTH_SHORT).show();
        } catch (IOException e) {
            // A failed set only logs the trace; no toast follows, so the user sees nothing.
            e.printStackTrace();
        }
    }
}
