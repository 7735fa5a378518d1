// Stand-in for Android-PickerView (not served here): year/month/day(/hour/minute/second) wheels kept within a date range.
package com.bigkoo.pickerview.view;

import android.view.View;
import android.widget.NumberPicker;

import com.bigkoo.pickerview.configure.PickerOptions;

import java.util.Calendar;

public class TimePickerView extends BasePickerView {
    private static final int[] FIELDS = {Calendar.YEAR, Calendar.MONTH, Calendar.DAY_OF_MONTH,
            Calendar.HOUR_OF_DAY, Calendar.MINUTE, Calendar.SECOND};
    private static final String[] SUFFIX = {"年", "月", "日", "时", "分", "秒"};
    private final NumberPicker[] pickers = new NumberPicker[6];
    private final Calendar start, end;
    private Calendar current;

    public TimePickerView(PickerOptions pickerOptions) {
        super(pickerOptions);
        start = copy(pickerOptions.startDate, 1900, 0, 1, 0, 0, 0);
        end = copy(pickerOptions.endDate, 2100, 11, 31, 23, 59, 59);
        for (int i = 0; i < 6; i++) {
            pickers[i] = addWheel();
            pickers[i].setVisibility(shown(i) ? View.VISIBLE : View.GONE);
            pickers[i].setOnValueChangedListener((p, o, n) -> {
                current = read();
                write(false);
            });
        }
        setDate(pickerOptions.date);
    }

    private static Calendar copy(Calendar source, int y, int mo, int d, int h, int mi, int s) {
        Calendar c = Calendar.getInstance();
        if (source != null) c.setTimeInMillis(source.getTimeInMillis());
        else c.set(y, mo, d, h, mi, s);
        return c;
    }

    public void setDate(Calendar date) {
        current = Calendar.getInstance();
        if (date != null) current.setTimeInMillis(date.getTimeInMillis());
        write(true);
    }

    private boolean shown(int i) {
        return mPickerOptions.type != null && i < mPickerOptions.type.length && mPickerOptions.type[i];
    }

    private Calendar read() {
        Calendar c = (Calendar) current.clone();
        c.set(Calendar.DAY_OF_MONTH, 1);
        for (int i = 0; i < 6; i++) {
            if (i == 2) continue;
            if (shown(i)) c.set(FIELDS[i], pickers[i].getValue() - (i == 1 ? 1 : 0));
        }
        int day = shown(2) ? pickers[2].getValue() : current.get(Calendar.DAY_OF_MONTH);
        c.set(Calendar.DAY_OF_MONTH, Math.min(day, c.getActualMaximum(Calendar.DAY_OF_MONTH)));
        return c;
    }

    private void write(boolean all) {
        if (current.before(start)) current.setTimeInMillis(start.getTimeInMillis());
        if (current.after(end)) current.setTimeInMillis(end.getTimeInMillis());
        // Only the year wheel follows the start and end dates here, while months always run 1 to
        // 12, days to the month's length and the time wheels over the full day. A value outside
        // the range is clamped back to start or end on the next write. Android-PickerView instead
        // narrows the month and day wheels in the first and last years of the range.
        int[] min = {start.get(Calendar.YEAR), 1, 1, 0, 0, 0};
        int[] max = {end.get(Calendar.YEAR), 12, current.getActualMaximum(Calendar.DAY_OF_MONTH), 23, 59, 59};
        for (int i = 0; i < 6; i++) {
            if (all || (i == 2 && pickers[2].getMaxValue() != max[2])) {
                String[] labels = new String[max[i] - min[i] + 1];
                for (int v = min[i]; v <= max[i]; v++) {
                    labels[v - min[i]] = (i == 0 ? String.valueOf(v) : String.format("%02d", v)) + SUFFIX[i];
                }
                fill(pickers[i], min[i], max[i], labels);
            }
            int value = current.get(FIELDS[i]) + (i == 1 ? 1 : 0);
            if (pickers[i].getValue() != value) pickers[i].setValue(value);
        }
    }

    @Override
    protected void returnData() {
        if (mPickerOptions.timeSelectListener != null) {
            mPickerOptions.timeSelectListener.onTimeSelect(read().getTime(), clickView);
        }
    }
}
