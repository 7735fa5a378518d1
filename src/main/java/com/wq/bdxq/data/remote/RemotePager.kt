/*
 * Serializable page of results holding items, offset, page size, total pages and record count.
 */
package com.wq.bdxq.data.remote

import java.io.Serializable

data class RemotePager<T>(
    val datas: List<T>,
    val pageOffset: Int,
    val pageSize: Int,
    val totalPage: Int,
    val totalRecord: Long
): Serializable
