package com.wq.bdxq.utils;

/**
 * The chat an IM offline-push notification points at (TUIKit's offline message payload):
 * action 1 opens the chat; chatType 1 one-to-one, 2 group.
 */
public class OfflineMessage {
    public int action = 1;
    public String chatId = "";
    public String chatName = "";
    public int chatType = 1;
}
