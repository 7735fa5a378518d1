/*
 * After a successful like request, stores the new like state, broadcasts it on the EventBus and
 * refreshes the heart icon and like count on the UI thread.
 */
package com.wq.bdxq.userdetails

import android.view.View
import com.wq.bdxq.DemoApplication
import com.wq.bdxq.R
import com.wq.bdxq.api.api
import com.wq.bdxq.data.LikeChangeEvent
import com.wq.bdxq.data.remote.RemoteUserInfo
import org.greenrobot.eventbus.EventBus

/**
 * Moves the stored likeCount by one in the direction of isLike, so each call must follow exactly
 * one change: for example, 3 becomes 4 when liked, and 1 becomes 0 when unliked, which hides the
 * label.
 */
private fun updateLikeUi(info: RemoteUserInfo, activity: UserInfoActivity) {
    val isLike = info.isLike
    if (isLike) {
        activity.binding.heartIv.setImageResource(R.mipmap.ic_heart_checked)
        activity.binding.likeNum.setTextColor(activity.resources.getColor(R.color.userdetail_like))
    } else {
        activity.binding.heartIv.setImageResource(R.mipmap.ic_heart_uncheck)
        activity.binding.likeNum.setTextColor(activity.resources.getColor(R.color.black))
    }
    if (info.isLike) {
        info.likeCount++
    } else {
        info.likeCount--
    }
    activity.binding.likeNum.visibility = if (info.likeCount <= 0) View.GONE else View.VISIBLE
    activity.binding.likeNum.text =
        activity.getString(R.string.user_like_num, info.likeCount)
}
suspend fun UserInfoActivity.likeMember(info: RemoteUserInfo, isLike: Boolean) {
    val api = DemoApplication.instance.api
    if (api.likeMember(memberId).isSuccess) {
        info.isLike = isLike
        EventBus.getDefault().post(LikeChangeEvent(memberId, isLike))
        runOnUiThread { updateLikeUi(info,this) }
    }
}
