package com.fenbevo.clientes.core.util;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

/**
 * Page indicator row placed under a rating pager in list_item_history_rating; the code only shows
 * or hides it.
 */
public class CirclePageIndicator extends View {

    public CirclePageIndicator(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
