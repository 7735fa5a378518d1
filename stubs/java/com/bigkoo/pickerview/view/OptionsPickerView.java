// Stand-in for Android-PickerView (not served here): one or two linked option wheels.
package com.bigkoo.pickerview.view;

import android.widget.NumberPicker;

import com.bigkoo.pickerview.configure.PickerOptions;

import java.util.Collections;
import java.util.List;

public class OptionsPickerView<T> extends BasePickerView {
    private List<T> options1 = Collections.emptyList();
    private List<List<T>> options2;
    private final NumberPicker wheel1, wheel2;

    public OptionsPickerView(PickerOptions pickerOptions) {
        super(pickerOptions);
        wheel1 = addWheel();
        wheel2 = addWheel();
        wheel2.setVisibility(android.view.View.GONE);
        wheel1.setOnValueChangedListener((p, oldVal, newVal) -> fillSecond(0));
    }

    private static <E> String[] labels(List<E> items) {
        String[] out = new String[items.size()];
        for (int i = 0; i < out.length; i++) out[i] = String.valueOf(items.get(i));
        return out;
    }

    private void fillSecond(int index) {
        if (options2 == null) return;
        int i1 = wheel1.getValue();
        List<T> items = i1 < options2.size() && options2.get(i1) != null ? options2.get(i1) : Collections.<T>emptyList();
        fill(wheel2, 0, items.size() - 1, labels(items));
        wheel2.setValue(Math.max(0, Math.min(index, items.size() - 1)));
    }

    public void setPicker(List<T> optionsItems) {
        setPicker(optionsItems, null);
    }

    public void setPicker(List<T> options1Items, List<List<T>> options2Items) {
        options1 = options1Items == null ? Collections.<T>emptyList() : options1Items;
        options2 = options2Items;
        fill(wheel1, 0, options1.size() - 1, labels(options1));
        wheel2.setVisibility(options2 == null ? android.view.View.GONE : android.view.View.VISIBLE);
        fillSecond(0);
    }

    public void setSelectOptions(int option1) {
        setSelectOptions(option1, 0);
    }

    public void setSelectOptions(int option1, int option2) {
        wheel1.setValue(Math.max(0, Math.min(option1, options1.size() - 1)));
        fillSecond(option2);
    }

    @Override
    protected void returnData() {
        if (mPickerOptions.optionsSelectListener == null || options1.isEmpty()) return;
        int o2 = options2 == null ? 0 : wheel2.getValue();
        mPickerOptions.optionsSelectListener.onOptionsSelect(wheel1.getValue(), o2, 0, clickView);
    }
}
