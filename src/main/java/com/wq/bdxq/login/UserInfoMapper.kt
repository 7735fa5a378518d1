/*
 * Converts the network RemoteUserInfo model into the builder-based UserInfo type, field by field.
 * Nullable strings fall back to an empty string, and nullable numbers are converted with toInt,
 * with 0 as the fallback. Each photo album entry becomes one AlbumItem. If building throws, the
 * caller gets the default UserInfo instead of an exception.
 */
package com.wq.bdxq.login

import com.wq.bdxq.AlbumItem
import com.wq.bdxq.UserInfo
import com.wq.bdxq.data.remote.RemoteUserInfo
import com.wq.bdxq.data.remote.cityName
import com.wq.bdxq.data.remote.occupationFormat
import com.wq.bdxq.utils.formatDate
import java.util.Date

object UserInfoMapper {

    /**
     * JvmStatic lets Java callers use UserInfoMapper.toUserInfo directly instead of going through
     * INSTANCE.
     */
    @JvmStatic
    fun toUserInfo(data: RemoteUserInfo): UserInfo {
        try {
            // Birthday is treated as epoch milliseconds and formatted only when it is positive, so
            // 0 or a negative value gives "". Values such as vipYearFlag, mediaType and
            // godCertification become Int and default to 0 when null. The album is cleared and
            // then filled by mapping data.photoAlbum in order. For example, two remote items yield
            // two AlbumItems in the same order, and an empty list gives an empty album.
            return UserInfo.newBuilder()
                    .setAvatarId(data.avatar_id ?: "")
                    .setAvatarUrl(data.avatarUrl)
                    .setBirthday(if (data.birthday > 0) formatDate(Date(data.birthday)) else "")
                    .setAge(data.age)
                    .setNickName(data.nickName ?: "")
                    .setForbiddenLoginFlag(data.forbiddenLoginFlag)
                    .setForbiddenTalkExpirationTime(data.forbiddenTalkExpirationTime)
                    .setForbiddenTalkFlag(data.forbiddenTalkFlag)
                    .setGender(data.gender)
                    .setJobAuthLogId(data.jobAuthLogId ?: "")
                    .setJobAuthStatus(data.jobAuthStatus)
                    .setLoginFirstTime(data.loginFirstTime)
                    .setMemberTime(data.memberTime)
                    .setOccupationId(data.occupation_id)
                    .setOccupation(data.occupationFormat ?: "")
                    .setRealAuthStatus(data.realAuthStatus)
                    .setRegistrationTime(data.registrationTime)
                    .setSelfIntroduction(data.selfIntroduction)
                    .setStature(data.stature)
                    .setVipExpirationTime(data.vipExpirationTime)
                    .setVipFlag(data.vipFlag)
                    .setVipTime(data.vipTime)
                    .setVipYearTime(data.vipYearTime)
                    .setVipYearFlag(data.vipYearFlag?.toInt() ?: 0)
                    .setWechatId(data.wechatId ?: "")
                    .setWeight(data.weight)
                    .setThresholdFlag(data.thresholdFlag)
                    .clearPhotoAlbum()
                    .addAllPhotoAlbum(data.photoAlbum.map { item ->
                        AlbumItem.newBuilder()
                                .setMediaLibraryId(item.mediaLibraryId ?: "")
                                .setMediaType(item.mediaType?.toInt() ?: 0)
                                .setPictureAuditType(item.pictureAuditType?.toInt() ?: 0)
                                .setPictureUrl(item.pictureUrl ?: "")
                                .setVideoAuditType(item.videoAuditType?.toInt() ?: 0)
                                .setVideoUrl(item.videoUrl ?: "")
                                .setRealAuthenticationFlag(item.realAuthenticationFlag ?: 0)
                                .setId(item.id)
                                .build()
                    })
                    .setAlbumVipFlag(data.albumVipFlag)
                    .setCityName(data.cityName ?: "")
                    .setMemberId(data.memberId)
                    .setGodCertification(data.godCertification?.toInt() ?: 0)
                    .setMaxWechatTimes(data.maxWechatTimes)
                    .setRemainingTimes(data.remainingTimes)
                    .setPhone(data.phone ?: "")
                    .setAutoAccost(data.autoAccost)
                    .setIsPay(data.isPay)
                    .build()
        } catch (e: Exception) {
            // Any exception thrown while building ends up here, including one from formatDate or a
            // setter. The stack trace is printed and the default instance is returned, so callers
            // see blank fields rather than a crash.
            e.printStackTrace()
            return UserInfo.getDefaultInstance()
        }

    }

}
