package com.wq.bdxq.home.chat.thirdpush

import android.content.Intent
import com.tencent.qcloud.tuikit.tuichat.bean.ChatInfo
import org.json.JSONException
import org.json.JSONObject

/**
 * Reads the chat an offline-push notification points at from the launch intent: the vendor puts
 * the IM payload in the "ext" extra (or the "ext" query of the intent's uri), a JSON object
 * {"entity": {"action", "chatType", "sender", "nickname", ...}}.
 */
object ThirdPushIntentParser {

    /** Null when the app was not started from a chat notification. */
    fun parse(intent: Intent?): ChatInfo? {
        val ext = intent?.extras?.getString("ext")
            ?: intent?.data?.getQueryParameter("ext")
            ?: return null
        return try {
            val entity = JSONObject(ext).getJSONObject("entity")
            // Action 1 is "open the chat"; other actions carry no chat to open.
            val sender = entity.optString("sender")
            if (entity.optInt("action", 1) != 1 || sender.isEmpty()) {
                null
            } else {
                ChatInfo().apply {
                    id = sender
                    chatName = entity.optString("nickname", sender)
                    type = entity.optInt("chatType", ChatInfo.TYPE_C2C)
                }
            }
        } catch (e: JSONException) {
            null
        }
    }
}
