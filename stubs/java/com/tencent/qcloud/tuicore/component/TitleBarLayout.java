// Stand-in for TUIKit TUICore (not served here): page title bar with back, title, unread count and a right-hand menu group.
package com.tencent.qcloud.tuicore.component;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

public class TitleBarLayout extends LinearLayout {
    private final LinearLayout leftGroup, rightGroup;
    private final TextView title, unreadCount;

    public TitleBarLayout(Context context) { this(context, null); }

    /**
     * attrs reaches only LinearLayout, so TUIKit's own title bar attributes set in XML have no
     * effect in this stub, unlike the TUIKit class, which reads them.
     */
    public TitleBarLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER_VERTICAL);
        setBackgroundColor(Color.WHITE);
        leftGroup = group();
        TextView back = text("〈", 20);
        leftGroup.addView(back);
        unreadCount = text("", 12);
        unreadCount.setVisibility(GONE);
        leftGroup.addView(unreadCount);
        addView(leftGroup, new LayoutParams(dp(64), LayoutParams.MATCH_PARENT));
        title = text("", 17);
        title.setGravity(Gravity.CENTER);
        title.setSingleLine(true);
        addView(title, new LayoutParams(0, LayoutParams.MATCH_PARENT, 1));
        rightGroup = group();
        rightGroup.setGravity(Gravity.CENTER);
        rightGroup.addView(text("···", 18));
        addView(rightGroup, new LayoutParams(dp(64), LayoutParams.MATCH_PARENT));
    }

    private LinearLayout group() {
        LinearLayout g = new LinearLayout(getContext());
        g.setGravity(Gravity.CENTER_VERTICAL);
        g.setPadding(dp(12), 0, dp(12), 0);
        return g;
    }

    private TextView text(String s, int sp) {
        TextView t = new TextView(getContext());
        t.setText(s);
        t.setTextColor(Color.parseColor("#333333"));
        t.setTextSize(TypedValue.COMPLEX_UNIT_SP, sp);
        return t;
    }

    private int dp(int v) { return Math.round(v * getResources().getDisplayMetrics().density); }

    /**
     * Only the middle title is set here; TUIKit's setTitle also takes a position that picks the
     * left, middle or right title.
     */
    public void setTitle(CharSequence text) { title.setText(text); }

    public TextView getMiddleTitle() { return title; }

    public TextView getUnreadCountTextView() { return unreadCount; }

    public LinearLayout getLeftGroup() { return leftGroup; }

    public LinearLayout getRightGroup() { return rightGroup; }

    public void setOnLeftClickListener(View.OnClickListener l) { leftGroup.setOnClickListener(l); }

    public void setOnRightClickListener(View.OnClickListener l) { rightGroup.setOnClickListener(l); }
}
