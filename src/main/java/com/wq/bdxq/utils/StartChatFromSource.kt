/*
 * Five origin labels for starting a chat, declared without attached values.
 */
package com.wq.bdxq.utils

enum class StartChatFromSource {
    UserDetail, ChatList, Moments, Service001, Recommend
}
