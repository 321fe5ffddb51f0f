/*
 * Wraps one Volley JsonObjectRequest per call. It may show a progress dialog, sets the request's
 * priority and adds the request to AppController's shared queue. On success or error it closes the
 * dialog and forwards the result to the listener, passing back the request code so that one
 * listener can tell its calls apart.
 */
package com.dortedex.happynewyearwallpapers.ProjectUtils;

import android.app.ProgressDialog;
import android.content.Context;

import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.JsonObjectRequest;

import org.json.JSONObject;

/**
 * Sends the app's requests to the backend through Volley and hands the outcome to the listener.
 */
public class BackendServicesCall {
    private Context context;
    private OnHandleServiceListener listener;
    private boolean showProgress;

    public BackendServicesCall(Context context, OnHandleServiceListener listener, boolean showProgress) {
        this.context = context;
        this.listener = listener;
        this.showProgress = showProgress;
    }

    /**
     * A GET when jsonRequest is null, else a POST of it. A progress dialog shows while it runs when
     * asked for, and goes either way.
     */
    public void GetJsonObjectRequest(String url, final Enums.RequestCode requestCode, JSONObject jsonRequest, final Request.Priority priority) {
        // The dialog needs an Activity context. It is null when showProgress is false, which
        // dismiss allows for.
        final ProgressDialog progressDialog = showProgress ? ProgressDialog.show(context, null, "Loading please wait..!", true) : null;
        JsonObjectRequest request = new JsonObjectRequest(url, jsonRequest, new Response.Listener<JSONObject>() {
            @Override
            public void onResponse(JSONObject response) {
                dismiss(progressDialog);
                listener.OnJsonObjectResponse(response, requestCode);
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                dismiss(progressDialog);
                listener.OnErrorResponse(error);
            }
        }) {
            // Volley takes higher-priority requests from the queue first, so this value decides
            // the order among pending requests.
            @Override
            public Priority getPriority() {
                return priority;
            }
        };
        AppController.getInstance().getRequestQueue().add(request);
    }

    private static void dismiss(ProgressDialog progressDialog) {
        // Checking isShowing keeps a dialog that was already closed elsewhere from being dismissed
        // twice.
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
    }
}
