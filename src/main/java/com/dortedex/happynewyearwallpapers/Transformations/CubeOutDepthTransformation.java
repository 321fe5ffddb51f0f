/*
 * Turns the positive way, so faces bulge outward, and sets both scale and alpha to 1 -
 * 0.5|position|: a page one width away is half size and half faded.
 */
package com.dortedex.happynewyearwallpapers.Transformations;

import android.view.View;

/**
 * Pages turn as the outer faces of a cube and sink into the distance, fading, as they leave.
 */
public class CubeOutDepthTransformation extends BaseTransformation {

    @Override
    protected void onTransform(View page, float position) {
        page.setPivotX(position < 0 ? page.getWidth() : 0);
        page.setRotationY(90 * position);
        float depth = Math.max(0, 1 - Math.abs(position) * 0.5f);
        page.setScaleX(depth);
        page.setScaleY(depth);
        page.setAlpha(depth);
    }
}
