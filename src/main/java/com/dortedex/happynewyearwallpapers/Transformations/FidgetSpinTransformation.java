/*
 * Rotates 1080 degrees per page width and multiplies holdInPlace's alpha by 1 - 2|position|: at
 * 0.25 the page is turned 270 degrees and half faded.
 */
package com.dortedex.happynewyearwallpapers.Transformations;

import android.view.View;

/**
 * The page whirls round three times in place, the way the swipe goes, fading out.
 */
public class FidgetSpinTransformation extends BaseTransformation {

    @Override
    protected void onTransform(View page, float position) {
        holdInPlace(page, position);
        page.setRotation(1080 * position);
        page.setAlpha(page.getAlpha() * (1 - 2 * Math.abs(position)));
    }
}
