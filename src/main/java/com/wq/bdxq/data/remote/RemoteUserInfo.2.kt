package com.wq.bdxq.data.remote

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * Gson fills this from JSON, and the SerializedName fields read camelCase keys whatever their
 * property names. With no no-arg constructor, Gson skips the Kotlin constructor, so when a key is
 * absent the defaults below are not applied and non-null types such as avatarUrl can still hold
 * null.
 */
data class RemoteUserInfo(

        val thresholdFlag: Int,

        @SerializedName("avatarId")
        val avatar_id: String?,

        val avatarUrl: String,

        val birthday: Long,

        val forbiddenLoginFlag: Int,
        val forbiddenTalkExpirationTime: Long,
        val forbiddenTalkFlag: Int,
        val gender: Int,
        val jobAuthLogId: String?,

        val jobAuthStatus: Int,

        val loginFirstTime: Long,
        val memberId: String,
        val memberTime: Long,

        @SerializedName("occupationId")
        val occupation_id: Int,

        @SerializedName("occupationFormat")
        val _occupationFormat: String?,

        val nickName: String?,

        val phone: String?,

        val realAuthStatus: Int,

        val registrationTime: Long,

        val selfIntroduction: String?,

        val stature: Int,

        val vipExpirationTime: Long,
        val vipFlag: Int,
        val vipTime: Long,
        val vipYearFlag: Int?,
        val vipYearTime: Long,
        var wechatId: String?,
        val weight: Int,
        val photoAlbum: List<RemoteAlbumItem>,
        val albumVipFlag: Int,
        val age: Int,


        @SerializedName("cityName")
        val _cityName: String?,

        val godCertification: Int?,

        val remainingTimes: Int,

        val maxWechatTimes: Int,


        var isLike: Boolean,
        val hasWechatId: Boolean,

        val howFarFromMe: Double,

        val newPeople: Boolean,
        val autoAccost: Boolean,
        var likeCount: Int,
        val isPay: Boolean,
        val actionTime: Long,
        val huaweiSdkReport: Boolean = false,
        var envSource: String = ""

) : Serializable {
    // A missing vipYearFlag (null) or any value other than 1 counts as not a yearly VIP.
    val isYearVip: Boolean get() {
        return vipYearFlag == 1;
    }
}
