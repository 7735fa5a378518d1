package com.wq.bdxq.data.remote

import java.io.Serializable

/**
 * 动态点赞信息
 * * id 消息id
 * * memberId 点赞者
 * * dynamicId 被喜欢的动态者
 */
data class LikeMomentsRemindInfo(
    var id: String,
    var createTime: Long,
    var memberId: String,
    var dynamicId: String,
    var member: RemoteFriend,
    var dynamic: MomentsInfo
) : Serializable
