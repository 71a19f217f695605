/*
 * Turns PDF download requests into a stream of download states. downloadPdf pushes a request onto
 * a relay, and a pipeline set up at construction handles each request in one of two ways. It
 * serves the request from the disk cache, or, when the cache yields nothing, fetches the file over
 * the network and caches it. Each request emits Loading, then Done with the result or Error, all
 * through the relay that pdfDownloadUpdates returns. Purging is separate: it compares the event
 * ids on disk with the current set and deletes the files that are no longer needed.
 */
package com.galrotro.android.dayofevent.repository.pdf

import com.jakewharton.rxrelay2.PublishRelay
import com.galrotro.android.dayofevent.eventtickets.api.pdf.PdfApi
import io.reactivex.Maybe
import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.schedulers.Schedulers

internal class PdfRepositoryImpl(
    private val pdfApi: PdfApi,
    private val pdfDiskCache: PdfDiskCache,
) : PdfRepository {

    /**
     * Input side of the init pipeline. A PublishRelay keeps no backlog, so the single subscription
     * made in init handles each request once.
     */
    private val triggerRelay = PublishRelay.create<PdfRequestData>()
    private val updateRelay = PublishRelay.create<PdfDownloadState>()

    init {
        // Interact with the cache and run the file download on a background scheduler.
        triggerRelay.observeOn(Schedulers.io())
            .doOnNext { updateRelay.accept(PdfDownloadState.Loading) }
            .flatMapMaybe { request ->
                val cacheResponse = pdfDiskCache.retrievePdf(request)
                // The network call is lazy: fromCallable runs the blocking execute only when the
                // cache Maybe completes empty and switchIfEmpty subscribes to it.
                val remoteFetchResponse = Single.fromCallable { pdfApi.downloadPdf(request.url).execute() }
                    .subscribeOn(Schedulers.io())
                    .observeOn(Schedulers.io())
                    .flatMap {
                        // A failed response or a null body becomes an error, so nothing is written
                        // to the cache and the state turns to Error.
                        if (it.isSuccessful && it.body() != null) {
                            Single.just(it)
                        } else {
                            Single.error(IllegalStateException("Unsuccessful PDF fetch"))
                        }
                    }
                    .flatMap { response ->
                        pdfDiskCache.cachePdf(request, response)
                    }

                // Errors are reported as Error and then replaced by an empty Maybe. This keeps the
                // outer flatMapMaybe, and so every later request, running.
                cacheResponse
                    .switchIfEmpty(remoteFetchResponse.toMaybe())
                    .doOnError { error ->
                        updateRelay.accept(PdfDownloadState.Error(error))
                    }
                    .onErrorResumeNext(Maybe.empty())
            }
            .subscribe({
                updateRelay.accept(PdfDownloadState.Done(it))
            }, {
                updateRelay.accept(PdfDownloadState.Error(it))
            })
    }

    override fun downloadPdf(ticketGroupId: String, url: String) {
        triggerRelay.accept(PdfRequestData(ticketGroupId, url))
    }

    /**
     * The relay is hot, so subscribers only see states emitted after they subscribe.
     */
    override fun pdfDownloadUpdates(): Observable<PdfDownloadState> {
        return updateRelay
    }

    /**
     * take(1) limits the disk ids to one emission, so each call makes one purge pass.
     */
    override fun purgeCachedEventsIfNecessary(
        newEvents: Set<String>,
    ): Observable<Boolean> {
        // Retrieve current PDFs from disk
        val priorCachedEvents = pdfDiskCache.eventIdsOnDisk()
            .toObservable()
            .take(1)

        // Determine PDF links no longer present in upcoming event tickets
        val eventsToPurge = priorCachedEvents.determineEventsToPurge(newEvents)

        // Delete those files from disk
        return eventsToPurge.flatMapSingle(pdfDiskCache::deleteAll)
    }

}
