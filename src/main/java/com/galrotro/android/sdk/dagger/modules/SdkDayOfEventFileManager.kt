/*
 * Maps each day-of-event artifact to a path under a folder reserved for the SDK. Tickets,
 * membership cards, widgets, PDFs and screenshots go under files storage, and Snapchat stickers go
 * under cache storage. Each directory getter creates its folder with mkdirs, and each file getter
 * goes through one of those getters, so the parent folder exists before any write.
 */
package com.galrotro.android.sdk.dagger.modules

import android.content.Context

import androidx.core.content.FileProvider

import com.galrotro.android.dayofevent.repository.DayOfEventRepositoryFileManager
import com.galrotro.android.dayofevent.repository.pdf.PdfRequestData

import java.io.File

class SdkDayOfEventFileManager(
    context: Context
) : DayOfEventRepositoryFileManager {
    /**
     * Keeps the application context rather than the caller's, so this manager does not hold an
     * Activity alive.
     */
    val context = context.applicationContext

    /**
     * Every SDK file sits under one "GalroTroSdk" folder, apart from the host app's files. The
     * getter builds a new File on each call and does not create the folder.
     */
    val scopedFilesDir: File
        get() = File(context.filesDir, SDK_SCOPED_FOLDER)
    /**
     * The cache-storage counterpart of scopedFilesDir; of the methods here, only the Snapchat ones
     * use it.
     */
    val scopedCacheDir: File
        get() = File(context.cacheDir, SDK_SCOPED_FOLDER)

    /**
     * Unlike the output side, this does not create the folder, so it throws FileNotFoundException
     * until the tickets file has been written once.
     */
    override fun openMyTicketsInput() =
        File(scopedFilesDir, DAY_OF_EVENT_MY_TICKETS_FILE_NAME).inputStream()

    /**
     * Creates the folder before opening the stream, so the first write succeeds on a fresh
     * install.
     */
    override fun openMyTicketsOutput() =
        File(scopedFilesDir.apply { mkdirs() }, DAY_OF_EVENT_MY_TICKETS_FILE_NAME).outputStream()

    override fun getEventTicketsCacheDir(): File =
        File(scopedFilesDir, EVENT_TICKETS_CACHE).apply { mkdirs() }

    override fun getEventTicketsCacheFile(eventId: String) =
        File(getEventTicketsCacheDir(), eventId + JSON_EXT)

    override fun getMembershipCardsCacheDir(): File =
        File(scopedFilesDir, MEMBERSHIP_CARDS_CACHE).apply { mkdirs() }

    override fun getMembershipCardsCacheFile(cardId: String) =
        File(getMembershipCardsCacheDir(), cardId + JSON_EXT)

    override fun getWidgetsCacheDir(): File =
        File(scopedFilesDir, WIDGETS_CACHE).apply { mkdirs() }

    override fun getWidgetsCacheFile(eventId: String) =
        File(getWidgetsCacheDir(), eventId + JSON_EXT)

    override fun getPdfCacheDir(): File =
        File(scopedFilesDir, PDF_DISK_CACHE).apply { mkdirs() }

    /**
     * The name is the decimal hashCode of the id, so it can start with a minus sign, for example
     * "-1234" plus the extension.
     */
    override fun getPdfCacheFile(data: PdfRequestData) =
        File(getPdfCacheDir(), data.id.hashCode().toString() + PDF_EXT)

    /**
     * The authority is the package name plus the suffix, for example
     * "com.example.app.galrotro.fileprovider". FileProvider throws IllegalArgumentException if the
     * file is outside the paths configured for that authority.
     */
    override fun getFileProviderUri(file: File) =
        FileProvider.getUriForFile(context, context.packageName + SDK_FILE_PROVIDER_AUTHORITY_SUFFIX, file)

    override fun getRootImagesDir(): File =
        File(scopedFilesDir, SCREENSHOTS_CACHE).apply { mkdirs() }

    /**
     * dirKey becomes a subfolder of the screenshots folder and is created on demand.
     */
    override fun getImagesSubDir(dirKey: String): File =
        File(getRootImagesDir(), dirKey).apply { mkdirs() }

    override fun getSnapchatCacheDir() =
        File(scopedCacheDir, SNAPCHAT_STICKERS_CACHE).apply { mkdirs() }

    /**
     * Always returns the same fixed name, so each sticker overwrites the previous one.
     */
    override fun getSnapchatImageFile() =
        File(getSnapchatCacheDir(), SNAPCHAT_FILE_NAME)

    companion object {
        private const val SDK_FILE_PROVIDER_AUTHORITY_SUFFIX = ".galrotro.fileprovider"
        private const val SDK_SCOPED_FOLDER = "GalroTroSdk"
    }
}
