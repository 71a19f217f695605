/*
 * Declares the file locations the day-of-event repositories use. These are a stream pair for the
 * my tickets data, cache directories with per-item files for event tickets, membership cards,
 * widgets and PDFs, image directories, and one more cache directory with a single image file.
 */
package com.galrotro.android.dayofevent.repository

import android.net.Uri
import com.galrotro.android.dayofevent.repository.pdf.PdfRequestData
import java.io.File
import java.io.InputStream
import java.io.OutputStream

/**
 * Where the day-of-event repositories keep their files.
 */
interface DayOfEventRepositoryFileManager {
    fun openMyTicketsInput(): InputStream
    fun openMyTicketsOutput(): OutputStream
    fun getEventTicketsCacheDir(): File
    fun getEventTicketsCacheFile(eventId: String): File
    fun getMembershipCardsCacheDir(): File
    fun getMembershipCardsCacheFile(cardId: String): File
    fun getWidgetsCacheDir(): File
    fun getWidgetsCacheFile(eventId: String): File
    fun getPdfCacheDir(): File
    fun getPdfCacheFile(data: PdfRequestData): File
    /**
     * Converts a file returned by the other methods into a Uri.
     */
    fun getFileProviderUri(file: File): Uri
    fun getRootImagesDir(): File
    fun getImagesSubDir(dirKey: String): File
    fun getSnapchatCacheDir(): File
    fun getSnapchatImageFile(): File

}
