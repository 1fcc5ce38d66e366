/*
 * Draws a translucent dark layer over the layout's children with a transparent circle cut out of
 * its centre. The layer is cached in a bitmap that dispatchDraw builds on demand and onLayout
 * discards, so it is rebuilt at the current size after every layout pass.
 */
package com.fenbevo.clientes.credencial.util;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.widget.LinearLayout;

import com.fenbevo.clientes.R;

public class CircleOverlayView extends LinearLayout {
	public Bitmap overlayBitmap;

	public CircleOverlayView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}
	
	public void buildOverlay() {
		// Needs a laid-out view, because createBitmap rejects a width or height of zero.
		overlayBitmap = Bitmap.createBitmap(getWidth(),getHeight(),Bitmap.Config.ARGB_8888);
		Canvas canvas = new Canvas(overlayBitmap);
		RectF outerRectangle = new RectF(0, 0, getWidth(), getHeight());
		Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
		paint.setColor(getResources().getColor(R.color.black));
		// Alpha 80 out of 255 makes the darkened area about 31 percent opaque.
		paint.setAlpha(80);
		canvas.drawRect(outerRectangle, paint);
		paint.setColor(0x00000000);
		// SRC_OUT keeps the source only where the destination is empty, so drawing a fully
		// transparent source this way sets the circle's pixels to alpha 0 and punches a hole in
		// the layer.
		paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_OUT));
		// The radius is half the width less 60 px, so a view 600 px wide gets a hole with a 240 px
		// radius.
		canvas.drawCircle(getWidth()/2, getHeight()/2, (getWidth()/2)-60, paint);
	}
	
	@Override
	public void dispatchDraw(Canvas canvas) {
		// Children are drawn first so that the overlay covers them.
		super.dispatchDraw(canvas);
		if (overlayBitmap == null) {
			buildOverlay();
		}
		canvas.drawBitmap(overlayBitmap, 0, 0, null);
	}
	
	@Override
	public void onLayout(boolean changed, int l, int t, int r, int b) {
		super.onLayout(changed, l, t, r, b);
		overlayBitmap = null;
	}
	
	@Override
	public boolean isInEditMode() {
		return true;
	}
}
