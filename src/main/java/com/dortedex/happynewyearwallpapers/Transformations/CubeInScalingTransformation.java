/*
 * The same edge pivot and turn as the inner cube, plus a scale of 1 - 0.3|position|: 0.7 one page
 * away, never below 0.
 */
package com.dortedex.happynewyearwallpapers.Transformations;

import android.view.View;

/**
 * Pages turn as the inner faces of a cube and shrink as they leave.
 */
public class CubeInScalingTransformation extends BaseTransformation {

    @Override
    protected void onTransform(View page, float position) {
        page.setPivotX(position < 0 ? page.getWidth() : 0);
        page.setRotationY(-90 * position);
        float scale = Math.max(0, 1 - Math.abs(position) * 0.3f);
        page.setScaleX(scale);
        page.setScaleY(scale);
    }
}
