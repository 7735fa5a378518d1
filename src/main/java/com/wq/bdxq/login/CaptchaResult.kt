/*
 * Holds the randstr and ticket strings that a captcha check returns.
 */
package com.wq.bdxq.login

data class CaptchaResult(
    val randstr: String,
    val ticket: String
)
