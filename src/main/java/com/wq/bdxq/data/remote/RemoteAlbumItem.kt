/*
 * Serializable album entry from a remote source, carrying picture or video URLs with their audit
 * types; every field except id may be null.
 */
package com.wq.bdxq.data.remote

import java.io.Serializable

data class RemoteAlbumItem(
    val id: Int,
    val mediaLibraryId: String?,
    val mediaType: Int?, // 0 图片, 1 视频
    val pictureUrl: String?,
    val pictureAuditType: Int?,
    val videoUrl: String?,
    val videoAuditType: Int?,
    val realAuthenticationFlag: Int?,
    val smallUrl: String?
): Serializable {
    /**
     * Named values to compare against mediaType and realAuthenticationFlag.
     */
    companion object {
        const val MediaTypeImage = 0
        const val MediaTypeVideo = 1
        const val RealAuthenticationFlagTrue = 1
    }
}
