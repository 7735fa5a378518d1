// Stand-in for zhpan viewpagerindicator (not served here): colours, sizes and state of a page indicator.
package com.zhpan.indicator.option;

public class IndicatorOptions {
    private int normalSliderColor = 0x88FFFFFF;
    private int checkedSliderColor = 0xFFFFFFFF;
    /**
     * Widths, height and gap all start at 0 in this stub, while the library's options give the
     * slider widths and gap a non-zero, dp-based default.
     */
    private float normalSliderWidth, checkedSliderWidth, sliderHeight, sliderGap;
    private int pageSize, currentPosition;
    private float slideProgress;

    public void setSliderColor(int normalColor, int checkedColor) {
        normalSliderColor = normalColor;
        checkedSliderColor = checkedColor;
    }

    public int getNormalSliderColor() {
        return normalSliderColor;
    }

    public int getCheckedSliderColor() {
        return checkedSliderColor;
    }

    public void setSliderWidth(float normalWidth, float checkedWidth) {
        normalSliderWidth = normalWidth;
        checkedSliderWidth = checkedWidth;
    }

    public float getNormalSliderWidth() {
        return normalSliderWidth;
    }

    public float getCheckedSliderWidth() {
        return checkedSliderWidth;
    }

    public float getSliderHeight() {
        return sliderHeight;
    }

    public void setSliderHeight(float sliderHeight) {
        this.sliderHeight = sliderHeight;
    }

    public float getSliderGap() {
        return sliderGap;
    }

    public void setSliderGap(float sliderGap) {
        this.sliderGap = sliderGap;
    }

    public int getPageSize() {
        return pageSize;
    }

    public void setPageSize(int pageSize) {
        this.pageSize = pageSize;
    }

    public int getCurrentPosition() {
        return currentPosition;
    }

    public void setCurrentPosition(int currentPosition) {
        this.currentPosition = currentPosition;
    }

    public float getSlideProgress() {
        return slideProgress;
    }

    public void setSlideProgress(float slideProgress) {
        this.slideProgress = slideProgress;
    }
}
