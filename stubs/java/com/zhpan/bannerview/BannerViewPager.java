// Stand-in for BannerViewPager (not served here): an auto-turning ViewPager2 banner with a dot indicator.
package com.zhpan.bannerview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.viewpager2.widget.ViewPager2;

import com.zhpan.indicator.option.IndicatorOptions;

import java.util.List;

public class BannerViewPager<T> extends RelativeLayout {
    /**
     * The page turns every 3000 ms and this stub offers no way to change that, while the library's
     * interval can be set by the caller.
     */
    private static final long INTERVAL = 3000;
    private final ViewPager2 mViewPager;
    private final IndicatorView mIndicator;
    private final IndicatorOptions mOptions = new IndicatorOptions();
    private final Handler mHandler = new Handler(Looper.getMainLooper());
    private BaseBannerAdapter<T> mAdapter;
    private boolean mLooping;
    private final Runnable mTurn = new Runnable() {
        @Override
        public void run() {
            int size = mAdapter == null ? 0 : mAdapter.getItemCount();
            if (size > 1) {
                int next = (mViewPager.getCurrentItem() + 1) % size;
                // On the wrap from the last page back to page 0 this stub jumps without animation,
                // while the library by default loops endlessly and keeps sliding forward.
                mViewPager.setCurrentItem(next, next != 0);
                mHandler.postDelayed(this, INTERVAL);
            }
        }
    };

    public BannerViewPager(Context context) {
        this(context, null);
    }

    public BannerViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
        float density = getResources().getDisplayMetrics().density;
        mOptions.setSliderWidth(8 * density, 8 * density);
        mOptions.setSliderHeight(8 * density);
        mOptions.setSliderGap(6 * density);
        mViewPager = new ViewPager2(context);
        addView(mViewPager, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        mIndicator = new IndicatorView(context);
        LayoutParams lp = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        lp.addRule(ALIGN_PARENT_BOTTOM);
        lp.addRule(CENTER_HORIZONTAL);
        lp.bottomMargin = (int) (10 * density);
        addView(mIndicator, lp);
        mViewPager.registerOnPageChangeCallback(new ViewPager2.OnPageChangeCallback() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                mOptions.setCurrentPosition(position);
                mOptions.setSlideProgress(positionOffset);
                mIndicator.invalidate();
            }
        });
    }

    public BannerViewPager<T> setAdapter(BaseBannerAdapter<T> adapter) {
        mAdapter = adapter;
        return this;
    }

    public BaseBannerAdapter<T> getAdapter() {
        return mAdapter;
    }

    public BannerViewPager<T> setLifecycleRegistry(Lifecycle lifecycle) {
        lifecycle.addObserver((LifecycleEventObserver) (source, event) -> {
            if (event == Lifecycle.Event.ON_RESUME) startLoop();
            else if (event == Lifecycle.Event.ON_PAUSE || event == Lifecycle.Event.ON_DESTROY) stopLoop();
        });
        return this;
    }

    public BannerViewPager<T> setIndicatorSliderColor(int normalColor, int checkedColor) {
        mOptions.setSliderColor(normalColor, checkedColor);
        mIndicator.invalidate();
        return this;
    }

    public BannerViewPager<T> setIndicatorSliderRadius(int radius) {
        mOptions.setSliderWidth(radius * 2f, radius * 2f);
        mOptions.setSliderHeight(radius * 2f);
        mIndicator.requestLayout();
        return this;
    }

    public void create(List<T> data) {
        if (mAdapter == null) throw new IllegalStateException("You must set adapter for BannerViewPager");
        mAdapter.setData(data);
        mViewPager.setAdapter(mAdapter);
        mOptions.setPageSize(mAdapter.getItemCount());
        mIndicator.setVisibility(mAdapter.getItemCount() > 1 ? VISIBLE : GONE);
        mIndicator.requestLayout();
        startLoop();
    }

    public void startLoop() {
        stopLoop();
        mLooping = true;
        mHandler.postDelayed(mTurn, INTERVAL);
    }

    public void stopLoop() {
        mLooping = false;
        mHandler.removeCallbacks(mTurn);
    }

    public int getCurrentItem() {
        return mViewPager.getCurrentItem();
    }

    @Override
    protected void onDetachedFromWindow() {
        mHandler.removeCallbacks(mTurn);
        super.onDetachedFromWindow();
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        if (mLooping) startLoop();
    }

    private class IndicatorView extends View {
        private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

        IndicatorView(Context context) {
            super(context);
        }

        @Override
        protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
            int n = mOptions.getPageSize();
            float w = n * mOptions.getNormalSliderWidth() + Math.max(n - 1, 0) * mOptions.getSliderGap();
            setMeasuredDimension((int) Math.ceil(w), (int) Math.ceil(mOptions.getSliderHeight()));
        }

        @Override
        protected void onDraw(Canvas canvas) {
            float d = mOptions.getNormalSliderWidth(), r = d / 2f;
            int current = mOptions.getCurrentPosition();
            if (mOptions.getSlideProgress() > 0.5f) current = (current + 1) % Math.max(mOptions.getPageSize(), 1);
            for (int i = 0; i < mOptions.getPageSize(); i++) {
                mPaint.setColor(i == current ? mOptions.getCheckedSliderColor() : mOptions.getNormalSliderColor());
                canvas.drawCircle(r + i * (d + mOptions.getSliderGap()), getHeight() / 2f, r, mPaint);
            }
        }
    }
}
