// Stand-in for TUIKit TUIConversation (not served here): one row of the conversation list.
package com.tencent.qcloud.tuikit.tuiconversation.bean;

import com.tencent.imsdk.v2.V2TIMMessage;
import java.util.ArrayList;
import java.util.List;

public class ConversationInfo {
    private String id, conversationId, title, atInfoText;
    private List<Object> iconUrlList = new ArrayList<>();
    private int unRead;
    private boolean group;
    private long lastMessageTime;
    private V2TIMMessage lastMessage;
    private DraftInfo draft;

    /** The peer's user id. */
    public String getId() { return id; }

    public void setId(String id) { this.id = id; }

    public String getConversationId() { return conversationId; }

    public void setConversationId(String conversationId) { this.conversationId = conversationId; }

    public String getTitle() { return title; }

    public void setTitle(String title) { this.title = title; }

    public List<Object> getIconUrlList() { return iconUrlList; }

    public void setIconUrlList(List<Object> iconUrlList) { this.iconUrlList = iconUrlList; }

    public int getUnRead() { return unRead; }

    public void setUnRead(int unRead) { this.unRead = unRead; }

    public boolean isGroup() { return group; }

    public void setGroup(boolean group) { this.group = group; }

    /** Seconds since the epoch. */
    public long getLastMessageTime() { return lastMessageTime; }

    public void setLastMessageTime(long lastMessageTime) { this.lastMessageTime = lastMessageTime; }

    public V2TIMMessage getLastMessage() { return lastMessage; }

    public void setLastMessage(V2TIMMessage lastMessage) { this.lastMessage = lastMessage; }

    public String getAtInfoText() { return atInfoText; }

    public void setAtInfoText(String atInfoText) { this.atInfoText = atInfoText; }

    public DraftInfo getDraft() { return draft; }

    public void setDraft(DraftInfo draft) { this.draft = draft; }
}
