/*
 * Product kinds, each with a fixed integer code; no constant uses code one.
 */
package com.wq.bdxq.settings

enum class ProductType(val value: Int) {
    Custom(0),//自定义vip
    MonthVip(2),
    SeasonVip(3),
    YearVip(4),
    PayOnceForWechat(5),//单次购买绑定微信
    TwoWeekVip(6),
    HalfYearVip(7),
    ConfigVip(8),//定制vip
}
