/*
 * Describes one local file by its path and type, with mutable url, ossKey, mediaLibraryId and
 * size. The size is read from the image bounds, and the file converts to MediaFile or MediaFile2
 * once ossKey is set.
 */
package com.wq.bdxq.api

import android.graphics.BitmapFactory
import java.io.File

data class UploadFile(
    val filePath: String,
    val fileType: FileType = FileType.image,
    var url: String? = null,
    var ossKey: String? = null,
    var mediaLibraryId: String? = null,
    var width: Int = 0,
    var height: Int = 0,
) {
    val fileExtension: String
        get() {
            val file = File(filePath)
            return file.extension
        }

    fun getLocalImageSize() {
        // Returns early if either dimension is already set or the file is a video, so a known size
        // is never overwritten.
        if(width!=0||height!=0||isVideo) return

        // Only reads the image bounds, the bitmap itself is not decoded
        val options = BitmapFactory.Options().apply {
            inJustDecodeBounds = true
        }
        BitmapFactory.decodeFile(filePath, options)
        val imgWidth: Int = options.outWidth
        val imgHeight: Int = options.outHeight
        // BitmapFactory reports -1 when it cannot decode the file; in that case width and height
        // keep their prior values.
        if(imgWidth==-1||imgHeight==-1) return
        width = imgWidth
        height = imgHeight
    }

    /**
     * Both conversions return null while ossKey is null.
     */
    val mediaFile: MediaFile?
        get() = ossKey?.let { MediaFile(it, fileType.value, width, height) }

    val mediaFile2: MediaFile2?
        get() = ossKey?.let { MediaFile2(it,width,height) }

    val isVideo: Boolean
        get() = listOf(FileType.dynamicVideo, FileType.video).contains(fileType)

}
