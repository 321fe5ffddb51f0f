/*
 * Scales by 1 - 2|position|: half size at 0.25 and nothing at 0.5, the point where holdInPlace
 * switches to the other page.
 */
package com.dortedex.happynewyearwallpapers.Transformations;

import android.view.View;

/**
 * The page shrinks to nothing in place and the next one pops out of its middle.
 */
public class PopTransformation extends BaseTransformation {

    @Override
    protected void onTransform(View page, float position) {
        holdInPlace(page, position);
        float scale = Math.max(0, 1 - 2 * Math.abs(position));
        page.setScaleX(scale);
        page.setScaleY(scale);
    }
}
