/*
 * Cancels the slide, then pivots a left page on its left edge and a right one on its right edge;
 * pages a whole width or more away are hidden.
 */
package com.dortedex.happynewyearwallpapers.Transformations;

import android.view.View;

/**
 * Pages open like the wings of a gate, each swinging about its outer edge.
 */
public class GateTransformation extends BaseTransformation {

    @Override
    protected void onTransform(View page, float position) {
        page.setTranslationX(-position * page.getWidth());
        page.setPivotX(position < 0 ? 0 : page.getWidth());
        page.setRotationY(-90 * position);
        page.setAlpha(Math.abs(position) < 1 ? 1 : 0);
    }
}
