/*
 * Serializable page of items carrying page number, page size and total count.
 */
package com.wq.bdxq.data.remote

import java.io.Serializable

data class RemotePagerPb<T>(
    val list: List<T>,
    val pageNo: Int,
    val pageSize: Int,
    val total: Long
): Serializable
