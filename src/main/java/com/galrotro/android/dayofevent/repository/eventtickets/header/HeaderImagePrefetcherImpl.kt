/*
 * Warms the image loader with an event's header image URLs in the background. prefetchImages
 * pushes the event id and its Images onto a relay. The subscription set up in init moves to the io
 * scheduler, resolves a URL for each HeaderImageType value with urlForType, and fetches that URL.
 */
package com.galrotro.android.dayofevent.repository.eventtickets.header

import android.content.Context
import com.jakewharton.rxrelay2.PublishRelay
import com.galrotro.android.dayofevent.api.model.core.Images
import com.galrotro.android.dayofevent.eventtickets.api.EventTicketsResponse
import com.galrotro.android.image.core.SgImageLoader
import com.galrotro.android.rx.scheduler.RxSchedulerFactory2
import com.galrotro.kotlin.extensions.isNotNullOrBlank

class HeaderImagePrefetcherImpl(
    private val context: Context,
    private val dayOfEventImageLoader: SgImageLoader,
    rxSchedulerFactory: RxSchedulerFactory2,
) : HeaderImagePrefetcher {
    private val fetchRelay: PublishRelay<Pair<String, Images>> = PublishRelay.create()

    init {
        fetchRelay.observeOn(rxSchedulerFactory.io())
            .subscribe {
                // urlForType is called with no zIndex, so a LayeredImage type yields a URL only
                // for a layer whose zIndex is null; null or blank URLs are skipped.
                HeaderImageType.values.forEach { type ->
                    it.second.urlForType(context, type)
                        .takeIf { url -> url.isNotNullOrBlank() }
                        ?.also { url ->
                            dayOfEventImageLoader.load(url).fetch()
                        }
                }
            }
    }

    /**
     * If the response, its displayInfo or its images is null, nothing is sent to the relay.
     */
    override fun prefetchImages(response: EventTicketsResponse?) {
        response?.displayInfo?.images?.also {
            fetchRelay.accept(response.eventId to it)
        }
    }
}
