// Stand-in for MagicIndicator (not served here): the laid-out bounds of one tab title.
package net.lucode.hackware.magicindicator.buildins.commonnavigator.model;

public class PositionData {
    public int mLeft, mTop, mRight, mBottom;
    public int mContentLeft, mContentTop, mContentRight, mContentBottom;

    public int width() {
        return mRight - mLeft;
    }

    public int horizontalCenter() {
        return mLeft + width() / 2;
    }

    public int contentWidth() {
        return mContentRight - mContentLeft;
    }
}
