/*
 * Handles the IM SDK's reply to adding the fragment's memberId to the blacklist by logging success
 * or failure; the result list, error code and description are not used.
 */
package com.wq.bdxq.home.chat.tim

import com.tencent.imsdk.v2.V2TIMFriendOperationResult
import com.tencent.imsdk.v2.V2TIMValueCallback
import com.wq.bdxq.utils.Logger

class AddBlacklistCallback(private val fragment: NewChatFragment) : V2TIMValueCallback<List<V2TIMFriendOperationResult>?> {
    override fun onSuccess(v2TIMFriendResultList: List<V2TIMFriendOperationResult>?) {
        Logger.logVerbose("Alex", "加入tim黑名单成功！" + fragment.memberId)
    }

    override fun onError(code: Int, desc: String?) {
        Logger.logVerbose("Alex", "加入tim黑名单失败！" + fragment.memberId)
    }
}
