/*
 * Renders a system tip by turning each [label](link) pair in the message into a tappable label
 * that passes the link to onClickSchema; text around the pairs stays plain. It extends
 * MessageBaseHolder directly, inflates its own tip layout into rightGroupLayout in the
 * constructor, and returns 0 from getVariableLayout. The text color comes from the bean's
 * textColor, with #666666 used when it is blank or cannot be parsed.
 */
package com.tencent.qcloud.tuikit.tuichat.ui.view.message.viewholder;

import android.graphics.Color;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.View;
import android.widget.TextView;

import com.tencent.qcloud.tuikit.tuichat.DatingInteractiveInstance;
import com.tencent.qcloud.tuikit.tuichat.R;
import com.tencent.qcloud.tuikit.tuichat.bean.message.CustomSysTipMessageBean;
import com.tencent.qcloud.tuikit.tuichat.bean.message.TUIMessageBean;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class CustomSysTipMessageHolder extends MessageBaseHolder {


    public CustomSysTipMessageHolder(View itemView) {
        super(itemView);
        // The tip layout is inflated once, when the holder is built; layoutViews only fills the
        // message view.
        View.inflate(itemView.getContext(), R.layout.custom_message_tips, rightGroupLayout);

        // Hides the audio unread dot and the reply-detail area of the base layout, which this
        // holder never fills.
        itemView.findViewById(R.id.audio_unread).setVisibility(View.GONE);

        msgReplyDetailLayout.setVisibility(View.GONE);
    }

    @Override
    public void layoutViews(TUIMessageBean msg, int position) {
        // Lets the base holder bind first, then sets the tip text.
        super.layoutViews(msg, position);

        TextView message = itemView.findViewById(R.id.message);
        if (msg instanceof CustomSysTipMessageBean) {

            final CustomSysTipMessageBean customMessageBean = (CustomSysTipMessageBean) msg;

            // 使用正则表达式查找所有 [文本](链接) 匹配项
            Pattern pattern = Pattern.compile("\\[(.+?)\\]\\(([^\\s]+)\\)");
            Matcher matcher = pattern.matcher(customMessageBean.message);
            // 使用 SpannableStringBuilder 来构建最终的文本
            SpannableStringBuilder sp = new SpannableStringBuilder();
            // Position in the original message up to which text has already been copied into sp.
            int lastIndex = 0;

            // 遍历每个匹配项
            while (matcher.find()) {
                // 获取文本和 URL
                String text = matcher.group(1);
                // final so that each ClickableSpan captures the link of its own match.
                final String url = matcher.group(2);

                // 将匹配项之前的文本添加到 SpannableStringBuilder 中
                sp.append(customMessageBean.message, lastIndex, matcher.start());

                // 将 ClickableSpan 应用到新的文本上
                int start = sp.length();
                sp.append(text);
                sp.setSpan(new ClickableSpan() {
                    @Override
                    public void onClick(View view) {
                        // 处理点击事件
                        DatingInteractiveInstance.getInstance().onClickSchema(url);
                    }

                    @Override
                    public void updateDrawState(TextPaint ds) {
                        // 设置文本颜色并去掉下划线
                        int color = Color.parseColor("#FF3580FB");

                        ds.setColor(color);
                        ds.setUnderlineText(false);
                    }
                }, start, start + text.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

                // 更新最后一个匹配项的索引
                lastIndex = matcher.end();
            }

            // 将剩余的文本添加到 SpannableStringBuilder 中
            sp.append(customMessageBean.message.substring(lastIndex));


            // Blank or missing textColor falls back to #666666, and an unparsable value also falls
            // back, because Color.parseColor throws IllegalArgumentException.
            String textColor = customMessageBean.textColor;
            if (textColor == null || textColor.trim().isEmpty()) {
                textColor = "#666666";
            }
            int colorInt;
            try {
                colorInt = Color.parseColor(textColor);
            } catch (IllegalArgumentException e) {
                // 如果解析失败，使用默认颜色
                colorInt = Color.parseColor("#666666");
            }
            // 设置 TextView 的颜色、内容和链接点击
            message.setTextColor(colorInt);
            message.setText(sp);
            // LinkMovementMethod lets the ClickableSpans receive taps; the transparent highlight
            // hides the pressed background.
            message.setMovementMethod(LinkMovementMethod.getInstance());
            message.setHighlightColor(Color.TRANSPARENT);
        }

    }

    @Override
    public int getVariableLayout() {
        // Returns 0 because the content is inflated in the constructor rather than through a
        // variable layout.
        return 0;
    }
}
