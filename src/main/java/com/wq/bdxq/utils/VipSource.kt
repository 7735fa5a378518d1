package com.wq.bdxq.utils

/**
 * Records where the VIP dialog is opened from (kept in [ViewHelper.cachedInt]), e.g. 5 the empty
 * "liked me" list, 12/13 an item of the looked-at-me/liked-me lists.
 */
object StatisticsManager {
    fun track(code: Int) = ViewHelper.setVipSource(code)
}

/** The same record, as the auto-reply screen writes it before opening the VIP dialog. */
object VipUtils {
    fun setVipFlag(vipFlag: Int) = ViewHelper.setVipSource(vipFlag)
}
