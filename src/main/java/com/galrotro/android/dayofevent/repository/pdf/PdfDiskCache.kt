/*
 * Stores ticket PDFs as files through the file manager and offers reading, writing, listing and
 * deletion as Rx sources that touch the disk only when subscribed. retrievePdf and cachePdf find a
 * request's file with the same file manager call, so whatever cachePdf writes is what retrievePdf
 * later returns. Listing and deletion instead scan the whole cache folder and match on file names.
 */
package com.galrotro.android.dayofevent.repository.pdf

import com.galrotro.android.dayofevent.repository.DayOfEventRepositoryFileManager
import io.reactivex.Maybe
import io.reactivex.Single
import okhttp3.ResponseBody
import retrofit2.Response
import java.io.File

/**
 * Ticket PDFs on the device, one file per request id; ids are the file names without extension.
 */
interface PdfDiskCache {
    fun retrievePdf(request: PdfRequestData): Maybe<File>
    fun cachePdf(request: PdfRequestData, response: Response<ResponseBody>): Single<File>
    fun eventIdsOnDisk(): Single<Set<String>>
    fun deleteAll(eventIds: Set<String>): Single<Boolean>
}

class PdfDiskCacheImpl(private val fileManager: DayOfEventRepositoryFileManager) : PdfDiskCache {
    /**
     * Completes empty rather than failing when the file is missing or zero bytes long, since
     * File.length reports 0 for both; Maybe.fromCallable turns the null from takeIf into that
     * empty result.
     */
    override fun retrievePdf(request: PdfRequestData): Maybe<File> = Maybe.fromCallable {
        fileManager.getPdfCacheFile(request).takeIf { it.length() > 0 }
    }

    // Written to a temporary file first, so a failed download leaves no half file behind.
    override fun cachePdf(request: PdfRequestData, response: Response<ResponseBody>): Single<File> = Single.fromCallable {
        val target = fileManager.getPdfCacheFile(request)
        val temp = File(target.path + ".tmp")
        response.body()!!.byteStream().use { input -> temp.outputStream().use { input.copyTo(it) } }
        temp.renameTo(target)
        target
    }

    override fun eventIdsOnDisk(): Single<Set<String>> = Single.fromCallable {
        (fileManager.getPdfCacheDir().listFiles() ?: emptyArray()).map { it.nameWithoutExtension }.toSet()
    }

    /**
     * map runs every matching delete before any inspects the results, so all matches are removed.
     * The result is true if at least one delete succeeded and false for an empty set, no match or
     * no folder. For example, ids {a, b} with files a.pdf and c.pdf delete a.pdf and give true.
     */
    override fun deleteAll(eventIds: Set<String>): Single<Boolean> = Single.fromCallable {
        (fileManager.getPdfCacheDir().listFiles() ?: emptyArray())
            .filter { it.nameWithoutExtension in eventIds }
            .map { it.delete() }
            .any { it }
    }
}
