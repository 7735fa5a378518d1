// Stand-in for TUIKit TUIChat (not served here): loads, refreshes and sends the messages of one-to-one chat.
package com.tencent.qcloud.tuikit.tuichat.presenter;

import com.tencent.imsdk.v2.V2TIMAdvancedMsgListener;
import com.tencent.imsdk.v2.V2TIMCallback;
import com.tencent.imsdk.v2.V2TIMManager;
import com.tencent.imsdk.v2.V2TIMMessage;
import com.tencent.imsdk.v2.V2TIMValueCallback;
import com.tencent.qcloud.tuikit.tuichat.TUIChatService;
import com.tencent.qcloud.tuikit.tuichat.bean.ChatInfo;
import com.tencent.qcloud.tuikit.tuichat.bean.message.TUIMessageBean;
import java.util.ArrayList;
import java.util.List;

public class C2CChatPresenter {
    public interface TypingListener { void onTyping(int status); }

    public interface MessageListListener { void onMessagesChanged(List<TUIMessageBean> messages); }

    private static final int PAGE = 100;
    private final List<TUIMessageBean> messages = new ArrayList<>();
    private ChatInfo chatInfo;
    private TypingListener typingListener;
    private MessageListListener listListener;
    private V2TIMAdvancedMsgListener msgListener;

    /** Reloads the chat whenever the relay reports a new message from this chat's peer. */
    public void initListener() {
        if (msgListener != null) return;
        msgListener = new V2TIMAdvancedMsgListener() {
            @Override
            public void onRecvNewMessage(V2TIMMessage msg) {
                if (chatInfo != null && chatInfo.getId() != null && chatInfo.getId().equals(msg.getUserID())) loadMessages();
            }
        };
        V2TIMManager.getMessageManager().addAdvancedMsgListener(msgListener);
    }

    public void removeListener() {
        if (msgListener != null) V2TIMManager.getMessageManager().removeAdvancedMsgListener(msgListener);
        msgListener = null;
    }

    public void setChatInfo(ChatInfo chatInfo) { this.chatInfo = chatInfo; }

    public ChatInfo getChatInfo() { return chatInfo; }

    public void setTypingListener(TypingListener listener) { typingListener = listener; }

    public TypingListener getTypingListener() { return typingListener; }

    public void setMessageListListener(MessageListListener listener) {
        listListener = listener;
        notifyChanged();
    }

    public List<TUIMessageBean> getMessages() { return new ArrayList<>(messages); }

    /** Loads the latest messages (oldest first); the relay marks them read. */
    public void loadMessages() {
        if (chatInfo == null || chatInfo.getId() == null) return;
        V2TIMManager.getMessageManager().getC2CHistoryMessageList(chatInfo.getId(), PAGE, null, new V2TIMValueCallback<List<V2TIMMessage>>() {
            @Override
            public void onSuccess(List<V2TIMMessage> list) {
                messages.clear();
                for (int i = list.size() - 1; i >= 0; i--) messages.add(TUIChatService.parse(list.get(i)));
                notifyChanged();
            }

            @Override
            public void onError(int code, String desc) { }
        });
    }

    public void sendMessage(TUIMessageBean bean, V2TIMCallback callback) {
        if (chatInfo == null || bean == null || bean.getV2TIMMessage() == null) {
            if (callback != null) callback.onError(-1, "no chat");
            return;
        }
        V2TIMManager.getMessageManager().sendMessage(bean.getV2TIMMessage(), chatInfo.getId(), new V2TIMValueCallback<V2TIMMessage>() {
            @Override
            public void onSuccess(V2TIMMessage sent) {
                bean.setCommonAttribute(sent);
                messages.add(bean);
                notifyChanged();
                if (callback != null) callback.onSuccess();
            }

            @Override
            public void onError(int code, String desc) {
                if (callback != null) callback.onError(code, desc);
            }
        });
    }

    private void notifyChanged() {
        if (listListener != null) listListener.onMessagesChanged(getMessages());
    }
}
