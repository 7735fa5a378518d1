/*
 * Declares six membership plan kinds as plain constants, without integer codes.
 */
package com.wq.bdxq.home.user

enum class VipType {
    Year,
    Sea,
    Month,
    TwoWeek,
    HalfYear,
    Config
}
