// Stand-in for TUIKit TUIChat (not served here): base of the message beans shown in a chat.
package com.tencent.qcloud.tuikit.tuichat.bean.message;

import com.tencent.imsdk.v2.V2TIMMessage;

public abstract class TUIMessageBean {
    private V2TIMMessage v2TIMMessage;
    private String extra;

    public void setCommonAttribute(V2TIMMessage message) { v2TIMMessage = message; }

    public V2TIMMessage getV2TIMMessage() { return v2TIMMessage; }

    /** Reads the bean's own fields from the message. */
    public abstract void onProcessMessage(V2TIMMessage v2TIMMessage);

    /** One-line text for lists and previews. */
    public abstract String onGetDisplayString();

    public String getId() { return v2TIMMessage == null ? null : v2TIMMessage.getMsgID(); }

    public boolean isSelf() { return v2TIMMessage == null || v2TIMMessage.isSelf(); }

    public String getSender() { return v2TIMMessage == null ? null : v2TIMMessage.getSender(); }

    public String getUserId() { return v2TIMMessage == null ? null : v2TIMMessage.getUserID(); }

    public String getNickName() { return v2TIMMessage == null ? null : v2TIMMessage.getNickName(); }

    public String getFaceUrl() { return v2TIMMessage == null ? null : v2TIMMessage.getFaceUrl(); }

    /** Seconds since the epoch. */
    public long getMessageTime() { return v2TIMMessage == null ? 0 : v2TIMMessage.getTimestamp(); }

    public String getExtra() { return extra; }

    public void setExtra(String extra) { this.extra = extra; }
}
