// Stand-in for TUIKit TUIConversation (not served here): loads the conversation list from V2TIMConversationManager and keeps it fresh.
package com.tencent.qcloud.tuikit.tuiconversation.presenter;

import com.tencent.imsdk.v2.V2TIMCallback;
import com.tencent.imsdk.v2.V2TIMConversation;
import com.tencent.imsdk.v2.V2TIMConversationListener;
import com.tencent.imsdk.v2.V2TIMManager;
import com.tencent.imsdk.v2.V2TIMValueCallback;
import com.tencent.qcloud.tuikit.tuiconversation.bean.ConversationInfo;
import com.tencent.qcloud.tuikit.tuiconversation.ui.interfaces.IConversationListAdapter;
import java.util.ArrayList;
import java.util.List;

public class ConversationPresenter {
    public static final int SHOW_ALL = 0, SHOW_C2C = 1;
    private IConversationListAdapter adapter;
    private V2TIMConversationListener listener;
    private int showType = SHOW_ALL;

    /** Reloads the list whenever conversations appear or change. */
    public void setConversationListener() {
        if (listener != null) return;
        listener = new V2TIMConversationListener() {
            @Override public void onNewConversation(List<V2TIMConversation> list) { loadConversation(0); }

            @Override public void onConversationChanged(List<V2TIMConversation> list) { loadConversation(0); }
        };
        V2TIMManager.getConversationManager().addConversationListener(listener);
    }

    public boolean isListening() { return listener != null; }

    public void destroy() {
        if (listener != null) V2TIMManager.getConversationManager().removeConversationListener(listener);
        listener = null;
    }

    /** {@link #SHOW_ALL} or {@link #SHOW_C2C} (one-to-one only). */
    public void setShowType(int showType) { this.showType = showType; }

    public void setAdapter(IConversationListAdapter adapter) { this.adapter = adapter; }

    public void loadConversation(long nextSeq) {
        V2TIMManager.getConversationManager().getConversationList(nextSeq, 100, new V2TIMValueCallback<List<V2TIMConversation>>() {
            @Override
            public void onSuccess(List<V2TIMConversation> list) {
                List<ConversationInfo> out = new ArrayList<>();
                for (V2TIMConversation c : list) {
                    if (showType == SHOW_C2C && c.getType() != V2TIMConversation.V2TIM_C2C) continue;
                    out.add(toInfo(c));
                }
                if (adapter != null) {
                    adapter.onDataSourceChanged(out);
                    adapter.onViewNeedRefresh();
                }
            }

            @Override
            public void onError(int code, String desc) { }
        });
    }

    public void deleteConversation(ConversationInfo info) {
        V2TIMManager.getConversationManager().deleteConversation(info.getConversationId(), new V2TIMCallback() {
            @Override public void onSuccess() { loadConversation(0); }

            @Override public void onError(int code, String desc) { }
        });
    }

    static ConversationInfo toInfo(V2TIMConversation c) {
        ConversationInfo i = new ConversationInfo();
        i.setId(c.getUserID());
        i.setConversationId(c.getConversationID());
        i.setTitle(c.getShowName());
        List<Object> icons = new ArrayList<>();
        icons.add(c.getFaceUrl() == null ? "" : c.getFaceUrl());
        i.setIconUrlList(icons);
        i.setUnRead(c.getUnreadCount());
        i.setGroup(c.getType() == V2TIMConversation.V2TIM_GROUP);
        i.setLastMessage(c.getLastMessage());
        i.setLastMessageTime(c.getLastMessage() == null ? 0 : c.getLastMessage().getTimestamp());
        i.setAtInfoText("");
        return i;
    }
}
