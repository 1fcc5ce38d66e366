/*
 * Renders TextView text turned a quarter turn. The text reads top to bottom by default, or bottom
 * to top when the gravity asks for bottom. Measuring swaps width and height so the text is laid
 * out as if it were horizontal. Drawing then rotates the canvas to fit that horizontal layout into
 * the swapped bounds.
 */
package com.fenbevo.clientes.credencial.util;

import android.content.Context;
import android.graphics.Canvas;
import android.text.TextPaint;
import android.util.AttributeSet;
import android.view.Gravity;

import androidx.appcompat.widget.AppCompatTextView;

public class VerticalTextView extends AppCompatTextView {
        public final boolean topDown;

        public VerticalTextView(Context context, AttributeSet attrs) {
            super(context, attrs);

            int gravity = getGravity();
            // Bottom vertical gravity selects bottom-to-top reading and is turned into top
            // gravity, with the horizontal bits kept.
            if (Gravity.isVertical(gravity) && (gravity & Gravity.VERTICAL_GRAVITY_MASK) == Gravity.BOTTOM) {
                setGravity((gravity & Gravity.HORIZONTAL_GRAVITY_MASK) | Gravity.TOP);
                topDown = false;
            } else {
                topDown = true;
            }
        }

        @Override
        public void onDraw(Canvas canvas) {
            TextPaint textPaint = getPaint();
            // The layout draws straight with the shared paint, so the current text colour and
            // drawable state are copied onto it first.
            textPaint.setColor(getCurrentTextColor());
            textPaint.drawableState = getDrawableState();

            canvas.save();

            if (topDown) {
                // Top-down shifts to the right edge and rotates 90 degrees clockwise, so text
                // starts at the top. The other branch shifts to the bottom edge and rotates back,
                // so text starts at the bottom.
                canvas.translate(getWidth(), 0);
                canvas.rotate(90);
            } else {
                canvas.translate(0, getHeight());
                canvas.rotate(-90);
            }

            canvas.translate(getCompoundPaddingLeft(), getExtendedPaddingTop());
            getLayout().draw(canvas);
            canvas.restore();
        }

        @Override
        public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
            // The specs are passed swapped so the text is measured against the height limit as its
            // width, and the results are swapped back. A slot 40 px wide and 200 px high therefore
            // allows a line up to 200 px long.
            super.onMeasure(heightMeasureSpec, widthMeasureSpec);
            setMeasuredDimension(getMeasuredHeight(), getMeasuredWidth());
        }
    }
