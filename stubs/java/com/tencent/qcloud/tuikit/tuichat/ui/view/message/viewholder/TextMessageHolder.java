// Stand-in for TUIKit TUIChat (not served here): text bubble row.
package com.tencent.qcloud.tuikit.tuichat.ui.view.message.viewholder;

import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.view.View;
import android.widget.TextView;
import com.tencent.qcloud.tuikit.tuichat.bean.message.TUIMessageBean;

public class TextMessageHolder extends MessageContentHolder {
    private final TextView text;

    public TextMessageHolder(View itemView) {
        super(itemView);
        text = new TextView(itemView.getContext());
        text.setTextSize(15);
        text.setTextColor(Color.parseColor("#333333"));
        text.setPadding(dp(12), dp(8), dp(12), dp(8));
        text.setMaxWidth(dp(240));
        text.setTextIsSelectable(true);
        msgContentFrame.addView(text);
    }

    @Override
    public int getVariableLayout() { return 0; }

    @Override
    public void layoutVariableViews(TUIMessageBean msg, int position) {
        text.setText(msg.onGetDisplayString());
        GradientDrawable bg = new GradientDrawable();
        bg.setCornerRadius(dp(8));
        bg.setColor(msg.isSelf() ? Color.parseColor("#D5E8FF") : Color.WHITE);
        text.setBackground(bg);
    }
}
