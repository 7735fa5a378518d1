/*
 * Serializable pair of an auth token and a bizId, both required non-null.
 */
package com.wq.bdxq.data.remote

import java.io.Serializable

data class RemoteAuthInfo(
    val authToken: String,
    val bizId: String
): Serializable {
}
