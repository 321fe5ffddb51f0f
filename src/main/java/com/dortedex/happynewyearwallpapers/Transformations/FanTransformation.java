/*
 * Held in place and turned about the left edge by -120 times position degrees: -60 at half a
 * swipe.
 */
package com.dortedex.happynewyearwallpapers.Transformations;

import android.view.View;

/**
 * The page folds away about its left edge like a fan, in place, as the next opens.
 */
public class FanTransformation extends BaseTransformation {

    @Override
    protected void onTransform(View page, float position) {
        holdInPlace(page, position);
        page.setPivotX(0);
        page.setRotationY(-120 * position);
    }
}
