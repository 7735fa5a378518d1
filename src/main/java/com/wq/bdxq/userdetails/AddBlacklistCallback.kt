/*
 * Receives the result of adding a member to the IM SDK blacklist and only logs it, at verbose
 * level with the activity's memberId; neither outcome changes any state.
 */
package com.wq.bdxq.userdetails

import com.tencent.imsdk.v2.V2TIMFriendOperationResult
import com.tencent.imsdk.v2.V2TIMValueCallback
import com.wq.bdxq.utils.Logger

class AddBlacklistCallback(val activity: UserInfoActivity) :
    V2TIMValueCallback<List<V2TIMFriendOperationResult>> {
    override fun onSuccess(v2TIMFriendOperationResults: List<V2TIMFriendOperationResult>?) {
        Logger.logVerbose(UserInfoActivity.TAG, "加入tim黑名单成功！" + activity.memberId)
    }

    override fun onError(code: Int, desc: String?) {
        Logger.logVerbose(
            UserInfoActivity.TAG,
            "加入tim黑名单失败！" + "${activity.memberId}"
        )
    }
}
