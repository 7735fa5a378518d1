package com.wq.bdxq.utils

import java.io.File
import java.util.Locale

/** Sizes of files on disk, for the settings screen's cache line. */
object FileSaver {

    /** The size of the file or folder (with everything in it) at [path], e.g. "0B", "1.5MB". */
    fun sizeOf(path: String): String = formatSize(File(path).walkBottomUp().filter { it.isFile }.sumOf { it.length() })

    fun formatSize(bytes: Long): String {
        val kb = 1024.0
        return when {
            bytes < kb -> "${bytes}B"
            bytes < kb * kb -> String.format(Locale.US, "%.1fKB", bytes / kb)
            bytes < kb * kb * kb -> String.format(Locale.US, "%.1fMB", bytes / (kb * kb))
            else -> String.format(Locale.US, "%.1fGB", bytes / (kb * kb * kb))
        }
    }
}

/** Deletes everything inside this folder, keeping the folder itself. */
fun File.clearDirectory() {
    listFiles()?.forEach { it.deleteRecursively() }
}
