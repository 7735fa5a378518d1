// Stand-in for MagicIndicator (not served here): wraps a tab title and positions an optional badge view on it.
package net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.badge;

import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;

import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IMeasurablePagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;

public class BadgePagerTitleView extends FrameLayout implements IMeasurablePagerTitleView {
    private IPagerTitleView mInner;
    private View mBadgeView;
    private boolean mAutoCancelBadge = true;
    private BadgeRule mXBadgeRule, mYBadgeRule;

    public BadgePagerTitleView(Context context) {
        super(context);
    }

    @Override
    public void onSelected(int index, int totalCount) {
        if (mInner != null) mInner.onSelected(index, totalCount);
        if (mAutoCancelBadge) setBadgeView(null);
    }

    @Override
    public void onDeselected(int index, int totalCount) {
        if (mInner != null) mInner.onDeselected(index, totalCount);
    }

    @Override
    public void onLeave(int index, int totalCount, float leavePercent, boolean leftToRight) {
        if (mInner != null) mInner.onLeave(index, totalCount, leavePercent, leftToRight);
    }

    @Override
    public void onEnter(int index, int totalCount, float enterPercent, boolean leftToRight) {
        if (mInner != null) mInner.onEnter(index, totalCount, enterPercent, leftToRight);
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        if (mBadgeView == null || !(mInner instanceof View)) return;
        int w = mBadgeView.getMeasuredWidth(), h = mBadgeView.getMeasuredHeight();
        // With no rule, this stub puts the badge in the top-right corner. The library moves a
        // badge only when a rule is set, so an unruled badge stays where the FrameLayout placed
        // it, at the top left.
        int x = mXBadgeRule == null ? getWidth() - w : anchorValue(mXBadgeRule.getAnchor()) + mXBadgeRule.getOffset();
        int y = mYBadgeRule == null ? 0 : anchorValue(mYBadgeRule.getAnchor()) + mYBadgeRule.getOffset();
        mBadgeView.layout(x, y, x + w, y + h);
    }

    private int anchorValue(BadgeAnchor anchor) {
        View inner = (View) mInner;
        switch (anchor) {
            case LEFT: return inner.getLeft();
            case TOP: return inner.getTop();
            case RIGHT: return inner.getRight();
            case BOTTOM: return inner.getBottom();
            case CONTENT_LEFT: return getContentLeft();
            case CONTENT_TOP: return getContentTop();
            case CONTENT_RIGHT: return getContentRight();
            case CONTENT_BOTTOM: return getContentBottom();
            case CENTER_X: return inner.getLeft() + inner.getWidth() / 2;
            default: return inner.getTop() + inner.getHeight() / 2;
        }
    }

    private IMeasurablePagerTitleView measurable() {
        return mInner instanceof IMeasurablePagerTitleView ? (IMeasurablePagerTitleView) mInner : null;
    }

    private View innerView() {
        return mInner instanceof View ? (View) mInner : this;
    }

    @Override
    public int getContentLeft() {
        IMeasurablePagerTitleView m = measurable();
        return m == null ? innerView().getLeft() : innerView().getLeft() + m.getContentLeft();
    }

    @Override
    public int getContentTop() {
        IMeasurablePagerTitleView m = measurable();
        return m == null ? innerView().getTop() : innerView().getTop() + m.getContentTop();
    }

    @Override
    public int getContentRight() {
        IMeasurablePagerTitleView m = measurable();
        return m == null ? innerView().getRight() : innerView().getLeft() + m.getContentRight();
    }

    @Override
    public int getContentBottom() {
        IMeasurablePagerTitleView m = measurable();
        return m == null ? innerView().getBottom() : innerView().getTop() + m.getContentBottom();
    }

    public IPagerTitleView getInnerPagerTitleView() {
        return mInner;
    }

    public void setInnerPagerTitleView(IPagerTitleView innerPagerTitleView) {
        if (mInner == innerPagerTitleView) return;
        if (mInner instanceof View) removeView((View) mInner);
        mInner = innerPagerTitleView;
        if (mInner instanceof View) {
            addView((View) mInner, 0, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT));
        }
    }

    public View getBadgeView() {
        return mBadgeView;
    }

    public void setBadgeView(View badgeView) {
        if (mBadgeView == badgeView) return;
        if (mBadgeView != null) removeView(mBadgeView);
        mBadgeView = badgeView;
        if (badgeView != null) addView(badgeView, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
    }

    public boolean isAutoCancelBadge() {
        return mAutoCancelBadge;
    }

    public void setAutoCancelBadge(boolean autoCancelBadge) {
        mAutoCancelBadge = autoCancelBadge;
    }

    public BadgeRule getXBadgeRule() {
        return mXBadgeRule;
    }

    public void setXBadgeRule(BadgeRule badgeRule) {
        mXBadgeRule = badgeRule;
        requestLayout();
    }

    public BadgeRule getYBadgeRule() {
        return mYBadgeRule;
    }

    public void setYBadgeRule(BadgeRule badgeRule) {
        mYBadgeRule = badgeRule;
        requestLayout();
    }
}
