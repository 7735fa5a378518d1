// Stand-in for SwitchView (not served here): an on/off toggle; a tap asks the listener, which confirms with toggleSwitch.
package com.github.iielse.switchbutton;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

public class SwitchView extends View {
    private boolean opened;
    private float progress;
    private ValueAnimator animator;
    private OnStateChangedListener listener;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF rect = new RectF();

    public interface OnStateChangedListener {
        void toggleToOn(SwitchView view);

        void toggleToOff(SwitchView view);
    }

    public SwitchView(Context context) {
        this(context, null);
    }

    public SwitchView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setClickable(true);
        setOnClickListener(v -> {
            if (listener == null) toggleSwitch(!opened);
            else if (opened) listener.toggleToOff(this);
            else listener.toggleToOn(this);
        });
    }

    public boolean isOpened() {
        return opened;
    }

    public void setOpened(boolean isOpened) {
        if (animator != null) animator.cancel();
        opened = isOpened;
        progress = isOpened ? 1f : 0f;
        invalidate();
    }

    public void toggleSwitch(boolean isOpened) {
        if (animator != null) animator.cancel();
        opened = isOpened;
        animator = ValueAnimator.ofFloat(progress, isOpened ? 1f : 0f).setDuration(200);
        animator.addUpdateListener(a -> {
            progress = (float) a.getAnimatedValue();
            invalidate();
        });
        animator.start();
    }

    public void setOnStateChangedListener(OnStateChangedListener listener) {
        this.listener = listener;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        float d = getResources().getDisplayMetrics().density;
        setMeasuredDimension(resolveSize((int) (52 * d), widthMeasureSpec), resolveSize((int) (30 * d), heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float w = getWidth(), h = getHeight(), r = h / 2f, pad = h * 0.08f;
        int off = 0xFFE5E5E5, on = 0xFF4EBB7F;
        int color = progress >= 1f ? on : progress <= 0f ? off : blend(off, on, progress);
        paint.setColor(color);
        rect.set(0, 0, w, h);
        canvas.drawRoundRect(rect, r, r, paint);
        paint.setColor(0xFFFFFFFF);
        float cx = r + (w - 2 * r) * progress;
        canvas.drawCircle(cx, r, r - pad, paint);
    }

    private static int blend(int from, int to, float f) {
        int a = (int) (((from >>> 24) & 0xFF) * (1 - f) + ((to >>> 24) & 0xFF) * f);
        int rr = (int) (((from >> 16) & 0xFF) * (1 - f) + ((to >> 16) & 0xFF) * f);
        int g = (int) (((from >> 8) & 0xFF) * (1 - f) + ((to >> 8) & 0xFF) * f);
        int b = (int) ((from & 0xFF) * (1 - f) + (to & 0xFF) * f);
        return (a << 24) | (rr << 16) | (g << 8) | b;
    }
}
