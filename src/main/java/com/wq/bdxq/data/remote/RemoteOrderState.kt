package com.wq.bdxq.data.remote

import java.io.Serializable

/**
 * isPay is an Int code here, unlike the Boolean isPay on RemoteFriend.
 */
data class RemoteOrderState(
    val isPay: Int, // 支付状态
    val productId: Long, // 商品id
    val productName: String, // 商品名称
    val amount: Long, // 商品的支付金额
    val taskId: String //订单的任务ID
) : Serializable
