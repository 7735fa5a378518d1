/*
 * Serializable record of an uploaded picture or video URL with its audit states, plus a mutable
 * LocalMedia slot that defaults to null.
 */
package com.wq.bdxq.data.remote

import com.luck.picture.lib.entity.LocalMedia

import java.io.Serializable

/**
 * Both audit types default to 0, the same value as the NO_AUDIT constants below.
 */
data class RemoteUploadImg(
    val pictureUrl: String?,
    val mediaLibraryId: String? = "",
    val pictureAuditType: Int? = 0,
    val videoAuditType: Int? = 0,
    val videoUrl: String? = "",
    var mLocalMedia: LocalMedia? = null
): Serializable {
    companion object {
        const val PictureAuditType_NO_AUDIT = 0
        const val PictureAuditType_PASS_AUDIT = 1
        const val PictureAuditType_REJECT_AUDIT = 2

        const val VideoAuditType_NO_AUDIT = 0
        const val VideoAuditType_PASS_AUDIT = 1
        const val VideoAuditType_REJECT_AUDIT = 2
    }
}
