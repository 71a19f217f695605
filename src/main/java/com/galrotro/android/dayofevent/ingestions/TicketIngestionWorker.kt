/*
 * Uploads a locally cached PDF in the background and reports its progress through notifications.
 * The constructor injects dependencies and reads the file URI and display name from the input
 * data. doWork switches to the IO dispatcher and blocks on the controller's Rx upload stream,
 * mapping each emitted status to a notifier call. The cached file is deleted when the stream
 * terminates, and both thrown and emitted errors end in an error notification, yet the work still
 * returns success. copyFileToLocalCache copies a URI's content into a temp file under the cache
 * and returns its file URI.
 */
package com.galrotro.android.dayofevent.ingestions

import android.content.Context
import android.net.Uri
import androidx.core.net.toFile
import androidx.work.CoroutineWorker
import androidx.work.ForegroundInfo
import androidx.work.WorkerParameters
import com.galrotro.android.contract.Logger
import com.galrotro.android.dagger.GalroTroDaggerUtils
import com.galrotro.android.rx.AnalyticsApiSubscriber
import com.galrotro.android.rx.scheduler.RxSchedulerFactory
import com.galrotro.android.sdk.ticket.util.FileUtil
import com.galrotro.domain.common.model.error.ApiError
import com.galrotro.domain.common.model.error.ApiErrorsResponseApiError
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.withContext
import retrofit2.HttpException
import rx.Single
import java.io.File
import javax.inject.Inject
import javax.inject.Named

/**
 * Worker that handles the ticket ingestion process: it uploads a PDF file and
 * reports start, progress, completion and errors through notifications.
 *
 * Failures are reported to the user via the notifier; the worker itself always succeeds.
 */
class TicketIngestionWorker(appContext: Context, params: WorkerParameters) :
    CoroutineWorker(appContext, params) {

    @Inject
    lateinit var ingestionController: DoETicketIngestionController

    @Inject
    lateinit var notifier: DoETicketIngestionNotifier

    @Inject
    @Named("CoroutineIODispatcher")
    lateinit var ioDispatcher: CoroutineDispatcher

    @Inject
    lateinit var rxSched: RxSchedulerFactory

    @Inject
    lateinit var logger: Logger

    private var pdfFile: File
    private val pdfFileName: String

    init {
        // Injection runs first because later steps use the injected fields; the main component
        // must implement the injector interface or this cast throws.
        val component =
            GalroTroDaggerUtils.getMainComponent(applicationContext, TicketIngestionWorkerInjector.COMPONENT_NAME)
        (component as TicketIngestionWorkerInjector).inject(this)

        // The input data carries the file URI of the locally cached PDF and its display name.
        val pdfUri = Uri.parse(params.inputData.getString("com.galrotro.android.REMOTE_PDF_URI"))

        // toFile accepts only file-scheme URIs and throws on anything else, such as a content URI,
        // so construction fails.
        pdfFile = pdfUri.toFile()
        // The !! makes a missing file name throw here at construction rather than later.
        pdfFileName = params.inputData.getString("com.galrotro.android.REMOTE_PDF_FILENAME")!!
    }

    override suspend fun doWork(): Result {
        // The upload below blocks its thread through toBlocking, so it is kept on the IO
        // dispatcher.
        withContext(ioDispatcher) {
            performTicketIngestion()
        }
        // Success is returned on every path, so WorkManager never retries a failed upload.
        return Result.success()
    }

    private suspend fun performTicketIngestion() {

        runCatching {
            notifier.notifyIngestionStartSticky(pdfFileName)

            ingestionController.upload(pdfFile, pdfFileName)
                .subscribeOn(rxSched.io())
                .onBackpressureLatest()
                .doOnTerminate {
                    // doOnTerminate fires on both completion and error, so the cached PDF is
                    // removed after either outcome.
                    FileUtil.deleteFileOrDir(pdfFile)
                }
                .toBlocking()
                .subscribe(object :
                    AnalyticsApiSubscriber<TicketIngestionUploadMeta, ApiErrorsResponseApiError>(
                        ApiErrorsResponseApiError::class.java,
                        logger
                    ) {
                    override fun onNext(ticketIngestionUploadMeta: TicketIngestionUploadMeta) {
                        when (ticketIngestionUploadMeta.status) {
                            TicketUploadStatus.IN_FLIGHT -> {
                                notifier.notifyIngestionProgressSticky(ticketIngestionUploadMeta.uploadProgress)
                            }

                            TicketUploadStatus.COMPLETED -> {
                                notifier.notifyIngestionComplete()
                            }

                            TicketUploadStatus.ERROR -> {
                                notifier.notifyIngestionError()
                            }

                            // PENDING and a null status produce no notification.
                            TicketUploadStatus.PENDING, null -> {}
                        }
                    }

                    // The remaining callbacks are left empty, so onAnyError is the only error hook
                    // that acts.
                    override fun recordAnalyticsError(code: Int, message: String?) {}

                    override fun completed() {
                    }

                    override fun onUnknownError(e: Throwable) {
                    }

                    override fun onHttpError(ex: HttpException, message: String, url: String) {
                    }

                    override fun onUnauthorized(
                        ex: HttpException,
                        errors: MutableList<ApiError>?
                    ) {
                    }

                    override fun onApiErrors(
                        bodyAs: ApiErrorsResponseApiError,
                        errors: MutableList<out ApiError>
                    ) {
                    }

                    // Stream errors end in the same error notification as exceptions thrown
                    // outside the stream.
                    override fun onAnyError(throwable: Throwable?) {
                        notifier.notifyIngestionError()
                    }
                })
        }.onFailure {
            // This catches exceptions thrown synchronously, for example from the start
            // notification or the blocking subscribe.
            notifier.notifyIngestionError()
        }

    }

    override suspend fun getForegroundInfo(): ForegroundInfo {
        val notification = notifier.createNotificationStart(pdfFileName).build()
        // A fixed id is used, so each run of this worker reuses one foreground notification slot.
        return ForegroundInfo(-8546, notification)
    }

    companion object {
        fun copyFileToLocalCache(context: Context, remoteFile: Uri): Single<Uri> {
            // Nothing runs until subscription, so the directory check, copy and URI creation
            // happen only when the Single is subscribed.
            return Single.fromCallable {
                // Define your directory path
                val directory = File(context.cacheDir, "upload")
                if (!directory.exists()) {
                    directory.mkdirs() // Create the directory if it doesn't exist
                }

                // Create a temporary file in the specified directory
                val localFile: File =
                    File.createTempFile("ticket-ingestion-upload", ".pdf", directory)
                // createTempFile leaves an empty file; deleting it keeps the unique name while the
                // copy writes a fresh file at that path.
                FileUtil.deleteFileOrDir(localFile)

                FileUtil.writeExternalFileToLocal(context, remoteFile, localFile)

                Uri.fromFile(localFile)
            }
        }
    }

}
