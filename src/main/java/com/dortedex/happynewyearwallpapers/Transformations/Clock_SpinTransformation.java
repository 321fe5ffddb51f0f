/*
 * Holds the page in place, then turns and shrinks it by |position|: at 0.25 it is rotated 90
 * degrees at 0.75 size.
 */
package com.dortedex.happynewyearwallpapers.Transformations;

import android.view.View;

/**
 * The page spins clockwise in place, shrinking, as the next one spins in.
 */
public class Clock_SpinTransformation extends BaseTransformation {

    @Override
    protected void onTransform(View page, float position) {
        holdInPlace(page, position);
        page.setRotation(360 * Math.abs(position));
        page.setScaleX(1 - Math.abs(position));
        page.setScaleY(1 - Math.abs(position));
    }
}
