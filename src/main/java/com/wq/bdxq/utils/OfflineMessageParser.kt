package com.wq.bdxq.utils

import com.tencent.qcloud.tuikit.tuichat.bean.ChatInfo
import android.content.Intent
import com.google.gson.JsonObject
import com.google.gson.JsonParser

/**
 * Reads the chat out of an IM offline-push payload: the JSON that vendor pushes put in the
 * notification intent's "ext" extra, either `{"entity": {...}}` or the fields themselves
 * (`action`, `chatType`, `sender`/`chatId`, `nickname`/`chatName`).
 */
object OfflineMessageParser {

    /** Null when the intent carries no readable payload. */
    @JvmStatic
    fun parseFromIntent(intent: Intent?): OfflineMessage? {
        val extras = intent?.extras ?: return null
        return parseFromString(extras.getString("ext"))
    }

    /** Null when [payload] is empty, not JSON, or names no chat. */
    @JvmStatic
    fun parseFromString(payload: String?): OfflineMessage? {
        if (payload.isNullOrEmpty()) return null
        val root = try {
            JsonParser.parseString(payload).takeIf { it.isJsonObject }?.asJsonObject ?: return null
        } catch (e: Exception) {
            return null
        }
        val entity = root.get("entity")?.takeIf { it.isJsonObject }?.asJsonObject ?: root
        val message = OfflineMessage()
        message.action = entity.intOr("action", 1)
        message.chatType = entity.intOr("chatType", ChatInfo.TYPE_C2C)
        message.chatId = entity.stringOr("chatId") ?: entity.stringOr("sender") ?: return null
        message.chatName = entity.stringOr("chatName") ?: entity.stringOr("nickname") ?: ""
        return message
    }

    private fun JsonObject.intOr(key: String, default: Int): Int =
        get(key)?.takeIf { it.isJsonPrimitive }?.asInt ?: default

    private fun JsonObject.stringOr(key: String): String? =
        get(key)?.takeIf { it.isJsonPrimitive }?.asString?.takeIf { it.isNotEmpty() }
}
