/*
 * Pivots on the edge shared with the page in view and turns +90 times position degrees, so the
 * faces bulge outward.
 */
package com.dortedex.happynewyearwallpapers.Transformations;

import android.view.View;

/**
 * Pages turn as the outer faces of a cube, about their shared edge.
 */
public class CubeOutRotationTransformation extends BaseTransformation {

    @Override
    protected void onTransform(View page, float position) {
        page.setPivotX(position < 0 ? page.getWidth() : 0);
        page.setRotationY(90 * position);
    }
}
