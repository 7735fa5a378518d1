package com.wq.bdxq.utils

import android.content.Context

/**
 * Opens the chat page with [memberId] through TUIKit (ChatLauncher.startChatActivity); chatType 1 is
 * one-to-one, 2 group. [source] and [level] (2: a non-VIP not yet in my conversations, 6: from the
 * conversation list) only say where the chat came from: what may be sent is the server's to say,
 * asked by the chat page (NewChatFragment) itself.
 */
fun startChat(
    context: Context,
    memberId: String,
    name: String?,
    source: StartChatFromSource,
    chatType: Int = 1,
    level: Int = 1
) {
    Logger.logInfo("startChat", "memberId:$memberId source:$source level:$level")
    ChatLauncher.startChatActivity(memberId, name, chatType)
}
