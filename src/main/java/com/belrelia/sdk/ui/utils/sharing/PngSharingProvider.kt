/*
 * Draws a View into an ARGB_8888 bitmap of the requested size and saves it as a PNG file with the
 * image/png MIME type.
 */
package com.belrelia.sdk.ui.utils.sharing

import android.graphics.Bitmap
import android.graphics.Canvas
import android.view.View
import java.io.File
import java.io.FileOutputStream

internal class PngSharingProvider : ContentSharingProvider {

    override val fileExtension: String
        get() = "png"

    override val contentMimeType: String
        get() = "image/png"

    override fun saveContentIntoFile(
        content: View,
        destination: File,
        targetWidth: Int,
        targetHeight: Int
    ) {
        val bitmap = Bitmap.createBitmap(targetWidth, targetHeight, Bitmap.Config.ARGB_8888)
        val canvas = Canvas(bitmap)

        content.draw(canvas)
        // PNG is lossless, so the quality value 100 is ignored; use closes the stream afterwards.
        FileOutputStream(destination).use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
    }

}
