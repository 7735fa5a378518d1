// Stand-in for the Tencent IM SDK (not served here): conversation list, one conversation, unread total and local deletion over the relay.
package com.tencent.imsdk.v2;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class V2TIMConversationManager {
    /** Peer → last-message time at deletion; a deleted conversation comes back with its next message. */
    private final Map<String, Long> deleted = new ConcurrentHashMap<>();

    V2TIMConversationManager() {}

    public void addConversationListener(V2TIMConversationListener listener) {
        List<V2TIMConversationListener> l = V2TIMManager.getInstance().convListeners;
        if (listener != null && !l.contains(listener)) l.add(listener);
    }

    public void removeConversationListener(V2TIMConversationListener listener) {
        V2TIMManager.getInstance().convListeners.remove(listener);
    }

    /** All conversations, newest first ({@code nextSeq}/{@code count} kept for API shape; the relay returns one page). */
    public void getConversationList(long nextSeq, int count, V2TIMValueCallback<List<V2TIMConversation>> callback) {
        // The callback gets a plain list in this stub. The SDK's getConversationList hands back a
        // V2TIMConversationResult, which carries the next sequence and a finished flag for paging.
        V2TIMManager.call(this::fetch, callback);
    }

    public void getTotalUnreadMessageCount(V2TIMValueCallback<Long> callback) {
        V2TIMManager.call(() -> V2TIMManager.unread(fetch()), callback);
    }

    /** One conversation by "c2c_&lt;user&gt;"; an empty one (no unread) when there are no messages yet. */
    public void getConversation(String conversationID, V2TIMValueCallback<V2TIMConversation> callback) {
        String peer = conversationID.startsWith("c2c_") ? conversationID.substring(4) : conversationID;
        V2TIMManager.call(() -> {
            for (V2TIMConversation c : fetch()) if (c.userID.equals(peer)) return c;
            V2TIMConversation c = new V2TIMConversation();
            c.userID = peer;
            return c;
        }, callback);
    }

    /** Accepts "c2c_&lt;user&gt;" or a bare user id. Hides the conversation on this device and marks it read. */
    public void deleteConversation(String conversationID, V2TIMCallback callback) {
        String peer = conversationID != null && conversationID.startsWith("c2c_") ? conversationID.substring(4) : conversationID;
        V2TIMManager.run(() -> {
            for (V2TIMConversation c : fetch()) if (c.userID.equals(peer)) deleted.put(peer, c.lastKey());
            deleted.putIfAbsent(peer, System.currentTimeMillis() / 1000);
            V2TIMManager.getInstance().http("POST", "im/read?peer=" + V2TIMManager.enc(peer), null);
            return null;
        }, callback);
    }

    List<V2TIMConversation> fetch() throws Exception {
        V2TIMManager im = V2TIMManager.getInstance();
        List<V2TIMConversation> out = new ArrayList<>();
        List<String> peers = new ArrayList<>();
        for (JsonElement e : V2TIMManager.array(im.http("GET", "im/conversations", null))) {
            JsonObject o = e.getAsJsonObject();
            V2TIMConversation c = new V2TIMConversation();
            c.userID = V2TIMMessage.str(o, "peer");
            if (c.userID == null) continue;
            JsonElement lm = o.get("lastMessage");
            if (lm != null && lm.isJsonObject()) c.lastMessage = V2TIMMessage.fromJson(lm.getAsJsonObject(), im.getLoginUser());
            String u = V2TIMMessage.str(o, "unread"), t = V2TIMMessage.str(o, "time");
            c.unreadCount = u == null ? 0 : (int) Double.parseDouble(u);
            long time = t == null ? 0 : (long) Double.parseDouble(t);
            c.time = time > 100_000_000_000L ? time / 1000 : time;
            Long gone = deleted.get(c.userID);
            if (gone != null) {
                if (c.lastKey() <= gone) continue;
                deleted.remove(c.userID);
            }
            out.add(c);
            peers.add(c.userID);
        }
        im.ensureProfiles(peers);
        for (V2TIMConversation c : out) {
            V2TIMUserFullInfo p = im.profiles.get(c.userID);
            c.showName = p != null && p.nickName != null && !p.nickName.isEmpty() ? p.nickName : c.userID;
            c.faceUrl = p == null ? null : p.faceUrl;
            if (c.lastMessage != null && c.lastMessage.nickName == null) {
                V2TIMUserFullInfo s = im.profiles.get(c.lastMessage.sender);
                if (s != null) { c.lastMessage.nickName = s.nickName; c.lastMessage.faceUrl = s.faceUrl; }
            }
        }
        out.sort((a, b) -> Long.compare(b.lastKey(), a.lastKey()));
        return out;
    }
}
