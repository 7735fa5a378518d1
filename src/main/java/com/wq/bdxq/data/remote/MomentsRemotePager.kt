/*
 * One page of a server list: its items, page number, size and total.
 */
package com.wq.bdxq.data.remote

import java.io.Serializable

data class MomentsRemotePager<T>(
    val list: List<T>,
    val pageNo: Int,
    val pageSize: Int,
    val total: Int
) : Serializable
