package tools

import android.graphics.Bitmap
import java.io.File

/**
 * Writes a bitmap to a JPEG file; true when the bitmap was written.
 */
object BitmapSaver {
    fun save(bitmap: Bitmap, file: File): Boolean =
        file.outputStream().use { bitmap.compress(Bitmap.CompressFormat.JPEG, 100, it) }
}
