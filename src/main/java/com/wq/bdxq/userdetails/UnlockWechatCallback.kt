/*
 * Confirm handler for the WeChat unlock alert. It requests the unlock for the activity's current
 * member, then either shows the returned WeChat with the flag false or, when none is returned and
 * payment is needed, starts payOnceOrVip.
 */
package com.wq.bdxq.userdetails

import com.wq.bdxq.api.api
import com.wq.bdxq.widgets.AlertDialogFragment

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

internal class UnlockWechatCallback(private val activity: UserInfoActivity) :
    AlertDialogFragment.ButtonListener {
    override fun onConfirm() {
        // This runs on the IO dispatcher, so showWechat and payOnceOrVip are called off the
        // main thread.
        GlobalScope.launch(Dispatchers.IO) {
            val memberId = activity.memberId
            val result = activity.api.unlockMemberWechat(memberId)
            // A failed call, null data, or an empty WeChat without isNeedPay ends with nothing
            // shown.
            if (result.isSuccess && result.data != null) {
                val wechatResp = result.data!!
                if (wechatResp.weChat.isNotEmpty()) {
                    activity.showWechat(wechatResp.weChat, false)
                } else {
                    if (wechatResp.isNeedPay) {
                        activity.payOnceOrVip()
                    }
                }
            }
        }
    }

    override fun onCancel() {

    }
}
