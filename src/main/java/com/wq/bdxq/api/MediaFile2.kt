/*
 * Holds a file path plus image width and height, which default to zero.
 */
package com.wq.bdxq.api

data class MediaFile2(
    val ossFilePath: String,
    val imgWidth: Int = 0,
    var imgHeight: Int = 0
)
