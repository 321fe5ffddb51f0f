/*
 * Rotation is 360 times position, so a page half a swipe away is turned 180 degrees.
 */
package com.dortedex.happynewyearwallpapers.Transformations;

import android.view.View;

/**
 * Pages turn a whole round as they slide across.
 */
public class SpinnerTransformation extends BaseTransformation {

    @Override
    protected void onTransform(View page, float position) {
        page.setRotation(360 * position);
    }
}
