/*
 * Subclasses implement only onTransform. transformPage first sets translation, rotations, scale,
 * alpha and a centre pivot back to their plain values, so a subclass sets just what it changes.
 */
package com.dortedex.happynewyearwallpapers.Transformations;

import android.support.v4.view.ViewPager;
import android.view.View;

/**
 * Puts a page back in its plain place before a transformation moves it, so that a transformation
 * chosen from the menu leaves nothing behind from the one before. Position 0 is the page in view,
 * -1 one page to the left, 1 one page to the right.
 */
public abstract class BaseTransformation implements ViewPager.PageTransformer {

    @Override
    public void transformPage(View page, float position) {
        page.setTranslationX(0);
        page.setRotation(0);
        page.setRotationX(0);
        page.setRotationY(0);
        page.setScaleX(1);
        page.setScaleY(1);
        page.setAlpha(1);
        page.setPivotX(page.getWidth() / 2f);
        page.setPivotY(page.getHeight() / 2f);
        onTransform(page, position);
    }

    protected abstract void onTransform(View page, float position);

    /**
     * Keeps the page where it is instead of sliding, shown only while it is the nearer page.
     */
    protected static void holdInPlace(View page, float position) {
        // Cancels the pager's own slide: at position 0.3 the page is pushed back by 0.3 of its
        // width and fully shown, while at 0.6 it is hidden, so only one of the two moving pages is
        // seen.
        page.setTranslationX(-position * page.getWidth());
        page.setAlpha(Math.abs(position) < 0.5f ? 1 : 0);
    }
}
