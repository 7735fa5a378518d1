/*
 * Holds one member's profile as Gson builds it from the remote JSON. cityName and occupationName
 * are read into underscored fields so that extension getters can clean them before display. isLike
 * is the only mutable field.
 */
package com.wq.bdxq.data.remote

import com.google.gson.annotations.SerializedName
import java.io.Serializable
import java.util.Date

// 用户信息详情
data class RemoteFriend(
    val age: Int, // 年龄
    val birthday: Long, // 生日
    @SerializedName("cityName")
    val _cityName: String, // 所在城市
    val gender: Int, // 性别
    val godCertification: Int = 0,
    val howFarFromMe: Double, // 距离我多远，单位M
    var isLike: Boolean, // 是否是收藏
    val jobAuthStatus: Int, // 职业认证审核状态
    val memberId: String, // 会员ID
    val nickName: String, // 昵称
    @SerializedName("occupationName")
    val _occupationName: String = "", // 职业
    val avatarUrl: String?, // 头像URL
    val realAuthStatus: Int, // 真人认证审核状态
    val selfIntroduction: String = "", // 自我介绍
    val vipFlag: Int, // 是否是会员
    val vipYearTime: Long = 0, // 会员年费到期时间
    val weight: Int = 0, // 体重
    val stature: Int = 0,
    val hasWechatId: Boolean,
    val photoCount: Int, //相册中照片数量
    val newPeople: Boolean,
    val online: Boolean,
    val likeCount: Int,
    val isPay: Boolean, //是否支付
    val actionTime: Long = 0//最后活动时间
) : Serializable {
    /**
     * True only while the annual membership expiry, compared as epoch milliseconds with the
     * current clock, is still in the future, so the default of 0 always gives false.
     */
    val isYearVip: Boolean get() {
        val now = Date().time
        return vipYearTime > now
    }
}
