/*
 * Shows a queue position as a number inside a round gauge whose filled wedge grows as the position
 * nears the front. The constructor reads the text colour attribute before init inflates the layout
 * and loads the wedge drawable. onSizeChanged turns that drawable into a shader paint sized to the
 * view. dispatchDraw then paints the wedge over the children, using degreesPerUnit from setTotal
 * and puesto from setPuesto. Until setTotal runs, degreesPerUnit is 0, so no wedge shows.
 */
package com.fenbevo.clientes.admision.views;

import android.content.Context;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.Shader;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.fenbevo.clientes.R;

public class EsperaView extends RelativeLayout {

    public TextView personasText;

    public Drawable contadorDrawable;
    public int total;
    public int puesto;
    public float degreesPerUnit;
    public RectF arcBounds;
    public Paint arcPaint;
    public int textColor;

    public EsperaView(Context context, AttributeSet attrs) {
        super(context, attrs);
        TypedArray styleAttrs = context.obtainStyledAttributes(attrs, R.styleable.EsperaView, 0, 0);
        // Index 0 is the first attribute of the EsperaView styleable; when the XML omits it, the
        // colour falls back to black. It must be read before init, which applies it.
        textColor = styleAttrs.getColor(0, getResources().getColor(R.color.black));
        styleAttrs.recycle();
        init();
    }

    public final void init() {
        int layout;
        layout = R.layout.espera_view;

        View view = inflate(getContext(), layout, this);

        this.personasText = (TextView) view.findViewById(R.id.espera_personas);
        Resources res = getContext().getResources();
        int id = R.drawable.contador_rojo;
        this.contadorDrawable = res.getDrawable(id);
        // A colour of 0 (fully transparent) leaves the layout's own text colour in place.
        if (textColor != 0) {
            personasText.setTextColor(textColor);
        }
    }

    @Override
    public void dispatchDraw(Canvas canvas) {
        super.dispatchDraw(canvas);
        // The bounds are taken once, on the first draw, from the view's drawing rectangle.
        if (arcBounds == null) {
            Rect rectBounds = new Rect();
            this.getDrawingRect(rectBounds);
            arcBounds = new RectF(rectBounds);
        }

                        float startAngle = 270;
        // Angles run in degrees clockwise from three o'clock, so 270 starts at the top, and
        // useCenter true makes a filled pie slice. Example: total 9 gives 36 degrees per unit;
        // puesto 3 sweeps 36 × 7 = 252, and puesto 0 sweeps 360, a full circle.
        float sweepAngle = degreesPerUnit * (total - puesto + 1);

        canvas.drawArc(arcBounds, startAngle, sweepAngle, true, arcPaint);
    }

    // Both dimensions use the height spec, so the view is square.
    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(heightMeasureSpec, heightMeasureSpec);
    }

    @Override
    public void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // The drawable is drawn into a bitmap the size of the view so the shader's pixels line up
        // with the arc bounds, and CLAMP repeats edge pixels beyond it. Anything drawn with
        // arcPaint shows the drawable only where the arc covers it.
        Bitmap bitmap = Bitmap.createBitmap(this.getWidth(), this.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        contadorDrawable.setBounds(0, 0, canvas.getWidth(), canvas.getHeight());
        contadorDrawable.draw(canvas);

        Shader shader = new BitmapShader(
                bitmap,
                BitmapShader.TileMode.CLAMP,
                BitmapShader.TileMode.CLAMP
        );

        this.arcPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        this.arcPaint.setShader(shader);
    }

    public void setPuesto(int puesto) {
        if (puesto < 0) {
            puesto = 0;
        }
        this.puesto = puesto;

        // Wider numbers get smaller text: three or more digits use 80sp, two use 110sp, one uses
        // 120sp. Negative input was already clamped to 0 above.
        if (puesto >= 100) {
            personasText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 80f);
        } else if (puesto >= 10) {
            personasText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 110f);
        } else {
            personasText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 120f);
        }

        personasText.setText(String.valueOf(puesto));
        invalidate();
    }

    public void setTotal(int total) {
        if (total < 0) {
            total = 0;
        }
        this.total = total;
                                total = total + 1;
        // The +1 makes one more unit than total, so the sweep total - puesto + 1 reaches 360 only
        // at puesto 0.
        this.degreesPerUnit = (float) 360 / total;
    }

}
