/*
 * Serializable ban status record for one member.
 */
package com.wq.bdxq.data.remote

import java.io.Serializable

/**
 * 封号状态
 */
data class ForbiddenItem(
    val memberId: String,
    val forbiddenLoginFlag: Int
) :Serializable{

    /**
     * 是否是封号状态
     */
    fun isForbidden():Boolean{
        // Exactly 1 means banned; every other flag value returns false.
        return forbiddenLoginFlag == 1
    }
}
