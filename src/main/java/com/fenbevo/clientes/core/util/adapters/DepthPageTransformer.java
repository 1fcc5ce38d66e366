/*
 * Animates ViewPager pages by their offset from the centered page. Pages at or just left of center
 * show normally. The page to the right is held in place while it fades and scales between 65% and
 * full size. Pages more than one width away are hidden.
 */
package com.fenbevo.clientes.core.util.adapters;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

public class DepthPageTransformer implements ViewPager.PageTransformer {
    private static final float MIN_SCALE = 0.65f;

    @Override
    public void transformPage(View view, float position) {
        int pageWidth = view.getWidth();

        if (position < -1) {
            view.setAlpha(0);

        } else if (position <= 0)
        {
            view.setAlpha(1);
            view.setTranslationX(0);
            view.setScaleX(1);
            view.setScaleY(1);

        } else if (position <= 1)
        {
            view.setAlpha(1 - position);
            view.setTranslationX(pageWidth * -position);
            // At position 0.5 the page has alpha 0.5 and scale 0.825.
            float scaleFactor = MIN_SCALE + (1 - MIN_SCALE) * (1 - Math.abs(position));
            view.setScaleX(scaleFactor);
            view.setScaleY(scaleFactor);

        } else {
            view.setAlpha(0);
        }
    }
}
