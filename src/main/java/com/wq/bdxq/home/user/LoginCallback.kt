/*
 * Handles a TUI login result: success is ignored, while a failure is logged and shown as a short
 * toast with its error code.
 */
package com.wq.bdxq.home.user

import com.tencent.qcloud.tuicore.interfaces.TUICallback
import com.wq.bdxq.utils.Logger
import com.wq.bdxq.utils.toastShortHandler

class LoginCallback : TUICallback() {
    override fun onSuccess() {
        //login success

    }

    override fun onError(errorCode: Int, errorInfo: String) {
        Logger.logInfo(ConversationFragment.TAG, "聊天fragment TIM登录失败 errorCode = $errorCode, errorInfo = $errorInfo")
        toastShortHandler("TIM登录失败$errorCode")
    }
}
