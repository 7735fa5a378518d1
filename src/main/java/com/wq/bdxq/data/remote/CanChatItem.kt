/*
 * Serializable value holding two chat permission flags plus a message.
 */
package com.wq.bdxq.data.remote

import java.io.Serializable

data class CanChatItem(
    val canChat: Boolean,
    val canSend: Boolean,
    val msg: String
) :Serializable
