// Stand-in for the Tencent IM SDK (not served here): one one-to-one conversation as the relay reports it.
package com.tencent.imsdk.v2;

public class V2TIMConversation {
    public static final int V2TIM_C2C = 1;
    public static final int V2TIM_GROUP = 2;

    String userID, showName, faceUrl;
    int unreadCount;
    long time;
    V2TIMMessage lastMessage;

    public String getConversationID() { return "c2c_" + userID; }

    public int getType() { return V2TIM_C2C; }

    public String getUserID() { return userID; }

    public String getGroupID() { return null; }

    public String getShowName() { return showName; }

    public String getFaceUrl() { return faceUrl; }

    public int getUnreadCount() { return unreadCount; }

    public V2TIMMessage getLastMessage() { return lastMessage; }

    long lastKey() { return lastMessage == null ? time : lastMessage.timestamp; }
}
