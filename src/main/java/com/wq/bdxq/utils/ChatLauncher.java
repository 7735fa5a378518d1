/*
 * Routes an incoming offline chat message, given either as an Intent or as a raw string, to the
 * matching chat screen, and also reports the app's version code. Both handlers follow one
 * sequence. If the IM SDK reports a logged-out state, they open MainActivity instead. Otherwise
 * they parse the payload, tell the listener it was handled, clear the app's notifications, and for
 * action 1 pass the chat fields to startChatActivity, which picks the TUICore screen from the chat
 * type.
 */
package com.wq.bdxq.utils;

import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.text.TextUtils;

import com.tencent.imsdk.v2.V2TIMManager;
import com.tencent.qcloud.tuicore.TUICore;
import com.wq.bdxq.DemoApplication;
import com.wq.bdxq.MainActivity;


public class ChatLauncher {
    public static final String TAG = "q";


    /**
     * Reads versionCode for this app's own package; if the lookup throws NameNotFoundException it
     * logs the error and falls back to 0, so callers must treat 0 as unknown.
     */
    public static int getCurrentVersionCode(Context context) {
        try {
            PackageInfo packageInfo = context.getPackageManager().getPackageInfo(
                    context.getPackageName(), 0);
            return packageInfo.versionCode;
        } catch (PackageManager.NameNotFoundException e) {
            Logger.INSTANCE.logDebug(TAG,"getCurrentVersionCode exception= " + e);
        }
        return 0;
    }


    public static void handleNotificationIntent(Intent intent, OfflineMessageListener listener) {
        Context context = DemoApplication.instance;
        final int loginStatus = V2TIMManager.getInstance().getLoginStatus();
        // A logged-out session cannot open a chat, so the user is sent to MainActivity and the
        // payload is never parsed.
        if (loginStatus == V2TIMManager.V2TIM_STATUS_LOGOUT) {
            MainActivity.Companion.start(context);
            return;
        }
        OfflineMessage payload = OfflineMessageParser.parseFromIntent(intent);
        // A payload that does not parse ends here, without calling the listener or clearing
        // notifications.
        if (payload == null) {
            return;
        }
        if (listener != null) {
            listener.onHandled(true);
        }
        // Clearing happens before the action check, so every parsed message removes all of this
        // app's notifications, whatever its action.
        NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        if (manager != null) {
            manager.cancelAll();
        }
        // Only action 1 navigates; a missing chat id stops before navigation, but notifications
        // have already been cleared by then.
        if (payload.action == 1) {
            if (TextUtils.isEmpty(payload.chatId)) {
                return;
            }
            startChatActivity(payload.chatId, payload.chatName, payload.chatType);
        }
    }

    /**
     * Same sequence as handleNotificationIntent, except that the payload comes from a string
     * parsed by OfflineMessageParser.parseFromString.
     */
    public static void handleChatPayload(String payloadString, OfflineMessageListener listener) {
        Context context = DemoApplication.instance;
        final int loginStatus = V2TIMManager.getInstance().getLoginStatus();
        if (loginStatus == V2TIMManager.V2TIM_STATUS_LOGOUT) {
            MainActivity.Companion.start(context);
            return;
        }
        OfflineMessage payload = OfflineMessageParser.parseFromString(payloadString);
        if (payload == null) {
            return;
        }
        if (listener != null) {
            listener.onHandled(true);
        }
        NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        if (manager != null) {
            manager.cancelAll();
        }
        if (payload.action == 1) {
            if (TextUtils.isEmpty(payload.chatId)) {
                return;
            }
            startChatActivity(payload.chatId, payload.chatName, payload.chatType);
        }
    }


    /**
     * 通过 TUICore 跳转页面
     */
    public static void startTUIActivity(String key, Bundle bundle) {
        TUICore.startActivity(key, bundle);
    }

    /**
     * 跳转 C2C/群聊 页面
     */
    public static void startChatActivity(String chatId, String chatName, int chatType) {
        final Bundle bundle = new Bundle();
        bundle.putString("chatId", chatId);
        bundle.putString("chatName", chatName);
        bundle.putInt("chatType", chatType);
        // Type 1 opens the C2C screen and type 2 the group screen; any other type builds the
        // bundle but starts nothing.
        if (chatType == 1) {
            TUICore.startActivity("TUIC2CChatActivity", bundle);
        } else if (chatType == 2) {
            TUICore.startActivity("TUIGroupChatActivity", bundle);
        }
    }
}
