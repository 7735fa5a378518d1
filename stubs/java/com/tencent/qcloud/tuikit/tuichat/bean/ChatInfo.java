// Stand-in for TUIKit TUIChat (not served here): who a chat page talks to.
package com.tencent.qcloud.tuikit.tuichat.bean;

import java.io.Serializable;

public class ChatInfo implements Serializable {
    public static final int TYPE_C2C = 1;
    public static final int TYPE_GROUP = 2;

    private String id;
    private int type = TYPE_C2C;
    private String chatName;

    public String getId() { return id; }

    public void setId(String id) { this.id = id; }

    public int getType() { return type; }

    public void setType(int type) { this.type = type; }

    public String getChatName() { return chatName; }

    public void setChatName(String chatName) { this.chatName = chatName; }
}
