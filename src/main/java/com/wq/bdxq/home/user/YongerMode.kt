package com.wq.bdxq.home.user

/**
 * How YongerActivity is shown: normal = opened from settings to turn youth mode on (sets a
 * password); close = youth mode is on and locks the app until the password turns it off.
 */
enum class YongerMode(
    val code: Int,
    val desc: String,
    val buttonText: String,
    val settingMode: YongerSettingMode
) {
    normal(0, "开启青少年模式后，部分功能将无法使用", "开启青少年模式", YongerSettingMode.set),
    close(1, "青少年模式已开启，部分功能无法使用，输入密码可关闭青少年模式", "关闭青少年模式", YongerSettingMode.verify)
}
