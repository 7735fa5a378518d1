/*
 * Bundles five path strings, a bucket name, an endpoint and Credentials, and implements
 * Serializable so Java serialization can write it.
 */
package com.wq.bdxq.api

import java.io.Serializable

data class OssSTSConfig(
    val ossImagesFilePath: String,
    val ossVideoFilePath: String,
    val ossDynamicImagesFilePath: String,
    val ossDynamicVideoFilePath: String,
    val ossDynamicScreenShotFilePath: String,
    val ossBucket: String,
    val endpoint: String,
    val credentials: Credentials,
):Serializable
