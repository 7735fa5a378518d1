// Stand-in for PictureSelector (not served here): a pannable, double-tap-zoomable view for long images.
package com.luck.picture.lib.widget.longimage;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

/**
 * Pans by drag and zooms only by double tap, drawing the whole bitmap through one matrix. Unlike
 * the PictureSelector view, it has no pinch zoom, no fling and no tiled subsampling, and it never
 * applies the orientation held in an ImageViewState.
 */
public class SubsamplingScaleImageView extends View {
    private final Matrix matrix = new Matrix();
    private final Paint paint = new Paint(Paint.FILTER_BITMAP_FLAG);
    private final GestureDetector detector;
    private Bitmap bitmap;
    private ImageViewState pendingState;
    private float scale, minScale, tx, ty;
    private boolean zoomEnabled = true, quickScaleEnabled = true;
    private int doubleTapZoomDuration = 500, minimumScaleType = 1, doubleTapZoomDpi = 160;

    public SubsamplingScaleImageView(Context context) {
        this(context, null);
    }

    public SubsamplingScaleImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        detector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onDown(MotionEvent e) {
                return bitmap != null;
            }

            @Override
            public boolean onScroll(MotionEvent e1, MotionEvent e2, float dx, float dy) {
                tx -= dx;
                ty -= dy;
                clamp();
                invalidate();
                return true;
            }

            @Override
            public boolean onSingleTapConfirmed(MotionEvent e) {
                return performClick();
            }

            @Override
            public boolean onDoubleTap(MotionEvent e) {
                if (!zoomEnabled || !quickScaleEnabled) return false;
                float dpiScale = getResources().getDisplayMetrics().densityDpi / (float) Math.max(doubleTapZoomDpi, 1);
                float zoomed = Math.max(minScale * 1.5f, Math.min(dpiScale, minScale * 3f));
                zoomTo(scale > minScale * 1.01f ? minScale : zoomed, e.getX(), e.getY());
                return true;
            }
        });
    }

    public void setImage(ImageSource imageSource, ImageViewState state) {
        bitmap = imageSource.getBitmap();
        pendingState = state;
        reset();
        invalidate();
    }

    private void reset() {
        if (bitmap == null || getWidth() == 0 || getHeight() == 0) return;
        float sx = getWidth() / (float) bitmap.getWidth(), sy = getHeight() / (float) bitmap.getHeight();
        minScale = minimumScaleType == 2 ? Math.max(sx, sy) : Math.min(sx, sy);
        scale = pendingState != null && pendingState.getScale() > 0 ? pendingState.getScale() : minScale;
        float cx = pendingState != null ? pendingState.getCenter().x : bitmap.getWidth() / 2f;
        float cy = pendingState != null ? pendingState.getCenter().y : bitmap.getHeight() / 2f;
        tx = getWidth() / 2f - cx * scale;
        ty = getHeight() / 2f - cy * scale;
        clamp();
    }

    private void clamp() {
        float w = bitmap.getWidth() * scale, h = bitmap.getHeight() * scale;
        tx = w <= getWidth() ? (getWidth() - w) / 2f : Math.min(0, Math.max(getWidth() - w, tx));
        ty = h <= getHeight() ? (getHeight() - h) / 2f : Math.min(0, Math.max(getHeight() - h, ty));
    }

    private void zoomTo(final float target, final float fx, final float fy) {
        final float start = scale, sx = (fx - tx) / scale, sy = (fy - ty) / scale;
        ValueAnimator animator = ValueAnimator.ofFloat(0f, 1f).setDuration(Math.max(doubleTapZoomDuration, 0));
        animator.addUpdateListener(a -> {
            scale = start + (target - start) * (float) a.getAnimatedValue();
            tx = fx - sx * scale;
            ty = fy - sy * scale;
            clamp();
            invalidate();
        });
        animator.start();
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        reset();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (bitmap == null || bitmap.isRecycled()) return;
        matrix.setScale(scale, scale);
        matrix.postTranslate(tx, ty);
        canvas.drawBitmap(bitmap, matrix, paint);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (bitmap != null && getParent() != null) getParent().requestDisallowInterceptTouchEvent(true);
        return detector.onTouchEvent(event) || super.onTouchEvent(event);
    }

    public void setQuickScaleEnabled(boolean quickScaleEnabled) {
        this.quickScaleEnabled = quickScaleEnabled;
    }

    public void setZoomEnabled(boolean zoomEnabled) {
        this.zoomEnabled = zoomEnabled;
    }

    public void setDoubleTapZoomDuration(int durationMs) {
        this.doubleTapZoomDuration = durationMs;
    }

    public void setMinimumScaleType(int scaleType) {
        this.minimumScaleType = scaleType;
        reset();
        invalidate();
    }

    public void setDoubleTapZoomDpi(int dpi) {
        this.doubleTapZoomDpi = dpi;
    }
}
