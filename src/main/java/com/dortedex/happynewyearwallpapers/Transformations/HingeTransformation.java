/*
 * Only a page leaving to the left (negative position) rotates, about its top-left corner: at -0.5
 * it is turned 45 degrees with alpha 0.5. Pages on the right only fade in.
 */
package com.dortedex.happynewyearwallpapers.Transformations;

import android.view.View;

/**
 * The page swings down from its top left corner as on a hinge and fades; the next fades in under it.
 */
public class HingeTransformation extends BaseTransformation {

    @Override
    protected void onTransform(View page, float position) {
        page.setTranslationX(-position * page.getWidth());
        page.setPivotX(0);
        page.setPivotY(0);
        if (position < 0) {
            page.setRotation(-90 * position);
        }
        page.setAlpha(Math.max(0, 1 - Math.abs(position)));
    }
}
