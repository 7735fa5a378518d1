/*
 * Holds an icon resource ID, a title and a subtitle for one menu entry.
 */
package com.wq.bdxq.home.user

class UserMenuItem(
    val iconRes: Int,
    val title: String,
    val subTitle: String
)
