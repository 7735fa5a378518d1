/*
 * Serializable entry pairing a nickname and avatar with an integer money sum.
 */
package com.wq.bdxq.data.remote

import java.io.Serializable

data class InviteTopItem(
    val nickName: String,
    val avatar: String,
    val sumMoney: Int
) :Serializable
