/*
 * Turns raw RemoteFriend fields into display text: a city placeholder, a rounded distance, a
 * relative last-active time, and an occupation that is blanked when it is a generic "other" value.
 * Each getter recomputes from the current fields and the clock.
 */
@file:JvmName("RemoteFriendKt")

package com.wq.bdxq.data.remote

import android.text.TextUtils
import java.util.Calendar
import kotlin.math.absoluteValue

/**
 * Both an empty name and the literal "0" are treated as having no city.
 */
val RemoteFriend.cityName: String
    get() = if (TextUtils.isEmpty(_cityName) || _cityName == "0") "保密" else _cityName

val RemoteFriend.howFarFromMeText: String
    get() = when {
        // Distance is in metres and truncated: 850.7 gives "850m", 12345 gives "12km", and
        // 9,999,000 or more gives "9999+km".
        howFarFromMe <= 1000.0 -> "${howFarFromMe.toInt()}m"
        howFarFromMe > 1000.0 && howFarFromMe < 9999000.0 -> "${(howFarFromMe / 1000).toInt()}km"
        else -> "9999+km"
    }

val RemoteFriend.lastTimeAction: String
    get() {
        val minuteMillis = 60 * 1000L
        val hourMillis = 60 * minuteMillis
        val dayMillis = 24 * hourMillis

        // Because the gap is taken as an absolute value, a future actionTime counts like a past
        // one. The default of 0 falls through to the date branch.
        val diff = (System.currentTimeMillis() - actionTime).absoluteValue
        if (diff <= minuteMillis) return "刚刚"
        if (diff <= hourMillis) return "${(diff / minuteMillis).toString()}分钟前"
        if (diff <= dayMillis) return "${(diff / hourMillis).toString()}小时前"

        val calendar = Calendar.getInstance().apply {
            timeInMillis = actionTime
        }
        // Calendar.MONTH is zero-based, hence the +1.
        return "${(calendar[Calendar.MONTH] + 1).toString()}月${calendar[Calendar.DAY_OF_MONTH].toString()}日"
    }

val RemoteFriend.occupationName: String
    get() = if (_occupationName == "其它" || _occupationName == "其他") "" else _occupationName
