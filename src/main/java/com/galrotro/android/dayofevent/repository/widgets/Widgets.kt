/*
 * Plugs event widgets into the shared day-of-event classes. The repository is
 * DayOfEventRepositoryImpl, keyed by each response's event id and given the widgets image
 * prefetcher. The disk cache is JsonDayOfEventDiskCache, keeping one JSON file per event in the
 * widgets folder named by the file manager. The image prefetcher does nothing. The Snapchat cache
 * is an interface with no members, and its implementation only holds the file manager.
 */
package com.galrotro.android.dayofevent.repository.widgets

import com.galrotro.android.contract.AuthController
import com.galrotro.android.contract.CrashReporter
import com.galrotro.android.dayofevent.api.model.widgets.WidgetsResponse
import com.galrotro.android.dayofevent.repository.DayOfEventRepositoryFileManager
import com.galrotro.android.dayofevent.repository.DayOfEventUpdateNotifier
import com.galrotro.android.dayofevent.repository.eventtickets.screenshot.DayOfEventImagePrefetcher
import com.galrotro.android.dayofevent.repository.shared.DayOfEventDiskCache
import com.galrotro.android.dayofevent.repository.shared.DayOfEventRepository
import com.galrotro.android.dayofevent.repository.shared.DayOfEventRepositoryImpl
import com.galrotro.android.dayofevent.repository.shared.JsonDayOfEventDiskCache
import com.galrotro.android.dayofevent.widgets.api.WidgetsApi
import com.galrotro.android.image.core.SgImageLoader
import com.galrotro.android.rx.scheduler.RxSchedulerFactory2
import com.google.gson.Gson
import io.reactivex.Scheduler

/** An event's widgets, fetched and kept on the device like its tickets. */
interface WidgetsRepository : DayOfEventRepository<WidgetsResponse>

interface WidgetsDiskCache : DayOfEventDiskCache<WidgetsResponse>

interface WidgetsImagePrefetcher : DayOfEventImagePrefetcher<WidgetsResponse>

/** Where the sticker image for sharing to Snapchat is kept. */
interface SnapchatDiskCache

/**
 * Defines no behaviour of its own: everything comes from DayOfEventRepositoryImpl, configured with
 * the event id as cache key, the widgets prefetcher as its only image prefetcher, and the auth
 * controller.
 */
internal class WidgetsRepositoryImpl(
    api: WidgetsApi,
    diskCache: WidgetsDiskCache,
    imageCache: WidgetsImagePrefetcher,
    updateNotifier: DayOfEventUpdateNotifier,
    crashReporter: CrashReporter,
    rxSchedulerFactory: RxSchedulerFactory2,
    authController: AuthController,
) : DayOfEventRepositoryImpl<WidgetsResponse>(
    api,
    diskCache,
    rxSchedulerFactory,
    updateNotifier,
    crashReporter,
    cacheKey = { it.eventId },
    imagePrefetchers = arrayOf(imageCache),
    authController = authController,
),
    WidgetsRepository

/**
 * Loading, storing, publishing and deleting come from JsonDayOfEventDiskCache, which calls
 * file(eventId(response)) to write and dir() to read everything back on first use. Files there
 * that fail to parse as WidgetsResponse are deleted by that first read.
 */
class WidgetsDiskCacheImpl(
    private val fileManager: DayOfEventRepositoryFileManager,
    scheduler: Scheduler,
    gson: Gson,
    crashReporter: CrashReporter,
) : JsonDayOfEventDiskCache<WidgetsResponse>(WidgetsResponse::class.java, gson, scheduler, crashReporter),
    WidgetsDiskCache {
    override fun dir() = fileManager.getWidgetsCacheDir()
    override fun file(eventId: String) = fileManager.getWidgetsCacheFile(eventId)
    override fun eventId(response: WidgetsResponse) = response.eventId
}

/** The widgets carry no images yet, so there is nothing to load ahead. */
class WidgetsImagePrefetcherImpl(
    private val imageLoader: SgImageLoader,
    rxSchedulerFactory: RxSchedulerFactory2,
) : WidgetsImagePrefetcher {
    /**
     * Called with a possibly null response and ignores it either way, so no image work is ever
     * scheduled for widgets.
     */
    override fun prefetchImages(response: WidgetsResponse?) = Unit
}

class SnapchatDiskCacheImpl(private val fileManager: DayOfEventRepositoryFileManager) : SnapchatDiskCache
