/*
 * Returns activity.mineUi rebuilt through its builder with remainingTimes lowered by one, so 5
 * becomes 4.
 */
package com.wq.bdxq.userdetails

import com.wq.bdxq.UserInfo

@Suppress("UNUSED_PARAMETER")
fun updateWechat(activity: UserInfoActivity, info: UserInfo): UserInfo {
    val builder = activity.mineUi.toBuilder()
    builder.remainingTimes = activity.mineUi.remainingTimes - 1
    return builder.build()
}
