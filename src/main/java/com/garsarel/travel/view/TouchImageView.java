/*
 * Shows an image through a Matrix: pinch gestures scale it between 1× and 3× of its fitted size,
 * one-finger scrolls pan it, and a single tap is still reported as a click. Every change goes
 * through applyMatrix, which shifts the mapped image so that it is centred on any axis where it is
 * smaller than the view and leaves no gap at either edge on any other axis. The zoom field tracks
 * the current scale relative to the fit-centre baseline. setZoom rebuilds the matrix from that
 * baseline, and both size changes and drawable changes call it. While the image is zoomed in, the
 * view asks its parent not to intercept touches, so panning wins over the parent's own scrolling.
 */
package com.garsarel.travel.view;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Matrix;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.widget.ImageView;

/**
 * 可缩放的图片：双指缩放、放大后拖动，单击仍是点击
 */
public class TouchImageView extends ImageView {
    private static final float MIN_ZOOM = 1f;
    private static final float MAX_ZOOM = 3f;

    private final Matrix matrix = new Matrix();
    private final ScaleGestureDetector scaleDetector;
    private final GestureDetector gestureDetector;
    /**
     * Scale relative to the fit-centre matrix, always kept within [MIN_ZOOM, MAX_ZOOM]; 1 means
     * the image just fits the view.
     */
    private float zoom = MIN_ZOOM;

    public TouchImageView(Context context) {
        super(context);
        setScaleType(ScaleType.MATRIX);
        scaleDetector = new ScaleGestureDetector(context, new ScaleGestureDetector.SimpleOnScaleGestureListener() {
            @Override
            public boolean onScale(ScaleGestureDetector detector) {
                zoomBy(detector.getScaleFactor(), detector.getFocusX(), detector.getFocusY());
                return true;
            }
        });
        gestureDetector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onSingleTapConfirmed(MotionEvent e) {
                return performClick();
            }

            @Override
            public boolean onScroll(MotionEvent e1, MotionEvent e2, float dx, float dy) {
                // Scroll distances are the previous position minus the current one, so negating
                // them moves the image along with the finger.
                matrix.postTranslate(-dx, -dy);
                applyMatrix();
                return true;
            }
        });
    }

    public float getMinZoom() {
        return MIN_ZOOM;
    }

    /**
     * 以视图中心为基准缩放到指定倍数
     */
    public void setZoom(float scale) {
        // Resetting to the baseline first means zoomBy's factor is measured from 1×, so setZoom(2)
        // gives 2× whatever the zoom was before.
        zoom = MIN_ZOOM;
        fitCenter();
        zoomBy(scale, getWidth() / 2f, getHeight() / 2f);
    }

    private void zoomBy(float factor, float focusX, float focusY) {
        // Clamps the product first, then scales by target/zoom so the accumulated matrix ends at
        // exactly target. For example, at 2.5× a factor of 1.5 asks for 3.75×; that is clamped to
        // 3, so the matrix is scaled by 1.2 about the focus point.
        float target = Math.max(MIN_ZOOM, Math.min(MAX_ZOOM, zoom * factor));
        matrix.postScale(target / zoom, target / zoom, focusX, focusY);
        zoom = target;
        applyMatrix();
    }

    private void fitCenter() {
        Drawable drawable = getDrawable();
        matrix.reset();
        // Before layout the width is 0 and the matrix stays identity; onSizeChanged later calls
        // setZoom again with the real size.
        if (drawable != null && drawable.getIntrinsicWidth() > 0 && getWidth() > 0) {
            matrix.setRectToRect(new RectF(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight()),
                    new RectF(0, 0, getWidth(), getHeight()), Matrix.ScaleToFit.CENTER);
        }
        setImageMatrix(matrix);
    }

    /**
     * 放大后图片不离开视图，未放大时居中
     */
    private void applyMatrix() {
        Drawable drawable = getDrawable();
        if (drawable != null) {
            // Maps the drawable's own bounds through the matrix to find where the image currently
            // sits in the view.
            RectF bounds = new RectF(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
            matrix.mapRect(bounds);
            matrix.postTranslate(clamp(bounds.left, bounds.right, getWidth()), clamp(bounds.top, bounds.bottom, getHeight()));
        }
        setImageMatrix(matrix);
    }

    /**
     * Returns the shift along one axis. If the image's span fits in size, it centres the span;
     * otherwise it closes a gap at the start or at the end, and with no gap it returns 0. For
     * example, a span of 0..200 in a size of 300 gives 50, 20..500 in 300 gives -20, and -300..250
     * in 300 gives 50.
     */
    private static float clamp(float start, float end, float size) {
        if (end - start <= size) {
            return (size - (end - start)) / 2 - start;
        }
        if (start > 0) {
            return -start;
        }
        return end < size ? size - end : 0;
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // Keeps the current zoom but recomputes the fit for the new view size.
        setZoom(zoom);
    }

    @Override
    public void setImageDrawable(Drawable drawable) {
        super.setImageDrawable(drawable);
        // A new image always starts unzoomed and fitted to the view.
        setZoom(MIN_ZOOM);
    }

    @Override
    public boolean canScrollHorizontally(int direction) {
        // Ignores direction and tells a parent such as a ViewPager that this view consumes
        // horizontal drags only while zoomed in.
        return zoom > MIN_ZOOM;
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        scaleDetector.onTouchEvent(event);
        gestureDetector.onTouchEvent(event);
        // Recomputed on every event: at 1× the parent may take the gesture over, for example to
        // change page, but while zoomed in it may not.
        getParent().requestDisallowInterceptTouchEvent(zoom > MIN_ZOOM);
        // Returns true even for events the detectors ignore, so the view keeps receiving the rest
        // of the gesture.
        return true;
    }
}
