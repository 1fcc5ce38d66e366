/*
 * A ViewPager whose swipe handling can be switched off: while pagingEnabled is false it neither
 * intercepts nor consumes touches, so the user cannot swipe between pages.
 */
package com.fenbevo.clientes.tramites.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.viewpager.widget.ViewPager;

public class NoScrollViewPager  extends ViewPager {
    /**
     * Starts false in the constructor; pages can still be changed from code through ViewPager's
     * own methods.
     */
    public boolean pagingEnabled;

    public NoScrollViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.pagingEnabled = false;
    }
    /**
     * Returning false lets the touch go on to child views instead of being taken for paging.
     */
    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        if (this.pagingEnabled) {
            return super.onInterceptTouchEvent(event);
        }

        return false;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (this.pagingEnabled) {
            return super.onTouchEvent(event);
        }

        return false;
    }

}
