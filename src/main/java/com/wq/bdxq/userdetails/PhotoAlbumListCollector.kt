/*
 * Replaces the activity's album grid with the photoAlbumList of each UserInfo the collected flow
 * emits.
 */
package com.wq.bdxq.userdetails

import com.wq.bdxq.UserInfo
import kotlinx.coroutines.flow.FlowCollector

class PhotoAlbumListCollector(private val activity: PhotoAlbumActivity) :
    FlowCollector<UserInfo> {
    override suspend fun emit(value: UserInfo) {
        val photoAlbumList = value.photoAlbumList
        activity.adapter.setList(photoAlbumList)
    }

}
