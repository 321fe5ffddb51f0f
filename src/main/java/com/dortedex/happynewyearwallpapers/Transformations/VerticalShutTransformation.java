/*
 * Held in place with its height scaled by 1 - 2|position|: half height at 0.25, a line at 0.5,
 * never negative.
 */
package com.dortedex.happynewyearwallpapers.Transformations;

import android.view.View;

/**
 * The page shuts from top and bottom to a line, in place, and the next opens the same way.
 */
public class VerticalShutTransformation extends BaseTransformation {

    @Override
    protected void onTransform(View page, float position) {
        holdInPlace(page, position);
        page.setScaleY(Math.max(0, 1 - 2 * Math.abs(position)));
    }
}
