/*
 * Streams a url into the shared download folder on a background thread. Back on the main thread,
 * it shows the common error toast on failure, or passes the saved File to Downloaded, which
 * subclasses override to set or share the image. Creating the task is the whole call, since the
 * constructor starts it.
 */
package com.dortedex.happynewyearwallpapers.DownloadTasks;

import android.content.Context;
import android.os.AsyncTask;
import android.widget.Toast;

import com.dortedex.happynewyearwallpapers.ProjectUtils.ProjectMethods;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.URL;

/**
 * Downloads the url in the background to external storage/<app_name>/<the url's file name>,
 * making the folder when missing, and starts at once. The other download tasks change only what
 * follows the download, in Downloaded.
 */
public class DownloadAllTypeTask extends AsyncTask<String, Void, File> {
    protected Context context;

    public DownloadAllTypeTask(Context context, String url) {
        this.context = context;
        // execute runs inside this constructor, so a subclass's own fields are not yet assigned
        // when the background work may already begin; subclasses should use only context.
        execute(url);
    }

    @Override
    protected File doInBackground(String... urls) {
        File folder = ProjectMethods.getDownloadFolder(context);
        File file = new File(folder, urls[0].substring(urls[0].lastIndexOf('/') + 1));
        folder.mkdirs();
        // Both streams are closed before the catch runs, so the partial file can be deleted there;
        // a malformed url, or a folder that could not be made, also ends there as an IOException.
        try (InputStream in = new URL(urls[0]).openStream(); OutputStream out = new FileOutputStream(file)) {
            byte[] buffer = new byte[8192];
            // read returns -1 at end of stream, and only the count bytes actually read are
            // written, so a short last buffer adds no stray bytes.
            for (int count; (count = in.read(buffer)) != -1; ) {
                out.write(buffer, 0, count);
            }
            return file;
        } catch (IOException ex) {
            ex.printStackTrace();
            // A broken download leaves no file behind, or it would count as downloaded.
            file.delete();
            return null;
        }
    }

    @Override
    protected void onPostExecute(File file) {
        if (file == null) {
            ProjectMethods.DisplayToast(context);
        } else {
            Downloaded(file);
        }
    }

    protected void Downloaded(File file) {
        Toast.makeText(context, "Wallpaper Downloaded..!", Toast.LENGTH_SHORT).show();
    }
}
