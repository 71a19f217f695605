package com.galrotro.android.sdk.ticket.util

import android.content.Context
import android.net.Uri
import java.io.File

object FileUtil {
    fun deleteFileOrDir(file: File): Boolean = file.deleteRecursively()

    /**
     * Copies what a content or file uri points at into a local file.
     */
    fun writeExternalFileToLocal(context: Context, remoteFile: Uri, localFile: File) {
        val input = requireNotNull(context.contentResolver.openInputStream(remoteFile)) { "cannot open $remoteFile" }
        input.use { source -> localFile.outputStream().use { source.copyTo(it) } }
    }
}
