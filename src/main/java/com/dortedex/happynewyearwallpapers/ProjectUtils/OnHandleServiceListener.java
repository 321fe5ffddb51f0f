/*
 * For each request, BackendServicesCall calls exactly one of these: the JSON body along with the
 * code it was sent with, or the Volley error.
 */
package com.dortedex.happynewyearwallpapers.ProjectUtils;

import com.android.volley.VolleyError;

import org.json.JSONObject;

/**
 * Receives the outcome of a BackendServicesCall request.
 */
public interface OnHandleServiceListener {
    void OnJsonObjectResponse(JSONObject response, Enums.RequestCode requestCode);

    void OnErrorResponse(VolleyError error);
}
