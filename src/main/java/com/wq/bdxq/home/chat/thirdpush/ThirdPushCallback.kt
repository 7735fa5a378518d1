/*
 * Receives the HeyTap push SDK's result callbacks and, on successful registration, passes the
 * register ID to ThirdPushTokenMgr. Every other callback only logs its codes, and onError does
 * nothing. createChannel is a separate helper that a caller must invoke with a Context to set up
 * the notification channel.
 */
package com.wq.bdxq.home.chat.thirdpush

import android.app.NotificationChannel
import android.app.NotificationManager
import android.content.Context
import android.os.Build
import android.util.Log
import com.heytap.msp.push.callback.ICallBackResultService

class ThirdPushCallback : ICallBackResultService {
    override fun onRegister(responseCode: Int, registerID: String) {
        Log.i(TAG, "onRegister responseCode: $responseCode registerID: $registerID")
        // The ID is stored before setPushTokenToTIM runs. That second call takes no argument, so
        // it can only use state the manager already holds.
        ThirdPushTokenMgr.getInstance().setThirdPushToken(registerID)
        ThirdPushTokenMgr.getInstance().setPushTokenToTIM()
    }

    override fun onUnRegister(responseCode: Int) {
        Log.i(TAG, "onUnRegister responseCode: $responseCode")
    }

    override fun onSetPushTime(responseCode: Int, s: String) {
        Log.i(TAG, "onSetPushTime responseCode: $responseCode s: $s")
    }

    override fun onGetPushStatus(responseCode: Int, status: Int) {
        Log.i(TAG, "onGetPushStatus responseCode: $responseCode status: $status")
    }

    override fun onGetNotificationStatus(responseCode: Int, status: Int) {
        Log.i(TAG, "onGetNotificationStatus responseCode: $responseCode status: $status")
    }

    override fun onError(responseCode: Int, responseMessage: String?) {
    }

    fun createChannel(context: Context) {
        // Notification channels exist only from API 26, so on older devices this method does
        // nothing.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            val channelID = "bendixiaoquan"
            val channelName = "demoPush"
            val notifyLevel = NotificationManager.IMPORTANCE_DEFAULT
            val NotificationChannel = NotificationChannel(channelID, channelName, notifyLevel)
            NotificationChannel.description = channelName
            val notificationManager = context.getSystemService(
                NotificationManager::class.java
            )
            // Android creates the channel once per ID, so repeated calls do not add more channels.
            notificationManager?.createNotificationChannel(NotificationChannel)
        }
    }

    companion object {
        @JvmField
        val TAG: String = ThirdPushCallback::class.java.getSimpleName()
    }
}
