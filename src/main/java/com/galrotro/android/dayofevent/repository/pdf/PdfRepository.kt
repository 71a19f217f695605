/*
 * Declares how ticket PDFs are requested and followed. downloadPdf returns nothing, and
 * pdfDownloadUpdates is a stream of PdfDownloadState values: Loading, Done with the file, or Error
 * with its cause.
 */
package com.galrotro.android.dayofevent.repository.pdf

import com.galrotro.android.dayofevent.repository.DayOfEventCachePurger
import io.reactivex.Observable
import java.io.File

/**
 * Ticket PDFs, downloaded once and then read from the device.
 */
interface PdfRepository : DayOfEventCachePurger {
    fun downloadPdf(ticketGroupId: String, url: String)
    fun pdfDownloadUpdates(): Observable<PdfDownloadState>
}

sealed class PdfDownloadState {
    object Loading : PdfDownloadState()
    data class Done(val file: File) : PdfDownloadState()
    data class Error(val throwable: Throwable) : PdfDownloadState()
}
