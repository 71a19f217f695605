package com.galrotro.android.dayofevent.ingestions

import com.galrotro.android.rx.CallMapper.Companion.fromCallCompat
import com.galrotro.api.contract.GalroTroApiServiceUpload
import com.galrotro.api.util.rx.ProgressObservableFileRequestBody
import java.io.File
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.MultipartBody
import retrofit2.Retrofit
import rx.Observable

/**
 * Uploads a ticket PDF for the server to read, reporting progress as it goes.
 */
class DoETicketIngestionController(retrofit: Retrofit) {
    private val service = retrofit.create(GalroTroApiServiceUpload::class.java)

    fun upload(pdf: File, fileName: String): Observable<TicketIngestionUploadMeta> {
        val body = ProgressObservableFileRequestBody.createRequestBody("application/pdf".toMediaType(), pdf)
        val part = MultipartBody.Part.createFormData("file", fileName, body)
        val done = service.uploadTicketPdf(part).fromCallCompat().toObservable()
            .map { TicketIngestionUploadMeta(TicketUploadStatus.COMPLETED, 1f, it) }
            .cache()
        return body.completionPercentage()
            .map { TicketIngestionUploadMeta(TicketUploadStatus.IN_FLIGHT, it) }
            .takeUntil(done)
            .mergeWith(done)
    }
}
