/*
 * Serializable holder for a security token, access key pair and expiration string.
 */
package com.wq.bdxq.api

import java.io.Serializable

data class Credentials(
    val securityToken: String,
    val accessKeySecret: String,
    val accessKeyId: String,
    val expiration: String
) : Serializable
