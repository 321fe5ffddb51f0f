/*
 * Cancels the slide so both pages overlap, with alpha 1 - |position|: 0.75 at a quarter swipe,
 * never below 0.
 */
package com.dortedex.happynewyearwallpapers.Transformations;

import android.view.View;

/**
 * The page fades out in place while the next one fades in over it.
 */
public class FadeOutTransformation extends BaseTransformation {

    @Override
    protected void onTransform(View page, float position) {
        page.setTranslationX(-position * page.getWidth());
        page.setAlpha(Math.max(0, 1 - Math.abs(position)));
    }
}
