/*
 * Application subclass that records itself in a static field at start and builds one shared Volley
 * queue on demand.
 */
package com.dortedex.happynewyearwallpapers.ProjectUtils;

import android.app.Application;

import com.android.volley.RequestQueue;
import com.android.volley.toolbox.Volley;

/**
 * Holds the application, so that the static helpers in AppUtils and ProjectMethods reach a Context,
 * and the one Volley queue that BackendServicesCall sends through.
 */
public class AppController extends Application {
    private static AppController mInstance;
    private RequestQueue mRequestQueue;

    @Override
    public void onCreate() {
        super.onCreate();
        // getInstance returns null until this line has run, so no static helper may be called
        // before the application is created.
        mInstance = this;
    }

    public static AppController getInstance() {
        return mInstance;
    }

    public RequestQueue getRequestQueue() {
        if (mRequestQueue == null) {
            // Built once, on first use, from the application context, so the queue outlives any
            // activity; later calls return the same queue.
            mRequestQueue = Volley.newRequestQueue(this);
        }
        return mRequestQueue;
    }
}
