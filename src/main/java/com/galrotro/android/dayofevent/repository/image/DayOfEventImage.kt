package com.galrotro.android.dayofevent.repository.image

import com.galrotro.android.dayofevent.repository.eventtickets.header.HeaderImagePrefetcher
import com.galrotro.android.dayofevent.repository.widgets.WidgetsImagePrefetcher
import com.galrotro.android.image.core.SgImageLoader
import io.reactivex.Observable
import io.reactivex.Single
import javax.inject.Qualifier

/** The image loader of the day-of-event screens, which keeps images for offline use. */
@Qualifier
@Retention(AnnotationRetention.RUNTIME)
annotation class DayOfEventImage

interface DayOfEventImageLoaderInjector {
    @DayOfEventImage
    fun dayOfEventSgImageLoader(): SgImageLoader
    fun widgetImageCache(): WidgetsImagePrefetcher
    fun headerImageCache(): HeaderImagePrefetcher
}

/**
 * Images of an event's items kept on disk, in one folder per event.
 */
internal interface DayOfEventImageStore<Item, ImageMeta> {
    fun imageForItem(dirKey: String?, item: Item): Observable<ImageMeta>
    fun eventIdsOnDisk(): Single<Set<String>>
    fun deleteAll(eventIds: Set<String>): Single<Boolean>
    fun clear(): Observable<Int>
}
