/*
 * Renders an auto-reply bubble made of an optional beginning line, a list of tappable reply
 * options and an optional ending line. Each non-empty option becomes a ClickableSpan whose tap
 * sends that option's exact text through DatingInteractiveInstance.sendMessage. Every path sets
 * the visibility of the views it handles, so content from an earlier bind is hidden or replaced
 * rather than left on screen.
 */
package com.tencent.qcloud.tuikit.tuichat.ui.view.message.viewholder;

import android.graphics.Color;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.View;
import android.widget.TextView;

import com.tencent.qcloud.tuikit.tuichat.DatingInteractiveInstance;
import com.tencent.qcloud.tuikit.tuichat.R;
import com.tencent.qcloud.tuikit.tuichat.bean.message.CustomAutoReplyMessageBean;
import com.tencent.qcloud.tuikit.tuichat.bean.message.TUIMessageBean;

public class CustomAutoReplyMessageHolder extends MessageContentHolder {

    public CustomAutoReplyMessageHolder(View itemView) {
        super(itemView);
    }

    @Override
    public void layoutVariableViews(TUIMessageBean msg, int position) {

        TextView message = itemView.findViewById(R.id.message);
        TextView beginning = itemView.findViewById(R.id.beginning);
        TextView ending = itemView.findViewById(R.id.ending);
        // The views are looked up first, but a message of any other type returns here without
        // changing them.
        if (!(msg instanceof CustomAutoReplyMessageBean)) {
            return;
        }
        CustomAutoReplyMessageBean bean = (CustomAutoReplyMessageBean) msg;
        // A bean without a parsed payload hides all three views, so no text from a previous bind
        // stays visible.
        if (bean.customAutoReplyMessage == null) {
            beginning.setVisibility(View.GONE);
            ending.setVisibility(View.GONE);
            message.setVisibility(View.GONE);
            return;
        }

        // emptyIfNull keeps null away from setText. TextUtils.isEmpty then decides the visibility,
        // so null and "" both hide the line.
        beginning.setText(emptyIfNull(bean.customAutoReplyMessage.beginning));
        if (TextUtils.isEmpty(bean.customAutoReplyMessage.beginning)) {
            beginning.setVisibility(View.GONE);
        } else {
            beginning.setVisibility(View.VISIBLE);
        }

        ending.setText(emptyIfNull(bean.customAutoReplyMessage.ending));
        if (TextUtils.isEmpty(bean.customAutoReplyMessage.ending)) {
            ending.setVisibility(View.GONE);
        } else {
            ending.setVisibility(View.VISIBLE);
        }

        if (bean.customAutoReplyMessage.message != null) {
            SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder();
            // Example: options ["Hi", null, "", "Bye"] give "Hi\nBye" with two spans, because null
            // and empty entries are skipped completely.
            for (final String data : bean.customAutoReplyMessage.message) {
                if (data != null && !TextUtils.isEmpty(data)) {
                    SpannableString spannableString = new SpannableString(data);
                    spannableString.setSpan(new ClickableSpan() {
                        @Override
                        public void onClick(@androidx.annotation.NonNull View view) {
                            // data is a final loop variable, so each span captures and sends its
                            // own option text.
                            DatingInteractiveInstance.getInstance().sendMessage(data);
                        }

                        @Override
                        public void updateDrawState(@androidx.annotation.NonNull TextPaint ds) {
                            // Paints each option in text_color_main instead of the default link
                            // color and removes the underline; this runs whenever the span is
                            // drawn.
                            ds.setColor(message.getContext().getResources().getColor(R.color.text_color_main));
                            ds.setUnderlineText(false);
                        }
                    }, 0, spannableString.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

                    // SPAN_EXCLUSIVE_EXCLUSIVE keeps the span from stretching over the newline
                    // that is appended after each option.
                    spannableStringBuilder.append(spannableString).append("\n");
                }
            }
            // Removes the trailing newline left by the last option; the length check avoids
            // deleting from an empty builder when every option was skipped.
            if (spannableStringBuilder.length() > 0) {
                spannableStringBuilder.delete(spannableStringBuilder.length() - 1, spannableStringBuilder.length());
            }
            message.setVisibility(View.VISIBLE);
            // LinkMovementMethod is what routes taps to the ClickableSpans, and without it onClick
            // never fires; the transparent highlight hides the pressed background.
            message.setMovementMethod(LinkMovementMethod.getInstance());
            message.setHighlightColor(Color.TRANSPARENT);
            message.setText(spannableStringBuilder);

        } else {
            message.setVisibility(View.GONE);
        }
    }

    private String emptyIfNull(String value) {
        return value == null ? "" : value;
    }

    @Override
    public int getVariableLayout() {
        // The inflated layout must provide the message, beginning and ending views that
        // layoutVariableViews looks up.
        return R.layout.custom_message_auto_reply;
    }
}
