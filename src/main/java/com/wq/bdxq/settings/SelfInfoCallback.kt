/*
 * Logs the result of the IM self-profile update: success at info level, and failure at error level
 * with the code and a message built from the code and description.
 */
package com.wq.bdxq.settings

import com.tencent.imsdk.v2.V2TIMCallback
import com.tencent.qcloud.tuicore.util.ErrorMessageConverter
import com.wq.bdxq.utils.Logger

class SelfInfoCallback : V2TIMCallback {
    override fun onSuccess() {
        Logger.logInfo(ModifyUserInfoActivity.tag, "modifySelfProfile success")
    }

    override fun onError(code: Int, desc: String) {
        Logger.logError(
            ModifyUserInfoActivity.tag, "modifySelfProfile err code = " + code
                    + ", desc = " + ErrorMessageConverter.convertIMError(code, desc)
        )
    }
}
