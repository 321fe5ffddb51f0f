/*
 * Turns about the horizontal axis by 180 times position; the page is edge-on at 0.5, where
 * holdInPlace swaps the visible page.
 */
package com.dortedex.happynewyearwallpapers.Transformations;

import android.view.View;

/**
 * The page flips over top to bottom, in place, to show the next one.
 */
public class VerticalFlipTransformation extends BaseTransformation {

    @Override
    protected void onTransform(View page, float position) {
        holdInPlace(page, position);
        page.setRotationX(180 * position);
    }
}
