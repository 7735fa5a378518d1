package com.wq.bdxq.utils

import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale
import java.util.TimeZone

/** The stored birthday format, e.g. "1994-07-15". */
private const val DATE_PATTERN = "yyyy-MM-dd"

/** [date] as "yyyy-MM-dd" in the device's time zone. */
fun formatDate(date: Date): String = SimpleDateFormat(DATE_PATTERN, Locale.getDefault()).format(date)

/** Epoch millis as "MM-dd HH:mm". */
fun formatMonthDayTime(millis: Long): String =
    SimpleDateFormat("MM-dd HH:mm", Locale.getDefault()).format(Date(millis))

/** True when both epoch-millis instants fall on the same calendar day in [timeZone]. */
fun isSameDay(first: Long, second: Long, timeZone: TimeZone): Boolean {
    val a = Calendar.getInstance(timeZone).apply { timeInMillis = first }
    val b = Calendar.getInstance(timeZone).apply { timeInMillis = second }
    return a[Calendar.YEAR] == b[Calendar.YEAR] && a[Calendar.DAY_OF_YEAR] == b[Calendar.DAY_OF_YEAR]
}

/**
 * Whole years from a "yyyy-MM-dd" birthday to today; a birthday later this year does not count
 * yet. 0 for an empty or unreadable string.
 */
fun calculateAge(birthday: String): Int {
    val date = try {
        SimpleDateFormat(DATE_PATTERN, Locale.getDefault()).apply { isLenient = false }.parse(birthday)
    } catch (e: ParseException) {
        null
    } ?: return 0
    val born = Calendar.getInstance().apply { time = date }
    val today = Calendar.getInstance()
    var age = today[Calendar.YEAR] - born[Calendar.YEAR]
    if (today[Calendar.MONTH] < born[Calendar.MONTH] ||
        (today[Calendar.MONTH] == born[Calendar.MONTH] && today[Calendar.DAY_OF_MONTH] < born[Calendar.DAY_OF_MONTH])
    ) age--
    return age.coerceAtLeast(0)
}

fun nullToEmpty(s: String?): String = s ?: ""

/** Mainland mobile numbers: 11 digits starting 13–19; spaces and dashes are ignored. */
private val PHONE_REGEX = Regex("^1[3-9]\\d{9}$")

fun getPhoneNumValidator(): (String) -> Boolean = { phone ->
    PHONE_REGEX.matches(phone.replace(Regex("[\\s-]"), ""))
}

/** WeChat IDs: 6–20 letters, digits, '_' or '-', starting with a letter. */
private val WECHAT_ID_REGEX = Regex("^[a-zA-Z][a-zA-Z0-9_-]{5,19}$")

/** Checks a WeChat ID and, when it fails, tells the user why with a toast. */
fun validateWechatId(id: String): Boolean {
    if (id.isBlank()) {
        "请输入微信号".toastShortHandler()
        return false
    }
    if (!WECHAT_ID_REGEX.matches(id)) {
        "微信号需为6-20位字母、数字、下划线或减号，且以字母开头".toastShortHandler()
        return false
    }
    return true
}
