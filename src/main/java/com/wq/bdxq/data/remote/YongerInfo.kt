/*
 * Serializable status for one member, holding integer pop-up and mode flags.
 */
package com.wq.bdxq.data.remote

import java.io.Serializable

data class YongerInfo(
    val needPopUp: Int,
    val inYongMode: Int,
    val memberId: String
): Serializable
