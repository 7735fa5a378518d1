// Stand-in for TUIKit TUIConversation (not served here): binds title, last message, time, unread badge and avatar of a row.
package com.tencent.qcloud.tuikit.tuiconversation.ui.view;

import android.text.TextUtils;
import android.text.format.DateUtils;
import android.view.View;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import com.tencent.qcloud.tuicore.TUICore;
import com.tencent.qcloud.tuikit.tuiconversation.bean.ConversationInfo;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

public class ConversationCommonHolder extends RecyclerView.ViewHolder {
    protected ConversationListAdapter mAdapter;
    protected final TextView titleText, messageText, timeText, unreadText, atInfoText;
    protected final ConversationIconView conversationIconView;

    public ConversationCommonHolder(View itemView) {
        super(itemView);
        titleText = find("conversation_title");
        messageText = find("conversation_last_msg");
        timeText = find("conversation_time");
        unreadText = find("conversation_unread");
        atInfoText = find("conversation_at_msg");
        View icon = itemView.findViewById(ConversationListAdapter.viewId(itemView.getContext(), "conversation_icon"));
        conversationIconView = icon instanceof ConversationIconView ? (ConversationIconView) icon : null;
    }

    private TextView find(String name) {
        View v = itemView.findViewById(ConversationListAdapter.viewId(itemView.getContext(), name));
        return v instanceof TextView ? (TextView) v : null;
    }

    public void setAdapter(ConversationListAdapter adapter) { mAdapter = adapter; }

    public void layoutViews(ConversationInfo info, int position) {
        if (titleText != null) titleText.setText(info.getTitle());
        if (messageText != null) {
            Map<String, Object> param = new HashMap<>();
            param.put("v2TIMMessage", info.getLastMessage());
            Object text = info.getLastMessage() == null ? null : TUICore.callService("TUIChatService", "getDisplayString", param);
            messageText.setText(text == null ? "" : text.toString());
        }
        if (timeText != null) timeText.setText(formatTime(info.getLastMessageTime()));
        if (unreadText != null) {
            int n = info.getUnRead();
            unreadText.setVisibility(n > 0 ? View.VISIBLE : View.GONE);
            unreadText.setText(n > 99 ? "99+" : String.valueOf(n));
        }
        if (atInfoText != null) {
            atInfoText.setText(info.getAtInfoText());
            atInfoText.setVisibility(TextUtils.isEmpty(info.getAtInfoText()) ? View.GONE : View.VISIBLE);
        }
        if (conversationIconView != null) {
            conversationIconView.setRadius(mAdapter == null ? 0 : mAdapter.getItemAvatarRadius());
            conversationIconView.setIconUrls(info.getIconUrlList());
        }
    }

    static String formatTime(long seconds) {
        if (seconds <= 0) return "";
        long ms = seconds * 1000;
        String pattern = DateUtils.isToday(ms) ? "HH:mm" : "MM-dd";
        return new SimpleDateFormat(pattern, Locale.getDefault()).format(new Date(ms));
    }
}
