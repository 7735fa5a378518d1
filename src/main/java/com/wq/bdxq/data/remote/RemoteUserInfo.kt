/*
 * Gson-mapped user profile, with extension properties that turn raw fields into display text. Raw
 * city and occupation strings are stored under underscore-prefixed names through @SerializedName,
 * and the cityName and occupationFormat extensions clean them before display. Distance and last
 * action time are turned into short labels measured against the current clock. The flag and
 * auth-status constants give names to integer codes in the profile.
 */
package com.wq.bdxq.data.remote

import android.text.TextUtils
import com.google.gson.annotations.SerializedName
import java.io.Serializable
import java.util.Calendar
import kotlin.math.abs

const val VipFlagFalse = 0
const val VipFlagTrue = 1

const val AlbumVipFlagTrue = 1

const val AUTH_NOT = 0
const val AUTH_ING = 1
const val AUTH_PASS = 2
const val AUTH_FAIL = 3

val RemoteUserInfo.cityName: String?
    get() {
        // Null, empty and "0" all fall back to the placeholder text.
        if (TextUtils.isEmpty(_cityName) || _cityName == "0") {
            return "保密"
        }
        return _cityName
    }

/**
 * howFarFromMe is shown as meters up to 1000 and truncated kilometres above that: 850.6 gives
 * "850m", 2500.0 gives "2km", and 9999000 or more gives "9999+km".
 */
val RemoteUserInfo.howFarFromMeText: String
    get() = if (howFarFromMe <= 1000) {
        "${howFarFromMe.toInt()}m"
    }else if (howFarFromMe > 1000 && howFarFromMe < 9999000) {
        "${(howFarFromMe / 1000).toInt()}km"
    }else {
        "9999+km"
    }

val RemoteUserInfo.lastTimeAction:String
    get() {
        val oneHour = 60 * 60 * 1000L
        val oneDay = 24 * oneHour
        val remain = System.currentTimeMillis() - actionTime
        // Taking the absolute value means an actionTime in the future is labelled the same way as
        // one equally far in the past.
        val absRemain = abs(remain)
        if (absRemain <= 60 * 1000L) {
            return "刚刚"
        }
        if (absRemain <= oneHour) {
            return "${absRemain/60000}分钟前"
        }
        // Integer division truncates, so 90 minutes (5,400,000 ms / 3,600,000) shows as 1 hour.
        if (absRemain <= oneDay) {
            return "${absRemain/oneHour}小时前"
        }
        // Anything older than a day shows month and day in the device's default time zone, and
        // MONTH is zero-based, hence the +1.
        val calendar = Calendar.getInstance()
        calendar.timeInMillis = actionTime
        return "${calendar.get(Calendar.MONTH) + 1}月${calendar.get(Calendar.DAY_OF_MONTH)}日"
    }
val RemoteUserInfo.occupationFormat:String?
    get() {
        // Null stays null, while either catch-all value becomes an empty string; the returns
        // inside run exit the getter itself.
        _occupationFormat?.run {
            if (this == "其它" || this == "其他") {
                return ""
            }else {
                return this
            }
        }?: kotlin.run {
            return null
        }
    }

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
    // Only a vipYearFlag of exactly 1 counts, so null or any other value gives false.
    val isYearVip: Boolean get() {
        return vipYearFlag == 1;
    }
}
