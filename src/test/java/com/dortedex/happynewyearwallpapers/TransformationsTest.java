/*
 * A single test that builds every transformer in TRANSFORMATIONS with its no-argument constructor
 * and applies each in turn to one laid-out View. Position -0.3 puts the page partly out of view,
 * and every transformer after the first, SimpleTransformation, must change at least one of the
 * seven properties look() records. The next transformer in the array, applied at position 0, must
 * then bring them all back to an untouched view's values, starting from whatever the previous one
 * left.
 */
package com.dortedex.happynewyearwallpapers;

import static com.dortedex.happynewyearwallpapers.HostHelper.TRANSFORMATIONS;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;

import android.support.v4.view.ViewPager;
import android.view.View;


import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The page transformers: a page in view stays plain whatever moved it before, a page on its way
 * out is moved by every transformer but the plain slide.
 */
@RunWith(RobolectricTestRunner.class)
public class TransformationsTest {

    /**
     * Float.toString of the seven properties, so equal strings mean equal values.
     */
    private static String look(View page) {
        return page.getTranslationX() + " " + page.getRotation() + " " + page.getRotationX() + " " + page.getRotationY()
                + " " + page.getScaleX() + " " + page.getScaleY() + " " + page.getAlpha();
    }

    @Test
    public void aPageInViewIsPlainAndALeavingPageMoves() throws Exception {
        ViewPager.PageTransformer[] transformations = new ViewPager.PageTransformer[TRANSFORMATIONS.length];
        for (int i = 0; i < transformations.length; i++) {
            transformations[i] = (ViewPager.PageTransformer) TRANSFORMATIONS[i].getDeclaredConstructor().newInstance();
        }
        View page = new View(RuntimeEnvironment.getApplication());
        page.layout(0, 0, 1080, 1920);
        String plain = look(page);
        for (int i = 0; i < transformations.length; i++) {
            transformations[i].transformPage(page, -0.3f);
            if (i > 0) {
                assertNotEquals(transformations[i].getClass().getSimpleName(), plain, look(page));
            }
            // Index (i + 1) % length makes the first transformer reset what the last one left.
            transformations[(i + 1) % transformations.length].transformPage(page, 0);
            // A transformer may write -0.0, which equals 0 but prints differently, so the sign is
            // dropped before comparing.
            assertEquals(plain, look(page).replace("-0.0", "0.0"));
        }
    }
}
