/*
 * Creates a gallery entry for an image and copies the file's bytes into it; any exception ends as
 * false.
 */
package com.wq.bdxq.home.user

import android.content.ContentValues
import android.content.Context
import android.provider.MediaStore
import java.io.File

/**
 * Copies an image file into the system gallery (MediaStore); true when it landed there.
 */
object MediaSaver {
    fun saveToAlbum(context: Context, file: File, name: String, description: String): Boolean = try {
        val values = ContentValues().apply {
            put(MediaStore.Images.Media.DISPLAY_NAME, name)
            put(MediaStore.Images.Media.DESCRIPTION, description)
            // The MIME type is always image/jpeg, whatever the file holds.
            put(MediaStore.Images.Media.MIME_TYPE, "image/jpeg")
        }
        val uri = context.contentResolver.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values)
        // True needs both a new row's uri and an open output stream; use then returns copyTo's
        // byte count, which is non-null once the copy finishes.
        uri != null && context.contentResolver.openOutputStream(uri)?.use { out ->
            file.inputStream().use { it.copyTo(out) }
        } != null
    } catch (e: Exception) {
        false
    }
}
