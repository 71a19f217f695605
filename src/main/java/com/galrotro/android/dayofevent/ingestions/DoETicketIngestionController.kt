/*
 * Declares ticket-PDF upload and the forwarding-address queries, and builds the upload-only
 * implementation from a Retrofit instance. upload emits in-flight progress items while the request
 * body is written, then one completed item that carries the server's ingestion.
 */
package com.galrotro.android.dayofevent.ingestions

import com.galrotro.android.rx.CallMapper.Companion.fromCallCompat
import com.galrotro.api.contract.GalroTroApiServiceUpload
import com.galrotro.api.util.rx.ProgressObservableFileRequestBody
import io.reactivex.Completable
import java.io.File
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.MultipartBody
import retrofit2.Retrofit
import rx.Observable

/**
 * Ticket ingestion: uploads a ticket PDF for the server to read, reporting progress as it goes,
 * and tells which mail addresses tickets can be forwarded to.
 */
interface DoETicketIngestionController {
    fun upload(pdf: File, fileName: String): Observable<TicketIngestionUploadMeta>
    fun isInitiativeEnabled(): Completable
    fun isTicketIngestionActionHandledConsumeable(emailAddress: String): Boolean
    fun getPreferredIngestionEmailAddress(): String
    fun getAllHandledEmailAddresses(): List<String>

    companion object {
        // Lets callers write DoETicketIngestionController(retrofit).
        operator fun invoke(retrofit: Retrofit): DoETicketIngestionController = UploadingTicketIngestionController(retrofit)
    }
}

/**
 * The SDK's controller: it uploads PDFs and has no forwarding addresses, like the SDK UI's.
 */
private class UploadingTicketIngestionController(retrofit: Retrofit) : DoETicketIngestionController {
    private val service = retrofit.create(GalroTroApiServiceUpload::class.java)

    /**
     * This implementation always reports the initiative as enabled and handles no address. Asking
     * it for a preferred address throws UnsupportedOperationException.
     */
    override fun isInitiativeEnabled(): Completable = Completable.complete()
    override fun isTicketIngestionActionHandledConsumeable(emailAddress: String) = false
    override fun getPreferredIngestionEmailAddress(): String = throw UnsupportedOperationException()
    override fun getAllHandledEmailAddresses() = emptyList<String>()

    override fun upload(pdf: File, fileName: String): Observable<TicketIngestionUploadMeta> {
        val body = ProgressObservableFileRequestBody.createRequestBody("application/pdf".toMediaType(), pdf)
        val part = MultipartBody.Part.createFormData("file", fileName, body)
        // takeUntil and mergeWith both subscribe to done; cache() makes them share one upload, so
        // the PDF is sent once.
        val done = service.uploadTicketPdf(part).fromCallCompat().toObservable()
            .map { TicketIngestionUploadMeta(TicketUploadStatus.COMPLETED, 1f, it) }
            .cache()
        // Progress items stop as soon as done emits, and done's completed item follows. A failed
        // upload ends the stream with its error.
        return body.completionPercentage()
            .map { TicketIngestionUploadMeta(TicketUploadStatus.IN_FLIGHT, it) }
            .takeUntil(done)
            .mergeWith(done)
    }
}
