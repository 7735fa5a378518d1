/*
 * Holds two MediaFile2 values, one named video and one screenshot.
 */
package com.wq.bdxq.api

data class MediaVideo(
    val video: MediaFile2,
    val screenshot: MediaFile2,
)
