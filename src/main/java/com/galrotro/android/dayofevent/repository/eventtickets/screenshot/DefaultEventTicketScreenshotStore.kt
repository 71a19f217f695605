/*
 * Configures the shared day-of-event image store for ticket screenshots. The base class receives
 * the loader, schedulers and file manager. These overrides tell it where a ticket's image URL is,
 * how to pair the cached Uri with its ticket, and which query parameters to add to image URIs.
 */
package com.galrotro.android.dayofevent.repository.eventtickets.screenshot

import android.app.Application
import android.net.Uri
import com.galrotro.android.dayofevent.eventtickets.api.EventTicket
import com.galrotro.android.dayofevent.repository.DayOfEventRepositoryFileManager
import com.galrotro.android.dayofevent.repository.image.AbstractDayOfEventImageStore
import com.galrotro.android.image.core.SgImageLoader
import com.galrotro.android.rx.scheduler.RxSchedulerFactory2
import io.reactivex.Observable

internal class DefaultEventTicketScreenshotStore(
    application: Application,
    imageLoader: SgImageLoader,
    schedulerFactory: RxSchedulerFactory2,
    fileManager: DayOfEventRepositoryFileManager,
) : AbstractDayOfEventImageStore<EventTicket, ScreenshotTicketMeta>(
    application,
    imageLoader,
    schedulerFactory,
    fileManager,
),
    EventTicketsScreenshotStore {

    /**
     * A ticket without an image yields null.
     */
    override fun getImageUrl(item: EventTicket) = item.image?.url

    override fun createImageMeta(item: EventTicket, cachedUri: Observable<Uri>) = ScreenshotTicketMeta(cachedUri, item)

    /**
     * No query parameters are added, and the builder is returned unchanged.
     */
    override fun appendImageUriQueryParams(builder: Uri.Builder): Uri.Builder = builder
}
