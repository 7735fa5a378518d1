// Stand-in for TUIKit TUIChat (not served here): chat row with avatar on the sender's side and a variable content view.
package com.tencent.qcloud.tuikit.tuichat.ui.view.message.viewholder;

import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import com.tencent.qcloud.tuicore.component.imageEngine.impl.GlideEngine;
import com.tencent.qcloud.tuikit.tuichat.bean.message.TUIMessageBean;

public abstract class MessageContentHolder extends MessageBaseHolder {
    public MessageContentHolder(View itemView) {
        super(itemView);
        contentRow.setVisibility(View.VISIBLE);
        int layout = getVariableLayout();
        if (layout != 0) View.inflate(itemView.getContext(), layout, msgContentFrame);
    }

    @Override
    public void layoutViews(TUIMessageBean msg, int position) {
        super.layoutViews(msg, position);
        boolean self = msg.isSelf();
        leftUserIcon.setVisibility(self ? View.INVISIBLE : View.VISIBLE);
        rightUserIcon.setVisibility(self ? View.VISIBLE : View.INVISIBLE);
        ImageView icon = self ? rightUserIcon : leftUserIcon;
        GlideEngine.loadCornerImageUrl(icon, msg.getFaceUrl(), null, dp(6));
        icon.setOnClickListener(v -> {
            if (onUserIconClickListener != null) onUserIconClickListener.onUserIconClick(v, position, msg);
        });
        msgArea.setGravity(self ? Gravity.END : Gravity.START);
        layoutVariableViews(msg, position);
    }

    /** Fills the content view for this message. */
    public abstract void layoutVariableViews(TUIMessageBean msg, int position);
}
