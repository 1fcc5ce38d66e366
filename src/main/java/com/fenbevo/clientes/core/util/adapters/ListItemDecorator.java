/*
 * Draws a divider drawable below each child currently attached to a RecyclerView, spanning the
 * list's width inside its padding.
 */
package com.fenbevo.clientes.core.util.adapters;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.fenbevo.clientes.R;

public class ListItemDecorator extends RecyclerView.ItemDecoration {
    /**
     * Loaded from the line_divider resource; its intrinsic height sets each divider's thickness.
     */
    public Drawable divider;

    public ListItemDecorator(Context context) {
        divider = ContextCompat.getDrawable(context, R.drawable.line_divider);
    }

    @Override
    public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
        final int left = parent.getPaddingLeft();
        final int right = parent.getWidth() - parent.getPaddingRight();

        final int childCount = parent.getChildCount();
        for (int i = 0; i < childCount; i++) {
            final View child = parent.getChildAt(i);

            RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) child.getLayoutParams();

            // The divider starts below the child's bottom margin. A 1-pixel drawable under a child
            // ending at 200 with margin 4 gets bounds from 204 to 205.
            final int top = child.getBottom() + params.bottomMargin;
            final int bottom = top + divider.getIntrinsicHeight();

            divider.setBounds(left, top, right, bottom);
            divider.draw(c);
        }
    }
}
