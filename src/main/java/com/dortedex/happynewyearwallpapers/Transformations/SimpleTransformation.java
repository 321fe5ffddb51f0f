/*
 * Leaves only the base reset, so the pager's own side-by-side slide shows unchanged.
 */
package com.dortedex.happynewyearwallpapers.Transformations;

import android.view.View;

/**
 * Pages slide plainly side by side.
 */
public class SimpleTransformation extends BaseTransformation {

    @Override
    protected void onTransform(View page, float position) {
        // The plain slide: nothing to move.
    }
}
