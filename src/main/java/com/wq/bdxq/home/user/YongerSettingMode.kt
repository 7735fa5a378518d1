package com.wq.bdxq.home.user

import android.view.View

/**
 * Steps of the youth-mode password screen: set a 4-digit code, confirm it, or verify it to leave
 * youth mode (only there can a forgotten code be taken to customer service).
 */
enum class YongerSettingMode(
    val code: Int,
    val title: String,
    val buttonText: String,
    val description: String,
    val forgetVisibility: Int
) {
    set(1, "设置密码", "下一步", "请设置独立密码", View.GONE),
    confirm(2, "确认密码", "确定", "请再次输入密码", View.GONE),
    verify(3, "输入密码", "确定", "请输入密码以关闭青少年模式", View.VISIBLE)
}
