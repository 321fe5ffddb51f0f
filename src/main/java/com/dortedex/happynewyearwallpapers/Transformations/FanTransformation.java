package com.dortedex.happynewyearwallpapers.Transformations;

import android.view.View;

/**
 * The page folds away about its left edge like a fan, in place, as the next opens.
 */
public class FanTransformation extends BaseTransformation {

    @Override
    protected void onTransform(View page, float position) {
        page.setTranslationX(-position * page.getWidth());
        page.setPivotX(0);
        page.setRotationY(-120 * position);
        page.setAlpha(Math.abs(position) < 0.5f ? 1 : 0);
    }
}
