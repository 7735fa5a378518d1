// Stand-in for MagicIndicator (not served here): a line under the selected title that follows the pager.
package net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators;

import android.animation.ArgbEvaluator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.view.View;

import net.lucode.hackware.magicindicator.buildins.UIUtil;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.model.PositionData;

import java.util.Arrays;
import java.util.List;

public class LinePagerIndicator extends View implements IPagerIndicator {
    public static final int MODE_MATCH_EDGE = 0;
    public static final int MODE_WRAP_CONTENT = 1;
    public static final int MODE_EXACTLY = 2;
    private int mMode = MODE_MATCH_EDGE;
    private float mYOffset, mXOffset, mRoundRadius;
    private float mLineHeight, mLineWidth;
    private List<Integer> mColors;
    private List<PositionData> mPositions;
    private int mPosition;
    private float mOffset;
    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF mRect = new RectF();
    private final ArgbEvaluator mArgb = new ArgbEvaluator();

    public LinePagerIndicator(Context context) {
        super(context);
        mLineHeight = UIUtil.dip2px(context, 3);
        mLineWidth = UIUtil.dip2px(context, 10);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (mPositions == null || mPositions.isEmpty()) return;
        int cur = Math.min(Math.max(mPosition, 0), mPositions.size() - 1);
        int next = Math.min(cur + 1, mPositions.size() - 1);
        PositionData a = mPositions.get(cur), b = mPositions.get(next);
        float l1, r1, l2, r2;
        if (mMode == MODE_EXACTLY) {
            l1 = a.horizontalCenter() - mLineWidth / 2; r1 = l1 + mLineWidth;
            l2 = b.horizontalCenter() - mLineWidth / 2; r2 = l2 + mLineWidth;
        } else if (mMode == MODE_WRAP_CONTENT) {
            l1 = a.mContentLeft + mXOffset; r1 = a.mContentRight - mXOffset;
            l2 = b.mContentLeft + mXOffset; r2 = b.mContentRight - mXOffset;
        } else {
            l1 = a.mLeft + mXOffset; r1 = a.mRight - mXOffset;
            l2 = b.mLeft + mXOffset; r2 = b.mRight - mXOffset;
        }
        if (mColors != null && !mColors.isEmpty()) {
            int c1 = mColors.get(cur % mColors.size()), c2 = mColors.get(next % mColors.size());
            mPaint.setColor((Integer) mArgb.evaluate(mOffset, c1, c2));
        }
        // Both edges move linearly with the offset in this stub; the library passes the left and
        // right edges through start and end interpolators, which are linear by default but can be
        // replaced.
        mRect.set(l1 + (l2 - l1) * mOffset, getHeight() - mLineHeight - mYOffset,
                r1 + (r2 - r1) * mOffset, getHeight() - mYOffset);
        canvas.drawRoundRect(mRect, mRoundRadius, mRoundRadius, mPaint);
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        mPosition = position;
        mOffset = positionOffset;
        invalidate();
    }

    @Override
    public void onPageSelected(int position) {
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }

    @Override
    public void onPositionDataProvide(List<PositionData> dataList) {
        mPositions = dataList;
        invalidate();
    }

    public int getMode() {
        return mMode;
    }

    public void setMode(int mode) {
        mMode = mode;
        invalidate();
    }

    public float getYOffset() {
        return mYOffset;
    }

    public void setYOffset(float yOffset) {
        mYOffset = yOffset;
    }

    public float getXOffset() {
        return mXOffset;
    }

    public void setXOffset(float xOffset) {
        mXOffset = xOffset;
    }

    public float getRoundRadius() {
        return mRoundRadius;
    }

    public void setRoundRadius(float roundRadius) {
        mRoundRadius = roundRadius;
    }

    public float getLineHeight() {
        return mLineHeight;
    }

    public void setLineHeight(float lineHeight) {
        mLineHeight = lineHeight;
    }

    public float getLineWidth() {
        return mLineWidth;
    }

    public void setLineWidth(float lineWidth) {
        mLineWidth = lineWidth;
    }

    public List<Integer> getColors() {
        return mColors;
    }

    public void setColors(Integer... colors) {
        mColors = Arrays.asList(colors);
    }
}
