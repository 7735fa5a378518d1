/*
 * Lists payment channels, each paired with a fixed integer code in value.
 */
package com.wq.bdxq.home.user

enum class PayType(val value: Int) {
    WeChat(6),
    AliPay(2),
    NotCustom(0);
}
