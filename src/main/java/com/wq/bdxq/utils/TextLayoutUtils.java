/*
 * Rebuilds a TextView's text layout off-screen, so code can measure how many lines the text takes
 * at a given width. Two factories copy the view's text, paint, alignment, spacing, padding and
 * ellipsis into a StaticLayout. One uses the older constructor, and the other uses
 * StaticLayout.Builder, which needs API 23 or later. getLimitedLineCount lays the text out through
 * the builder after removing the view's horizontal padding.
 */
package com.wq.bdxq.utils;

import android.os.Build;
import android.text.Layout;
import android.text.StaticLayout;
import android.text.TextDirectionHeuristics;
import android.widget.TextView;

import androidx.annotation.RequiresApi;

public class TextLayoutUtils {

    /**
     * 创建StaticLayout
     */
    public static StaticLayout createStaticLayout(TextView textView, int width) {
        // The final argument sets the ellipsis width equal to the layout width.
        return new StaticLayout(textView.getText(),
            0, textView.getText().length(),
            textView.getPaint(), width,
            Layout.Alignment.ALIGN_NORMAL, textView.getLineSpacingMultiplier(),
            textView.getLineSpacingExtra(),
            textView.getIncludeFontPadding(),
            textView.getEllipsize(), width);
    }

    /**
     * 通过 StaticLayout.Builder 创建StaticLayout
     */
    @RequiresApi(api = Build.VERSION_CODES.M)
    public static StaticLayout createStaticLayoutBuilder(TextView textView, int width) {
        StaticLayout.Builder builder=StaticLayout.Builder.obtain(textView.getText(),
                0, textView.getText().length(),textView.getPaint(),width)
                .setAlignment(Layout.Alignment.ALIGN_NORMAL)
                .setTextDirection(TextDirectionHeuristics.FIRSTSTRONG_LTR)
                .setLineSpacing(textView.getLineSpacingExtra(),textView.getLineSpacingMultiplier())
                .setIncludePad(textView.getIncludeFontPadding())
                .setBreakStrategy(textView.getBreakStrategy())
                .setHyphenationFrequency(textView.getHyphenationFrequency())
                .setMaxLines(textView.getMaxLines() ==-1? Integer.MAX_VALUE:textView.getMaxLines());

        // Justification mode exists only from API 26, so older devices keep the builder's default.
        if (Build.VERSION.SDK_INT >=Build.VERSION_CODES.O){
            builder.setJustificationMode(textView.getJustificationMode());
        }

        // Ellipsis is copied only for views without a key listener, so editable views are laid out
        // without truncation.
        if (textView.getEllipsize()!=null&&textView.getKeyListener()==null){
            builder.setEllipsize(textView.getEllipsize())
                    .setEllipsizedWidth(width);
        }
        return builder.build();
    }
    /**
     *得到文本View最大显示行数
     */

    public static int getLimitedLineCount(TextView textView,int width) {
        // Padding is removed so lines wrap at the width of the text area: a 500 px view with 20 px
        // compound padding on each side is laid out at 460 px.
        int textWidth=width-textView.getCompoundPaddingLeft()-textView.getCompoundPaddingRight();
        StaticLayout staticLayout=createStaticLayoutBuilder(textView,textWidth);
        int lineCount = staticLayout.getLineCount();
        int maxLines=textView.getMaxLines();
        // Returns the smaller of maxLines and the laid-out count, so maxLines 3 with 5 lines gives
        // 3. A maxLines of -1 (no limit) gives the laid-out count.
        if (maxLines==-1||maxLines>lineCount){
            maxLines=lineCount;
        }
        return maxLines;
    }

}
