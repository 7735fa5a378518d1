/*
 * Wraps the list of MediaFile2 entries held in dynamicLibraries.
 */
package com.wq.bdxq.api

data class MediaLibraries2(
    val dynamicLibraries: List<MediaFile2>
)
