/*
 * Lists media file kinds; each constant's value equals its own name.
 */
package com.wq.bdxq.api

enum class FileType(val value: String) {
    image("image"),
    video("video"),
    dynamicImage("dynamicImage"),
    dynamicVideo("dynamicVideo"),
    videoThumbnail("videoThumbnail")
}
