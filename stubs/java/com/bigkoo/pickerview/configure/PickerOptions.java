// Stand-in for Android-PickerView (not served here): the settings a builder collects for a picker.
package com.bigkoo.pickerview.configure;

import android.content.Context;
import android.graphics.Color;

import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;

import java.util.Calendar;

public class PickerOptions {
    public Context context;
    public OnOptionsSelectListener optionsSelectListener;
    public OnTimeSelectListener timeSelectListener;
    public boolean[] type = {true, true, true, false, false, false};
    public Calendar date, startDate, endDate;
    public String textContentConfirm = "确定", textContentCancel = "取消";
    public int textColorConfirm = 0xFF057DFF, textColorCancel = 0xFF057DFF;
    public int bgColorWheel = Color.WHITE, bgColorTitle = 0xFFF5F5F5, outSideColor = 0;
    public int textColorCenter = 0xFF2A2A2A;
    public int textSizeSubmitCancel = 17, textSizeContent = 18;
    public int itemsVisibleCount = 9;
    public float lineSpacingMultiplier = 1.6f;
    public boolean isDialog, isAlphaGradient, cancelable = true;
}
