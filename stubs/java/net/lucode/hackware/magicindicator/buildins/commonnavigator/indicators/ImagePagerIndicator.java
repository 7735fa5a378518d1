// Stand-in for MagicIndicator (not served here): a drawable under the selected title that follows the pager.
package net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.view.View;

import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.model.PositionData;

import java.util.List;

public class ImagePagerIndicator extends View implements IPagerIndicator {
    private Drawable mDrawable;
    private List<PositionData> mPositions;
    private int mPosition;
    private float mOffset;

    public ImagePagerIndicator(Context context) {
        super(context);
    }

    public void setImageDrawable(Drawable drawable) {
        mDrawable = drawable;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (mDrawable == null || mPositions == null || mPositions.isEmpty()) return;
        int cur = Math.min(Math.max(mPosition, 0), mPositions.size() - 1);
        int next = Math.min(cur + 1, mPositions.size() - 1);
        float center = mPositions.get(cur).horizontalCenter()
                + (mPositions.get(next).horizontalCenter() - mPositions.get(cur).horizontalCenter()) * mOffset;
        int w = Math.max(mDrawable.getIntrinsicWidth(), 0), h = Math.max(mDrawable.getIntrinsicHeight(), 0);
        int left = (int) (center - w / 2f);
        mDrawable.setBounds(left, getHeight() - h, left + w, getHeight());
        mDrawable.draw(canvas);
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
}
