/*
 * An edit text that draws its content as a row of separate rounded boxes, one per code character,
 * instead of a normal text line. onMeasure splits the width into figures boxes plus margins.
 * onDraw strokes each box and draws the typed characters, or dots, centered inside them. The view
 * also listens to its own text changes to track the length, redraw, and tell an
 * OnCodeChangedListener about input and completion. Selection, copy, paste and context menus are
 * switched off, the cursor is kept hidden, and the style setters rebuild the paints and then
 * redraw.
 */
package com.wq.bdxq.widgets;

import android.view.inputmethod.EditorInfo;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.ActionMode;
import android.view.Menu;
import android.view.MenuItem;
import android.view.WindowManager;

import androidx.appcompat.widget.AppCompatEditText;

import com.wq.bdxq.R;

public class VerificationCodeEditText extends AppCompatEditText implements TextWatcher {
    /**
     * One rectangle is reused for every box in onDraw, so drawing allocates no rectangle per box.
     */
    public RectF boxRect = new RectF();   //位置

    /**
     * onInputChanged fires on every text change with the whole current text. onCompletionChanged
     * fires with true when the length reaches figures, and with false on the first change that
     * takes the length back below it.
     */
    public interface OnCodeChangedListener {
        void onInputChanged(CharSequence text, int start, int before, int count);

        void onCompletionChanged(boolean complete, CharSequence text);
    }

    /**
     * 输入数字的个数
     */
    public int figures;
    /**
     * 当前字符长度
     */
    public int textLength;
    /**
     * 每一个边框的宽度
     */
    public int boxWidth;
    /**
     * 底部横线的高度
     */
    public float bottomLineHeight;
    /**
     * 底部横线选中时的颜色
     */
    public int bottomSelectedColor;
    /**
     * 底部横线没选中时的颜色
     */
    public int bottomNormalColor;
    /**
     * 选中时背景颜色
     */
    public int selectedBackgroundColor;
    /**
     * 没选中时背景颜色
     */
    public int normalBackgroundColor;
    /**
     * 框间距离
     */
    public int verCodeMargin;
    /**
     * 边框圆角半径
     */
    public int cornerRadius;
    /**
     * This is half the stroke width. Boxes are pulled in by this much because a stroke is centered
     * on its path, and this keeps it from being cut off at the view edges.
     */
    public float strokeInset;
    /**
     * When true, each character is drawn as a filled dot instead of its glyph.
     */
    public boolean secureTextEntry;
    public Paint selectedLinePaint;
    public Paint normalLinePaint;
    public Paint selectedBackgroundPaint;
    public Paint normalBackgroundPaint;
    /**
     * May be null, and every use checks it first.
     */
    public OnCodeChangedListener codeChangedListener;
    /**
     * 验证码是否输入完全
     */
    public boolean codeFull;

    /**
     * Width in pixels of the default display, which onMeasure uses when the width is not exact.
     */
    public static int getScreenWidth(Context context) {
        DisplayMetrics dm = new DisplayMetrics();
        WindowManager wm = (WindowManager) context.getSystemService(
                Context.WINDOW_SERVICE);
        wm.getDefaultDisplay().getMetrics(dm);
        return dm.widthPixels;
    }

    public VerificationCodeEditText(Context context) {
        this(context, null);
    }

