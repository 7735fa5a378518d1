// Stand-in for ZoomPreviewPicture (not served here): preview ImageView; double tap zooms 2x at the tap point, single tap clicks.
package com.previewlibrary.wight;

import android.content.Context;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.widget.ImageView;

/**
 * Unlike the library's view, which builds on PhotoView, this stub has no pinch zoom or drag, and
 * double tap only toggles 2x view scaling.
 */
public class SmoothImageView extends ImageView {
    private final GestureDetector mDetector;

    public SmoothImageView(Context context) {
        this(context, null);
    }

    public SmoothImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mDetector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onDown(MotionEvent e) {
                return true;
            }

            @Override
            public boolean onSingleTapConfirmed(MotionEvent e) {
                return performClick();
            }

            @Override
            public boolean onDoubleTap(MotionEvent e) {
                boolean zoomIn = getScaleX() <= 1f;
                setPivotX(e.getX());
                setPivotY(e.getY());
                animate().scaleX(zoomIn ? 2f : 1f).scaleY(zoomIn ? 2f : 1f).setDuration(200).start();
                return true;
            }
        });
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        return mDetector.onTouchEvent(event) || super.onTouchEvent(event);
    }
}
