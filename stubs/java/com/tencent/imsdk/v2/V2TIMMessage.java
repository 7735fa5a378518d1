// Stand-in for the Tencent IM SDK (not served here): one text or custom message relayed by the backend.
package com.tencent.imsdk.v2;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import java.nio.charset.StandardCharsets;

public class V2TIMMessage {
    public static final int V2TIM_ELEM_TYPE_NONE = 0;
    public static final int V2TIM_ELEM_TYPE_TEXT = 1;
    public static final int V2TIM_ELEM_TYPE_CUSTOM = 2;

    String msgID, sender, userID, nickName, faceUrl, cloudCustomData;
    long timestamp, timeMs;
    boolean self, read;
    int elemType;
    V2TIMTextElem textElem;
    V2TIMCustomElem customElem;

    V2TIMMessage() {}

    public String getMsgID() { return msgID; }

    public String getSender() { return sender; }

    /** The other party of the one-to-one conversation. */
    public String getUserID() { return userID; }

    /**
     * Always null in this stub, which carries only one-to-one messages; in the IM SDK this gives
     * the group ID when the message belongs to a group.
     */
    public String getGroupID() { return null; }

    public String getNickName() { return nickName; }

    public String getFaceUrl() { return faceUrl; }

    public boolean isSelf() { return self; }

    public boolean isRead() { return read; }

    /** Seconds since the epoch. */
    public long getTimestamp() { return timestamp; }

    public int getElemType() { return elemType; }

    public V2TIMTextElem getTextElem() { return textElem; }

    public V2TIMCustomElem getCustomElem() { return customElem; }

    public String getCloudCustomData() { return cloudCustomData; }

    public void setCloudCustomData(String data) { cloudCustomData = data; }

    JsonObject toRequest(String to) {
        JsonObject o = new JsonObject();
        o.addProperty("to", to);
        o.addProperty("type", elemType == V2TIM_ELEM_TYPE_CUSTOM ? "custom" : "text");
        o.addProperty("text", textElem == null ? null : textElem.getText());
        o.addProperty("data", customElem == null ? null : new String(customElem.getData(), StandardCharsets.UTF_8));
        if (cloudCustomData != null) o.addProperty("cloudCustomData", cloudCustomData);
        return o;
    }

    void fill(JsonObject o, String me) {
        msgID = str(o, "id");
        sender = str(o, "from");
        String to = str(o, "to");
        self = me != null && me.equals(sender);
        userID = self ? to : sender;
        long t = o.has("time") && !o.get("time").isJsonNull() ? o.get("time").getAsLong() : System.currentTimeMillis();
        timeMs = t > 100_000_000_000L ? t : t * 1000;
        timestamp = timeMs / 1000;
        read = o.has("read") && !o.get("read").isJsonNull() && o.get("read").getAsBoolean();
        cloudCustomData = str(o, "cloudCustomData");
        if ("custom".equals(str(o, "type"))) {
            elemType = V2TIM_ELEM_TYPE_CUSTOM;
            String d = str(o, "data");
            customElem = new V2TIMCustomElem((d == null ? "" : d).getBytes(StandardCharsets.UTF_8));
            textElem = null;
        } else {
            elemType = V2TIM_ELEM_TYPE_TEXT;
            textElem = new V2TIMTextElem(str(o, "text"));
            customElem = null;
        }
        // Nickname and face URL come only from profiles already cached in V2TIMManager when the
        // message is filled, so they stay null for a sender whose profile was not loaded; in the
        // IM SDK they come with the message itself.
        V2TIMUserFullInfo p = V2TIMManager.getInstance().profiles.get(sender == null ? "" : sender);
        if (p != null) {
            nickName = p.nickName;
            faceUrl = p.faceUrl;
        }
    }

    static V2TIMMessage fromJson(JsonObject o, String me) {
        V2TIMMessage m = new V2TIMMessage();
        m.fill(o, me);
        return m;
    }

    static String str(JsonObject o, String k) {
        JsonElement e = o == null ? null : o.get(k);
        return e == null || e.isJsonNull() ? null : e.isJsonPrimitive() ? e.getAsString() : e.toString();
    }
}
