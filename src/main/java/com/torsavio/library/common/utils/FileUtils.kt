package com.torsavio.library.common.utils

import android.content.Context
import android.content.Intent
import android.net.Uri
import java.io.File

object FileUtils {

    /**
     * Deletes the file (a folder with everything in it) and, with a context, tells the media
     * scanner that it is gone so galleries drop it. Returns whether it was deleted.
     */
    fun deleteFile(context: Context?, file: File): Boolean {
        val deleted = file.deleteRecursively()
        if (deleted && context != null) {
            @Suppress("DEPRECATION")
            context.sendBroadcast(Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.fromFile(file)))
        }
        return deleted
    }
}
