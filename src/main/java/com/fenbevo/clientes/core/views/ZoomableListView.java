/*
 * A ListView that can be pinch-zoomed between 1x and 5x and, once zoomed, dragged with one finger,
 * by scaling and translating the whole view. Its touch listener tracks the gesture mode and passes
 * every event to a ScaleGestureDetector, whose onScale callback updates scale and translation. The
 * listener then clamps the translation and applies both. It returns false, so the ListView still
 * handles each event itself.
 */
package com.fenbevo.clientes.core.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.view.View;
import android.widget.ListView;

public class ZoomableListView extends ListView implements ScaleGestureDetector.OnScaleGestureListener {
    public enum Mode {
        NONE, DRAG, ZOOM
    };

    private Mode mode = Mode.NONE;
    private float scale = 1.0f;
    /**
     * Zero means no previous factor is recorded, so the next scale event is accepted whatever its
     * direction.
     */
    private float lastScaleFactor = 0f;

    /**
     * Offset between the finger and the stored translation at drag start, so moves continue from
     * where the last drag ended.
     */
    private float startX = 0f;
    private float startY = 0f;

    private float translationX = 0f;
    private float translationY = 0f;

    private float lastTranslationX = 0f;
    private float lastTranslationY = 0f;

    // constructor
    public ZoomableListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setupTouchHandling(context);
    }

    // event handlers
    @Override
    public boolean onScale(ScaleGestureDetector detector) {
        float scaleFactor = detector.getScaleFactor();

        // A factor is applied only when it lies on the same side of 1 as the last accepted one. A
        // switch between zooming in and zooming out is skipped and clears lastScaleFactor.
        if (lastScaleFactor == 0f
                || (Math.signum(1-scaleFactor) == Math.signum(1-lastScaleFactor))) {

            // Returning false for a near-identical factor lets the detector keep accumulating from
            // the previous event.
            if (Math.abs(scaleFactor-lastScaleFactor) < 0.000005) return false;

            float prevScale = scale;

            scale *= scaleFactor;
            scale = Math.max(1f, Math.min(this.scale, 5f)); // max zoom 5 times

            lastScaleFactor = scaleFactor;

            float focusX = detector.getFocusX();
            float focusY = detector.getFocusY();

            // Keeps the content under the focus point fixed. With pivot 0, translation t becomes t
            // + (t - f)(s'/s - 1), so zooming from 1x to 2x at focus 100 with t at 0 moves t to
            // -100.
            float diffX = translationX-focusX;
            float diffY = translationY-focusY;

            float diffScale = scale/prevScale - 1f;

            translationX += diffX*diffScale;
            translationY += diffY*diffScale;
        }
        else {
            lastScaleFactor = 0f;
        }
        return true;
    }

    @Override
    public boolean onScaleBegin(ScaleGestureDetector detector) {
        return true;
    }

    @Override
    public void onScaleEnd(ScaleGestureDetector detector) { }

    private void applyZoomAndPan() {
        // pivot is always zero to simplify
        setScaleX(scale);
        setScaleY(scale);
        setPivotX(0);
        setPivotY(0);
        setTranslationX(translationX);
        setTranslationY(translationY);
    }

    // setup touch event handling
    private void setupTouchHandling(Context context) {
        ScaleGestureDetector scaleDetector = new ScaleGestureDetector(context, this);

        setOnTouchListener(new OnTouchListener() {

            @Override
            public boolean onTouch(View v, MotionEvent event) {

                switch (event.getAction() & MotionEvent.ACTION_MASK) {
                    case MotionEvent.ACTION_DOWN:
                        // Dragging starts only when zoomed in.
                        if (scale > 1f) {
                            mode = Mode.DRAG;
                            startX = event.getX() - lastTranslationX;
                            startY = event.getY() - lastTranslationY;
                        }
                        break;

                    case MotionEvent.ACTION_MOVE:
                        if (mode == Mode.DRAG) {
                            translationX = event.getX() - startX;
                            translationY = event.getY() - startY;
                        }
                        break;

                    case MotionEvent.ACTION_POINTER_DOWN:
                        mode = Mode.ZOOM;
                        break;

                    case MotionEvent.ACTION_POINTER_UP:
                        mode = Mode.NONE;
                        // falls through to store the current translation

                    case MotionEvent.ACTION_UP:
                        mode = Mode.NONE;
                        lastTranslationX = translationX;
                        lastTranslationY = translationY;
                        break;
                }

                scaleDetector.onTouchEvent(event);

                // do apply zoom and pan
                if ((mode == Mode.DRAG && scale >= 1f) || mode == Mode.ZOOM) {

                    getParent().requestDisallowInterceptTouchEvent(true); // prevent parent scrolling
                    // Limits translation to between -(size*(scale-1)) and 0 so the scaled content
                    // always covers the view; at width 1000 and scale 2, translationX stays
                    // between -1000 and 0.
                    float maxTranslationX = (getWidth() * (scale - 1f));
                    float maxTranslationY = (getHeight() * (scale - 1f));
                    translationX = Math.min(
                            Math.max(translationX, -maxTranslationX), 0f);
                    translationY = Math.min(
                            Math.max(translationY, -maxTranslationY), 0f);
                    applyZoomAndPan();
                }

                return false;
            }

        });
    }

}
