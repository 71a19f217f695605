/*
 * Draws a View onto one PDF page of the requested size and writes the document to a file,
 * advertising the pdf extension and application/pdf MIME type.
 */
package com.belrelia.sdk.ui.utils.sharing

import android.graphics.pdf.PdfDocument
import android.view.View
import java.io.File
import java.io.FileOutputStream

internal class PdfSharingProvider : ContentSharingProvider {

    override val fileExtension: String
        get() = "pdf"

    override val contentMimeType: String
        get() = "application/pdf"

    override fun saveContentIntoFile(
        content: View,
        destination: File,
        targetWidth: Int,
        targetHeight: Int
    ) {
        val document = PdfDocument()
        try {
            // Page number 1; the page size comes from targetWidth and targetHeight, not from the
            // View.
            val pageInfo = PdfDocument.PageInfo.Builder(targetWidth, targetHeight, 1).create()
            val page = document.startPage(pageInfo)

            content.draw(page.canvas)
            document.finishPage(page)
            FileOutputStream(destination).use { document.writeTo(it) }
        } finally {
            // Runs in finally so the document is closed even when drawing or writing throws.
            document.close()
        }
    }

}
