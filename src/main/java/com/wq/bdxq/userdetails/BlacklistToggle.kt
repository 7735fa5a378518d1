/*
 * Toggles whether the shown member is blacklisted: the server call goes first, and only on success
 * is the local flag flipped, a toast shown and the IM SDK blacklist updated to match.
 */
package com.wq.bdxq.userdetails

import com.tencent.imsdk.v2.V2TIMManager
import com.wq.bdxq.api.Api
import com.wq.bdxq.api.api
import com.wq.bdxq.utils.toastShortHandler

private fun UserInfoActivity.showBlacklistToast() {
    toastShortHandler.invoke(if (blacklisted) "加入黑名单成功！" else "移出黑名单成功!")
}

suspend fun UserInfoActivity.toggleBlacklist() {
    val api = this.api
    // The flag still holds the state from before the toggle, so a blacklisted member sends 1 and
    // any other member sends 0.
    val likeInfo = Api.LikeOrNotLikeInfo(memberId, if (blacklisted) 1 else 0)
    if (api.addLikeOrNotLike(likeInfo).isSuccess) {
        blacklisted = !blacklisted
        runOnUiThread {
            showBlacklistToast()
        }

        // tim黑名单
        if (blacklisted) {
            V2TIMManager.getFriendshipManager().addToBlackList(
                mutableListOf(memberId),
                AddBlacklistCallback(this)
            )
        } else {
            V2TIMManager.getFriendshipManager().deleteFromBlackList(
                mutableListOf(memberId),
                RemoveBlacklistCallback(this)
            )
        }
    }
}
