/*
 * Turns about the vertical axis by 180 times position; at 0.5 the page is edge-on, the point where
 * holdInPlace swaps which page shows.
 */
package com.dortedex.happynewyearwallpapers.Transformations;

import android.view.View;

/**
 * The page flips over side to side, in place, to show the next one.
 */
public class HorizontalFlipTransformation extends BaseTransformation {

    @Override
    protected void onTransform(View page, float position) {
        holdInPlace(page, position);
        page.setRotationY(180 * position);
    }
}