    public VerificationCodeEditText(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * initCodeLength must run before initPaints, because the paints copy the colors and stroke
     * width it sets. The code length defaults to 6 when the attribute is missing. The view then
     * registers itself as its own TextWatcher.
     */
    public VerificationCodeEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.initEditBehavior();
        this.textLength = 0;
        this.boxWidth = 0;
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.VerificationCodeEditText);
        int codeLength = typedArray.getInt(R.styleable.VerificationCodeEditText_codeLength, 6);
        this.secureTextEntry = typedArray.getBoolean(R.styleable.VerificationCodeEditText_isSecureTextEntry, false);
        typedArray.recycle();
        this.initCodeLength(codeLength);
        this.initPaints();
        this.setFocusableInTouchMode(true);
        super.addTextChangedListener(this);
    }

    /**
     * The cast rounds toward zero. For example, 10dp at density 2.75 is 27.5, which becomes 27
     * pixels.
     */
    public final int dpToPx(float dp) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp,
                this.getResources().getDisplayMetrics());
    }

    /**
     * Takes a color resource id, not a color value, so every setter that calls this expects an id.
     */
    public final int resolveColor(int color) {
        return this.getResources().getColor(color);
    }

    /**
     * Turns off long press, text selection and the selection action mode. Because
     * onCreateActionMode returns false, that mode never starts. IME_FLAG_NO_EXTRACT_UI keeps the
     * keyboard from opening its full-screen edit area.
     */
    public final void initEditBehavior() {
        this.setLongClickable(false);
        this.setTextIsSelectable(false);
        this.setCustomSelectionActionModeCallback(new ActionMode.Callback() {
            public boolean onCreateActionMode(ActionMode action, Menu menu) {
                return false;
            }

            public boolean onPrepareActionMode(ActionMode mode, Menu menu) {
                return false;
            }

            public boolean onActionItemClicked(ActionMode mode, MenuItem item) {
                return false;
            }

            public void onDestroyActionMode(ActionMode mode) {
            }
        });
        this.setImeOptions(EditorInfo.IME_FLAG_NO_EXTRACT_UI);
    }

    /**
     * Sets the length limit and resets the margin, colors, stroke width and corner radius to their
     * defaults, so calling it later throws away values set through the setters. Example: at
     * density 3 the margin is 30 px, the stroke is 3 px and the inset is 1.5 px.
     */
    public final void initCodeLength(int length) {
        this.figures = length;
        this.setFilters(new InputFilter[]{new InputFilter.LengthFilter(this.figures)});
        this.verCodeMargin = this.dpToPx(10.0F);
        this.bottomSelectedColor = Color.parseColor("#FF8278");
        this.bottomNormalColor = -16777216;
        this.bottomLineHeight = (float) this.dpToPx(1.0F);
        this.normalBackgroundColor = Color.parseColor("#CCCCCC");
        this.selectedBackgroundColor = Color.parseColor("#CCCCCC");
        this.cornerRadius = this.dpToPx(6.0F);
        this.strokeInset = this.bottomLineHeight / 2.0F;
    }

    /**
     * The two background paints stroke the box outlines at the stroke width. Both default to the
     * same gray, so the selected box only looks different after setSelectedBackgroundColor is
     * called. Each call creates new Paint objects.
     */
    public final void initPaints() {
        this.selectedBackgroundPaint = new Paint();
        this.selectedBackgroundPaint.setColor(this.selectedBackgroundColor);
        this.selectedBackgroundPaint.setAntiAlias(true);
        this.selectedBackgroundPaint.setStyle(Paint.Style.STROKE);
        this.selectedBackgroundPaint.setStrokeCap(Paint.Cap.ROUND);
        this.selectedBackgroundPaint.setStrokeWidth(this.bottomLineHeight);
        this.normalBackgroundPaint = new Paint();
        this.normalBackgroundPaint.setColor(this.normalBackgroundColor);
        this.normalBackgroundPaint.setAntiAlias(true);
        this.normalBackgroundPaint.setStyle(Paint.Style.STROKE);
        this.normalBackgroundPaint.setStrokeCap(Paint.Cap.ROUND);
        this.normalBackgroundPaint.setStrokeWidth(this.bottomLineHeight);
        this.selectedLinePaint = new Paint();
        this.normalLinePaint = new Paint();
        this.selectedLinePaint.setColor(this.bottomSelectedColor);
        this.normalLinePaint.setColor(this.bottomNormalColor);
        this.selectedLinePaint.setStrokeWidth(this.bottomLineHeight);
        this.normalLinePaint.setStrokeWidth(this.bottomLineHeight);
    }

    // 屏蔽所有上下文菜单操作（复制、粘贴等）
    public boolean onTextContextMenuItem(int id) {
        // Returning true tells TextView the item was handled, so the action itself never runs.
        return true;
    }

    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int widthSize;
        int widthMode = MeasureSpec.getMode(widthMeasureSpec);
        widthSize = MeasureSpec.getSize(widthMeasureSpec);
        // Unless the width is exact, the view takes the full screen width.
        if (widthMode != MeasureSpec.EXACTLY) {
            widthSize = getScreenWidth(this.getContext());
        }
        // Each box gets an equal share of the width left after figures - 1 margins. Example: 1080
        // px, 6 figures and a 30 px margin give (1080 - 150) / 6 = 155 px per box.
        this.boxWidth = (widthSize - this.verCodeMargin * (this.figures - 1)) / this.figures;
        int heightMode = MeasureSpec.getMode(heightMeasureSpec);
        int heightSize = MeasureSpec.getSize(heightMeasureSpec);
        // Without an exact height the view is one box tall, so the boxes come out square.
        if (heightMode != MeasureSpec.EXACTLY) {
            heightSize = this.boxWidth;
        }
        this.setMeasuredDimension(widthSize, heightSize);
    }

    public void onDraw(Canvas canvas) {
        this.textLength = this.getText().length();
        // This is the box width minus the horizontal padding. Boxes step by this width plus the
        // margin, so padding narrows every box rather than indenting the row.
        int contentWidth = this.boxWidth - this.getPaddingLeft() - this.getPaddingRight();
        int contentHeight = (this.getMeasuredHeight() - this.getPaddingTop() - this.getPaddingBottom());
        //绘制框边框
        for (int i = 0; i < this.figures; ++i) {
            canvas.save();
            float start = (float) (contentWidth * i) + this.verCodeMargin * i;// 每个边框起点的横坐标位置
            float left = start + this.strokeInset;
            float top = this.strokeInset;
            float right = (float) contentWidth + start - this.strokeInset;
            // This value is the bottom edge of the box, inset by the same amount as the other
            // sides.
            float height = (float) contentHeight - this.strokeInset;
            // The box at index textLength, which is the next empty slot, uses the selected paint.
            // When all figures are filled, no box matches.
            if (i == this.textLength) {
                boxRect.set(left, top, right, height);
                canvas.drawRoundRect(boxRect, cornerRadius, cornerRadius, this.selectedBackgroundPaint);
            } else {
                boxRect.set(left, top, right, height);
                canvas.drawRoundRect(boxRect, cornerRadius, cornerRadius, this.normalBackgroundPaint);
            }
            canvas.restore();
        }

        String code = this.getText().toString();
        int codeLength = code.length();
        //绘制所输入内容
        for (int i = 0; i < codeLength; i++) {
            canvas.save();
            // This is the center of box i. contentWidth / 2 is integer division, so for an odd
            // width the center sits half a pixel to the left.
            float startX = contentWidth / 2 + (float) (contentWidth * i) + this.verCodeMargin * i;
            // This changes the view's own text paint, so the alignment, color and fill style set
            // here stay on that paint.
            Paint textPaint = this.getPaint();
            textPaint.setTextAlign(Paint.Align.CENTER);
            textPaint.setColor(this.getCurrentTextColor());
            Paint.FontMetrics fm = textPaint.getFontMetrics();
            if (this.secureTextEntry) {
                textPaint.setStyle(Paint.Style.FILL);
                // The dot radius is 18 raw pixels and is not scaled by density.
                canvas.drawCircle(startX, (float) contentHeight / 2, 18F, textPaint);
            } else {
                String codeSub = String.valueOf(code.charAt(i));
                // This baseline centers the glyph box vertically, and fm.top is negative. Example:
                // contentHeight 150, top -40 and bottom 10 give (150 - 10 - 40) / 2 + 40 = 90.
                canvas.drawText(codeSub, startX, ((float) contentHeight - fm.bottom + fm.top) / 2 - fm.top, textPaint);
            }
            canvas.restore();
        }
    }

    public void afterTextChanged(Editable s) {
        this.textLength = this.getText().length();
        this.postInvalidate();
        // Completion is reported with true on every change that leaves the text at full length,
        // including replacing one character.
        if (this.getText().length() == this.figures) {
            this.codeFull = true;
            if (this.codeChangedListener != null) {
                this.codeChangedListener.onCompletionChanged(true, this.getText());
            }
        } else if (this.getText().length() > this.figures) {
            // Trims everything past figures. The delete fires this watcher again with the
            // shortened text.
            this.getText().delete(this.figures, this.getText().length());
        } else if (this.codeFull) {
            this.codeFull = false;
            if (this.codeChangedListener != null) {
                this.codeChangedListener.onCompletionChanged(false, this.getText());
            }
        }
    }

    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        this.textLength = this.getText().length();
        // postInvalidate may be called from any thread and schedules onDraw.
        this.postInvalidate();
    }

    public void onTextChanged(CharSequence s, int start, int before, int count) {
        this.textLength = this.getText().length();
        this.postInvalidate();
        if (this.codeChangedListener != null) {
            // Passes the view's current text rather than s, while start, before and count are
            // forwarded unchanged.
            this.codeChangedListener.onInputChanged(this.getText(), start, before, count);
        }
    }

    public boolean isSuggestionAllowed() {
        // Suggestions are reported as not allowed, and the methods below do the same for paste,
        // cut, copy, select all and undo.
        return false;
    }

    public boolean isPasteAllowed() {
        return false;
    }

    public boolean isCutAllowed() {
        return false;
    }

    public boolean isCopyAllowed() {
        return false;
    }

    public boolean isSelectAllAllowed() {
        return false;
    }

    public boolean isUndoAllowed() {
        return false;
    }

    public final void setCursorVisible(boolean show) {
        // Ignores show and always passes false, so the cursor stays hidden.
        super.setCursorVisible(false);
    }

    public void setBottomLineHeight(int bottomLineHeight) {
        // The value is in pixels. The inset and the paints' stroke width both depend on it, so
        // both are recomputed.
        this.bottomLineHeight = (float) bottomLineHeight;
        this.strokeInset = this.bottomLineHeight / 2.0F;
        this.initPaints();
        this.postInvalidate();
    }

    public void setBottomSelectedColor(int bottomSelectedColor) {
        // Expects a color resource id, which resolveColor turns into a color.
        this.bottomSelectedColor = this.resolveColor(bottomSelectedColor);
        this.initPaints();
        this.postInvalidate();
    }

    public void setBottomNormalColor(int bottomNormalColor) {
        this.bottomNormalColor = this.resolveColor(bottomNormalColor);
        this.initPaints();
        this.postInvalidate();
    }

    public void setFigures(int figures) {
        this.figures = figures;
        // Only the length limit changes here. boxWidth is computed in onMeasure.
        this.setFilters(new InputFilter[]{new InputFilter.LengthFilter(this.figures)});
        this.postInvalidate();
    }

    public void setVerCodeMargin(int verCodeMargin) {
        // onMeasure and onDraw both read this value when laying out the boxes.
        this.verCodeMargin = verCodeMargin;
        this.postInvalidate();
    }

    public void setOnVerificationCodeChangedListener(OnCodeChangedListener listener) {
        // Passing null stops all callbacks.
        this.codeChangedListener = listener;
    }

    public void setSelectedBackgroundColor(int selectedBackgroundColor) {
        // Takes a resource id. This paint strokes the box at the next empty slot.
        this.selectedBackgroundColor = this.resolveColor(selectedBackgroundColor);
        this.initPaints();
        this.postInvalidate();
    }
}
