// Stand-in for Android-PickerView (not served here): bottom dialog with a cancel/confirm bar above the wheels.
package com.bigkoo.pickerview.view;

import android.app.Dialog;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.NumberPicker;
import android.widget.TextView;

import com.bigkoo.pickerview.configure.PickerOptions;

public abstract class BasePickerView {
    protected final PickerOptions mPickerOptions;
    protected final Context context;
    protected final LinearLayout contentContainer;
    protected final LinearLayout wheels;
    protected View clickView;
    private final Dialog mDialog;

    protected BasePickerView(PickerOptions options) {
        mPickerOptions = options;
        context = options.context;
        float d = context.getResources().getDisplayMetrics().density;
        FrameLayout root = new FrameLayout(context);
        root.setBackgroundColor(options.outSideColor);
        contentContainer = new LinearLayout(context);
        contentContainer.setOrientation(LinearLayout.VERTICAL);
        contentContainer.setBackgroundColor(options.bgColorWheel);
        root.addView(contentContainer, new FrameLayout.LayoutParams(-1, -2, Gravity.BOTTOM));
        LinearLayout bar = new LinearLayout(context);
        bar.setGravity(Gravity.CENTER_VERTICAL);
        bar.setBackgroundColor(options.bgColorTitle);
        contentContainer.addView(bar, new LinearLayout.LayoutParams(-1, (int) (44 * d)));
        TextView cancel = button(options.textContentCancel, options.textColorCancel, d);
        cancel.setOnClickListener(v -> dismiss());
        bar.addView(cancel);
        bar.addView(new View(context), new LinearLayout.LayoutParams(0, 1, 1f));
        TextView submit = button(options.textContentConfirm, options.textColorConfirm, d);
        submit.setOnClickListener(v -> {
            returnData();
            dismiss();
        });
        bar.addView(submit);
        wheels = new LinearLayout(context);
        wheels.setGravity(Gravity.CENTER);
        contentContainer.addView(wheels, new LinearLayout.LayoutParams(-1, -2));
        mDialog = new Dialog(context);
        mDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        mDialog.setContentView(root);
        mDialog.setCancelable(options.cancelable);
        mDialog.setCanceledOnTouchOutside(options.cancelable);
        Window window = mDialog.getWindow();
        if (window != null) {
            window.setBackgroundDrawable(new ColorDrawable(0));
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            window.setGravity(Gravity.BOTTOM);
        }
    }

    private TextView button(String text, int color, float d) {
        TextView tv = new TextView(context);
        tv.setText(text);
        tv.setTextColor(color);
        tv.setTextSize(TypedValue.COMPLEX_UNIT_SP, mPickerOptions.textSizeSubmitCancel);
        tv.setGravity(Gravity.CENTER);
        tv.setPadding((int) (16 * d), 0, (int) (16 * d), 0);
        tv.setLayoutParams(new LinearLayout.LayoutParams(-2, -1));
        return tv;
    }

    protected NumberPicker addWheel() {
        NumberPicker picker = new NumberPicker(context);
        picker.setDescendantFocusability(ViewGroup.FOCUS_BLOCK_DESCENDANTS);
        picker.setWrapSelectorWheel(false);
        picker.setVerticalFadingEdgeEnabled(mPickerOptions.isAlphaGradient);
        if (Build.VERSION.SDK_INT >= 29) {
            picker.setTextColor(mPickerOptions.textColorCenter);
            picker.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP,
                    mPickerOptions.textSizeContent, context.getResources().getDisplayMetrics()));
        }
        wheels.addView(picker, new LinearLayout.LayoutParams(0, -2, 1f));
        return picker;
    }

    protected static void fill(NumberPicker picker, int min, int max, String[] labels) {
        picker.setDisplayedValues(null);
        picker.setMinValue(min);
        picker.setMaxValue(Math.max(max, min));
        picker.setDisplayedValues(labels.length == 0 ? new String[]{""} : labels);
    }

    protected abstract void returnData();

    public Dialog getDialog() {
        return mDialog;
    }

    public ViewGroup getDialogContainerLayout() {
        return contentContainer;
    }

    public void show(View v) {
        clickView = v;
        show();
    }

    public void show() {
        mDialog.show();
    }

    public boolean isShowing() {
        return mDialog.isShowing();
    }

    public void dismiss() {
        mDialog.dismiss();
    }
}
