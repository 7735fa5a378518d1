// Stand-in for the Tencent IM SDK (not served here): creates, sends and loads one-to-one messages through the relay.
package com.tencent.imsdk.v2;

import com.google.gson.JsonElement;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

public class V2TIMMessageManager {
    V2TIMMessageManager() {}

    public void addAdvancedMsgListener(V2TIMAdvancedMsgListener listener) {
        List<V2TIMAdvancedMsgListener> l = V2TIMManager.getInstance().msgListeners;
        if (listener != null && !l.contains(listener)) l.add(listener);
    }

    public void removeAdvancedMsgListener(V2TIMAdvancedMsgListener listener) {
        V2TIMManager.getInstance().msgListeners.remove(listener);
    }

    public V2TIMMessage createTextMessage(String text) {
        V2TIMMessage m = local();
        m.elemType = V2TIMMessage.V2TIM_ELEM_TYPE_TEXT;
        m.textElem = new V2TIMTextElem(text);
        return m;
    }

    public V2TIMMessage createCustomMessage(byte[] data) {
        V2TIMMessage m = local();
        m.elemType = V2TIMMessage.V2TIM_ELEM_TYPE_CUSTOM;
        m.customElem = new V2TIMCustomElem(data);
        return m;
    }

    /** Sends to one user; on success the message gets the relay's id, sender and time. */
    public void sendMessage(V2TIMMessage message, String receiver, V2TIMValueCallback<V2TIMMessage> callback) {
        V2TIMManager im = V2TIMManager.getInstance();
        V2TIMManager.call(() -> {
            JsonElement d = im.http("POST", "im/send", message.toRequest(receiver));
            if (d != null && d.isJsonObject()) message.fill(d.getAsJsonObject(), im.getLoginUser());
            message.userID = receiver;
            message.self = true;
            return message;
        }, callback);
    }

    /** Latest {@code count} messages with {@code userID}, newest first; also marks them read on the relay. */
    public void getC2CHistoryMessageList(String userID, int count, V2TIMMessage lastMsg, V2TIMValueCallback<List<V2TIMMessage>> callback) {
        // lastMsg is ignored here, so every call returns the same newest page; in the IM SDK it is
        // the anchor before which older messages are fetched, with null meaning the newest.
        V2TIMManager im = V2TIMManager.getInstance();
        V2TIMManager.call(() -> {
            String me = im.getLoginUser();
            im.ensureProfiles(Arrays.asList(userID, me));
            List<V2TIMMessage> out = new ArrayList<>();
            for (JsonElement e : V2TIMManager.array(im.http("GET", "im/messages?peer=" + V2TIMManager.enc(userID) + "&count=" + count, null)))
                out.add(V2TIMMessage.fromJson(e.getAsJsonObject(), me));
            Collections.reverse(out);
            return out;
        }, callback);
    }

    public void markC2CMessageAsRead(String userID, V2TIMCallback callback) {
        V2TIMManager.run(() -> V2TIMManager.getInstance().http("POST", "im/read?peer=" + V2TIMManager.enc(userID), null), callback);
    }

    private static V2TIMMessage local() {
        V2TIMMessage m = new V2TIMMessage();
        V2TIMManager im = V2TIMManager.getInstance();
        m.sender = im.getLoginUser();
        m.self = true;
        m.timestamp = System.currentTimeMillis() / 1000;
        V2TIMUserFullInfo p = m.sender == null ? null : im.profiles.get(m.sender);
        if (p != null) { m.nickName = p.nickName; m.faceUrl = p.faceUrl; }
        return m;
    }
}
