/*
 * Wraps the list of MediaFile entries held in libraries.
 */
package com.wq.bdxq.api

data class MediaLibraries(
    val libraries: List<MediaFile>
)
