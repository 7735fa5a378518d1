// Stand-in for TUIKit TUIChat (not served here): notice strip above the message list.
package com.tencent.qcloud.tuikit.tuichat.ui.view;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

public class NoticeLayout extends LinearLayout {
    private final TextView content, contentExtra;

    public NoticeLayout(Context context) { this(context, null); }

    public NoticeLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER_VERTICAL);
        setBackgroundColor(Color.parseColor("#FFF7E6"));
        int p = Math.round(8 * getResources().getDisplayMetrics().density);
        setPadding(p, p / 2, p, p / 2);
        content = new TextView(context);
        content.setTextColor(Color.parseColor("#666666"));
        addView(content, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
        contentExtra = new TextView(context);
        contentExtra.setTextColor(Color.parseColor("#3580FB"));
        addView(contentExtra, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        setVisibility(GONE);
    }

    public TextView getContent() { return content; }

    public TextView getContentExtra() { return contentExtra; }

    public void alwaysShow(boolean show) { setVisibility(show ? VISIBLE : GONE); }

    public void setOnNoticeClickListener(OnClickListener listener) {
        setOnClickListener(listener);
        content.setOnClickListener(listener);
        contentExtra.setOnClickListener(listener);
    }
}
