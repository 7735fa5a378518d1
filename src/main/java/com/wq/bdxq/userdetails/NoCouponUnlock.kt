/*
 * Unlocks the current member's WeChat through the app-wide api and shows it with the flag true
 * when it is non-empty; a failure or an empty value shows nothing.
 */
package com.wq.bdxq.userdetails

import com.wq.bdxq.DemoApplication
import com.wq.bdxq.api.api

internal suspend fun unlockWechatNoCoupon(activity: UserInfoActivity) {
    val memberId = activity.memberId
    val result = DemoApplication.instance.api.unlockMemberWechat(memberId)
    if (result.isSuccess && result.data != null) {
        val wechatResp = result.data!!
        val wechat = wechatResp.weChat
        if (wechat.isNotEmpty()) {
            activity.showWechat(wechat, true)
        }
    }
}
