/*
 * Scale drops 0.15 per page width and stops at 0.85; alpha drops 0.5 per width, so a page one away
 * is 0.85 size and half faded.
 */
package com.dortedex.happynewyearwallpapers.Transformations;

import android.view.View;

/**
 * Pages shrink and fade as they slide away.
 */
public class ZoomOutTransformation extends BaseTransformation {

    @Override
    protected void onTransform(View page, float position) {
        float scale = Math.max(0.85f, 1 - Math.abs(position) * 0.15f);
        page.setScaleX(scale);
        page.setScaleY(scale);
        page.setAlpha(Math.max(0, 1 - Math.abs(position) * 0.5f));
    }
}
