/*
 * After the shared download finishes, opens a share chooser with the saved file attached and the
 * app's store link as text.
 */
package com.dortedex.happynewyearwallpapers.DownloadTasks;

import android.content.Context;
import android.content.Intent;
import android.support.v4.content.FileProvider;

import java.io.File;

/**
 * Downloads the wallpaper, then shares it, as the slideshow does with a file already downloaded.
 */
public class DownloadWhatsAppTask extends DownloadAllTypeTask {

    public DownloadWhatsAppTask(Context context, String url) {
        super(context, url);
    }

    @Override
    protected void Downloaded(File file) {
        Intent shareIntent = new Intent(Intent.ACTION_SEND);
        shareIntent.setType("image/jpeg/png/audio/mp3/text/plain/webp/jpg");
        // The file goes out as a content Uri; this authority must match the FileProvider declared
        // for the app, and the file must lie under a path that provider shares, or getUriForFile
        // throws.
        shareIntent.putExtra(Intent.EXTRA_STREAM, FileProvider.getUriForFile(context,
                "com.dortedex.happynewyearwallpapers.fileprovider", file));
        shareIntent.putExtra(Intent.EXTRA_TEXT, "https://play.google.com/store/apps/details?id=" + context.getPackageName());
        context.startActivity(Intent.createChooser(shareIntent, "Share Image"));
    }
}
