package com.wq.bdxq.data.remote

import java.io.Serializable

/** One moment (dynamic) of a member as the server lists it; examine 1 = approved. */
data class MomentsInfo(
    val id: String,
    val memberId: String,
    val member: RemoteFriend,
    val content: String?,
    val mediaLibrary: List<RemoteAlbumItem>?,
    val cityName: String?,
    val createTime: Long,
    val examine: Int,
    val official: Boolean,
    var isLike: Boolean,
    var likeCount: Int
) : Serializable
