/*
 * Turns on Huawei push, fetches the resulting token, stores it on one shared manager, and hands it
 * to the Tencent IM offline push manager and to the app's backend. enableHuaweiPush starts the
 * flow, and its completion listener calls handleTurnOnPushResult. On success, that method fetches
 * the token on an IO coroutine and stores it with setThirdPushToken before calling
 * setPushTokenToTIM, which reads the stored value back. The stored token is the only shared state.
 */
package com.wq.bdxq.home.chat.thirdpush

import android.text.TextUtils
import android.util.Log

import com.huawei.hmf.tasks.Task
import com.huawei.hms.aaid.HmsInstanceId
import com.huawei.hms.push.HmsMessaging
import com.tencent.imsdk.v2.V2TIMCallback
import com.tencent.imsdk.v2.V2TIMManager
import com.tencent.imsdk.v2.V2TIMOfflinePushConfig
import com.wq.bdxq.DemoApplication
import com.wq.bdxq.api.api
import com.wq.bdxq.utils.DeviceIdGenerator
import com.wq.bdxq.utils.Logger
import com.wq.bdxq.utils.getUmengChannel

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

class ThirdPushTokenMgr {

    companion object {

        val TAG = "ThirdPushTokenMgr"

        /**
         * Created once when the companion initializes; getInstance always returns this same
         * object.
         */
        private val INSTANCE = ThirdPushTokenMgr()

        fun getInstance(): ThirdPushTokenMgr {
            return INSTANCE
        }

        /**
         * On failure only the task exception message is logged, and nothing retries.
         */
        fun handleTurnOnPushResult(task: Task<Void>) {
            if (task.isSuccessful) {
                Logger.logInfo(TAG, "huawei turnOnPush Complete")
                Log.i(TAG, "huawei turnOnPush Complete")

                // getToken blocks, so it runs on the IO dispatcher; GlobalScope ties the job to no
                // lifecycle.
                GlobalScope.launch(Dispatchers.IO) {
                    try {
                        val appId = "YOUR_HUAWEI_APP_ID"
                        val appGallery = "HCM"
                        val token = HmsInstanceId.getInstance(DemoApplication.instance).getToken(appId, appGallery)
                        Logger.logInfo(TAG, "huawei turnOnPush Token: $token")
                        Log.i(TAG, "huawei turnOnPush Token: $token")
                        // The token must be stored first, because setPushTokenToTIM reads it from
                        // the shared instance rather than taking a parameter.
                        getInstance().setThirdPushToken(token)
                        getInstance().setPushTokenToTIM()

                        val smsApiService = DemoApplication.instance.api
                        val umengChannelStr = getUmengChannel()
                        // token!! throws if getToken returned null, and the catch below then logs
                        // it, so nothing is uploaded.
                        smsApiService.updateUserPushToken(umengChannelStr, token!!)
                    } catch (e: Exception) {
                        // Any failure in fetching, registering or uploading ends here and is only
                        // logged.
                        Logger.logDebug(TAG, "huawei get token failed, : $e")
                        Log.e(TAG, "huawei get token failed, : $e")
                    }
                }
            } else {
                Logger.logDebug(TAG, "huawei turnOnPush failed: ret="+ task.exception.message)
                Log.e(TAG, "huawei turnOnPush failed: ret="+ task.exception.message)
            }
        }
    }

    /**
     * Latest token; stays null until the first successful fetch.
     */
    private var thirdPushToken: String? = null

    fun getThirdPushToken(): String? {
        return thirdPushToken
    }

    fun setThirdPushToken(thirdPushToken: String?) {
        this.thirdPushToken = thirdPushToken
    }

    fun enableHuaweiPush() {
        HmsMessaging.getInstance(DemoApplication.instance).turnOnPush().addOnCompleteListener {
            handleTurnOnPushResult(it)
        }
    }

    fun setPushTokenToTIM() {
        val third_token = getInstance().thirdPushToken
        // A null or empty token skips IM registration entirely.
        if (TextUtils.isEmpty(third_token)) {
            Log.i(TAG, "setPushTokenToTIM third token is empty")
            return
        }
        // The first vendor check that matches picks the business id; if none match, config stays
        // null and nothing is sent to IM.
        var config: V2TIMOfflinePushConfig? = null
        if (DeviceIdGenerator.isPushVendor31365()) {
            config = V2TIMOfflinePushConfig(31365, third_token)
        } else if (DeviceIdGenerator.isPushVendor31147()) {
            config = V2TIMOfflinePushConfig(31147, third_token)
        } else if (DeviceIdGenerator.isPushVendor31122()) {
            config = V2TIMOfflinePushConfig(31122, third_token)
        } else if (DeviceIdGenerator.isPushVendor31148()) {
            config = V2TIMOfflinePushConfig(31148, third_token)
        } else if (DeviceIdGenerator.isPushVendor31149()) {
            config = V2TIMOfflinePushConfig(31149, third_token)
        } else if (DeviceIdGenerator.isPushVendorWithoutBusinessId()) {
            // This vendor is registered without a business id
            config = V2TIMOfflinePushConfig(0, third_token)
        }

        config?.let {
            V2TIMManager.getOfflinePushManager().setOfflinePushConfig(it, OfflinePushTokenCallback())

        }
    }

    /**
     * Logs only; onError records the code but not the description.
     */
    class OfflinePushTokenCallback : V2TIMCallback {
        override fun onError(code: Int, desc: String) {
            Log.d(TAG, "setOfflinePushToken err code = $code")
        }

        override fun onSuccess() {
            Log.d(TAG, "setOfflinePushToken success")
        }

    }

}
