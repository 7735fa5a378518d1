package com.wq.bdxq.api

/**
 * 媒体文件信息
 * @param ossPathName 文件访问路径
 * @param mediaType 文件类型
 * @param mediaWith 媒体宽
 * @param mediaHeight 媒体高
 */
data class MediaFile(
    val ossPathName: String,
    val mediaType: String,
    val mediaWith: Int = 0,
    var mediaHeight: Int = 0
)
