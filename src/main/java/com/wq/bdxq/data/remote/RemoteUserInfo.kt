package com.wq.bdxq.data.remote

import android.text.TextUtils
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
        // Null, empty, or "0" all show the placeholder instead.
        if (TextUtils.isEmpty(_cityName) || _cityName == "0") {
            return "保密"
        }
        return _cityName
    }

/**
 * Values up to 1000 show as metres. Below 9999000 they show as truncated km (2500 gives 2km).
 * Beyond that, 9999+km.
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
        // abs makes a future actionTime format like a past one.
        val absRemain = abs(remain)
        if (absRemain <= 60 * 1000L) {
            return "刚刚"
        }
        if (absRemain <= oneHour) {
            return "${absRemain/60000}分钟前"
        }
        if (absRemain <= oneDay) {
            return "${absRemain/oneHour}小时前"
        }
        // Beyond one day, only month and day are shown. MONTH is zero-based, hence the +1.
        val calendar = Calendar.getInstance()
        calendar.timeInMillis = actionTime
        return "${calendar.get(Calendar.MONTH) + 1}月${calendar.get(Calendar.DAY_OF_MONTH)}日"
    }
val RemoteUserInfo.occupationFormat:String?
    get() {
        // Both spellings map to an empty string, and null stays null.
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
