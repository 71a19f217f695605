/*
 * Builds the Dagger object graph for day-of-event data: ticket, membership-card, widget, PDF and
 * Google Pay pass repositories, together with the disk caches, image prefetchers and screenshot
 * store they depend on. Data flows from the API types and the disk caches into each repository
 * implementation. The event-ticket, membership-card and widget disk caches share one
 * single-threaded write scheduler. Five singleton components are also added to a multibound set of
 * DayOfEventCachePurger, so code that injects that set reaches these exact repository and cache
 * instances.
 */
package com.galrotro.android.dayofevent.repository

import android.app.Application
import android.content.Context

import com.google.gson.Gson
import com.galrotro.android.contract.AuthController
import com.galrotro.android.contract.CrashReporter
import com.galrotro.android.dayofevent.eventtickets.api.EventTicketsApi
import com.galrotro.android.dayofevent.eventtickets.api.GooglePayPassesApi
import com.galrotro.android.dayofevent.eventtickets.api.pdf.PdfApi
import com.galrotro.android.dayofevent.mytickets.api.MyTicketsBuzzfeedController
import com.galrotro.android.dayofevent.repository.eventtickets.EventTicketsDiskCache
import com.galrotro.android.dayofevent.repository.eventtickets.EventTicketsDiskCacheImpl
import com.galrotro.android.dayofevent.repository.eventtickets.EventTicketsRefetcher
import com.galrotro.android.dayofevent.repository.eventtickets.EventTicketsRefetcherImpl
import com.galrotro.android.dayofevent.repository.eventtickets.EventTicketsRepository
import com.galrotro.android.dayofevent.repository.eventtickets.EventTicketsRepositoryImpl
import com.galrotro.android.dayofevent.repository.eventtickets.GooglePayPassesRepository
import com.galrotro.android.dayofevent.repository.eventtickets.GooglePayPassesRepositoryImpl
import com.galrotro.android.dayofevent.repository.eventtickets.header.HeaderImagePrefetcher
import com.galrotro.android.dayofevent.repository.eventtickets.header.HeaderImagePrefetcherImpl
import com.galrotro.android.dayofevent.repository.eventtickets.screenshot.DefaultEventTicketScreenshotStore
import com.galrotro.android.dayofevent.repository.eventtickets.screenshot.EventTicketsScreenshotStore
import com.galrotro.android.dayofevent.repository.eventtickets.screenshot.ScreenshotImageCache
import com.galrotro.android.dayofevent.repository.eventtickets.screenshot.ScreenshotImageCacheImpl
import com.galrotro.android.dayofevent.repository.image.DayOfEventImage
import com.galrotro.android.dayofevent.repository.membershipcards.MembershipCardsApiService
import com.galrotro.android.dayofevent.repository.membershipcards.MembershipCardsDiskCache
import com.galrotro.android.dayofevent.repository.membershipcards.MembershipCardsDiskCacheImpl
import com.galrotro.android.dayofevent.repository.membershipcards.MembershipCardsRepository
import com.galrotro.android.dayofevent.repository.membershipcards.MembershipCardsRepositoryImpl
import com.galrotro.android.dayofevent.repository.mytickets.MyTicketsRepository
import com.galrotro.android.dayofevent.repository.mytickets.MyTicketsRepositoryImpl
import com.galrotro.android.dayofevent.repository.pdf.PdfDiskCache
import com.galrotro.android.dayofevent.repository.pdf.PdfDiskCacheImpl
import com.galrotro.android.dayofevent.repository.pdf.PdfRepository
import com.galrotro.android.dayofevent.repository.pdf.PdfRepositoryImpl
import com.galrotro.android.dayofevent.repository.prefetch.PrefetchManager
import com.galrotro.android.dayofevent.repository.shared.DayOfEventCache
import com.galrotro.android.dayofevent.repository.widgets.SnapchatDiskCache
import com.galrotro.android.dayofevent.repository.widgets.SnapchatDiskCacheImpl
import com.galrotro.android.dayofevent.repository.widgets.WidgetsDiskCache
import com.galrotro.android.dayofevent.repository.widgets.WidgetsDiskCacheImpl
import com.galrotro.android.dayofevent.repository.widgets.WidgetsImagePrefetcher
import com.galrotro.android.dayofevent.repository.widgets.WidgetsImagePrefetcherImpl
import com.galrotro.android.dayofevent.repository.widgets.WidgetsRepository
import com.galrotro.android.dayofevent.repository.widgets.WidgetsRepositoryImpl
import com.galrotro.android.dayofevent.widgets.api.WidgetsApi
import com.galrotro.android.image.core.SgImageLoader
import com.galrotro.android.rx.scheduler.RxSchedulerFactory2
import com.galrotro.android.work.GalroTroWorkManager
import com.galrotro.barcode.dagger.Screenshot

import dagger.Binds
import dagger.Module
import dagger.Provides
import dagger.multibindings.IntoSet

import io.reactivex.Scheduler
import io.reactivex.schedulers.Schedulers

import java.util.concurrent.Executors

import javax.inject.Named
import javax.inject.Singleton

@Module
internal abstract class DayOfEventRepositoryModule {
    @Binds
    abstract fun provideMyTicketsRepository(repositoryImpl: MyTicketsRepositoryImpl): MyTicketsRepository

    companion object {
        @Provides
        @Singleton
        fun provideMyTicketsRepositoryImpl(
            fileManager: DayOfEventRepositoryFileManager,
            @Named("standard") gson: Gson,
            buzzfeedController: MyTicketsBuzzfeedController,
            crashReporter: CrashReporter,
            prefetchManager: PrefetchManager,
            updateNotifier: DayOfEventUpdateNotifier,
            galroTroWorkManager: GalroTroWorkManager,
            authController: AuthController,
        ): MyTicketsRepositoryImpl {
            return MyTicketsRepositoryImpl(
                fileManager = fileManager,
                gson = gson,
                prefetchManager = prefetchManager,
                crashReporter = crashReporter,
                buzzfeedController = buzzfeedController,
                updateNotifier = updateNotifier,
                galroTroWorkManager = galroTroWorkManager,
                authController = authController,
            )
        }

        /**
         * Scoped as a singleton. This matters because the same instance is injected into
         * provideEventTicketPurger, so clearing caches through the purger set acts on the
         * repository the rest of the app reads from.
         */
        @Provides
        @Singleton
        fun provideEventTicketsRepository(
            eventTicketsApi: EventTicketsApi,
            eventTicketsDiskCache: EventTicketsDiskCache,
            screenshotImageCache: ScreenshotImageCache,
            headerImageCache: HeaderImagePrefetcher,
            dayOfEventUpdateNotifier: DayOfEventUpdateNotifier,
            crashReporter: CrashReporter,
            eventTicketsRefetcher: EventTicketsRefetcher,
            rxSchedulerFactory: RxSchedulerFactory2,
            galroTroWorkManager: GalroTroWorkManager,
            authController: AuthController
        ): EventTicketsRepository {
            // The constructor names differ from the provider parameters: the HeaderImagePrefetcher
            // goes in as headerImageCache, and GalroTroWorkManager goes in as workManager. The
            // disk cache passed here is the one that writes on the shared @DayOfEventCache
            // scheduler.
            return EventTicketsRepositoryImpl(
                eventTicketsApi = eventTicketsApi,
                diskCache = eventTicketsDiskCache,
                screenshotCache = screenshotImageCache,
                headerImageCache = headerImageCache,
                updateNotifier = dayOfEventUpdateNotifier,
                crashReporter = crashReporter,
                eventTicketsRefetcher = eventTicketsRefetcher,
                rxSchedulerFactory = rxSchedulerFactory,
                workManager = galroTroWorkManager,
                authController = authController
            )
        }

        /**
         * Singleton, and it is also contributed to the purger set by
         * provideMembershipCardCachePurger.
         */
        @Provides
        @Singleton
        fun provideMembershipCardsRepository(
            apiService: MembershipCardsApiService,
            diskCache: MembershipCardsDiskCache,
            rxSchedulerFactory: RxSchedulerFactory2,
            dayOfEventUpdateNotifier: DayOfEventUpdateNotifier,
            crashReporter: CrashReporter,
            workManager: GalroTroWorkManager,
            authController: AuthController,
        ): MembershipCardsRepository {
            // The MembershipCardsApiService is handed to the constructor parameter named
            // soloService.
            return MembershipCardsRepositoryImpl(
                soloService = apiService,
                diskCache = diskCache,
                rxSchedulerFactory = rxSchedulerFactory,
                updateNotifier = dayOfEventUpdateNotifier,
                crashReporter = crashReporter,
                workManager = workManager,
                authController = authController,
            )
        }

        /**
         * Singleton, and it is also contributed to the purger set by provideWidgetPurger. Its
         * image cache is the WidgetsImagePrefetcher built by widgetsImageCache.
         */
        @Provides
        @Singleton
        fun provideWidgetsRepository(
            api: WidgetsApi,
            diskCache: WidgetsDiskCache,
            imageCache: WidgetsImagePrefetcher,
            updateNotifier: DayOfEventUpdateNotifier,
            crashReporter: CrashReporter,
            rxSchedulerFactory: RxSchedulerFactory2,
            authController: AuthController,
        ): WidgetsRepository {
            return WidgetsRepositoryImpl(
                api = api,
                diskCache = diskCache,
                imageCache = imageCache,
                updateNotifier = updateNotifier,
                crashReporter = crashReporter,
                rxSchedulerFactory = rxSchedulerFactory,
                authController = authController,
            )
        }

        @Provides
        fun provideGooglePayPassesRepository(
            googlePayPassesApi: GooglePayPassesApi,
            rxSchedulerFactory: RxSchedulerFactory2
        ): GooglePayPassesRepository = GooglePayPassesRepositoryImpl(
            api = googlePayPassesApi,
            rxSchedulerFactory2 = rxSchedulerFactory,
        )

        /**
         * In this module, the single refetcher instance is consumed only by
         * provideEventTicketsRepository.
         */
        @Provides
        @Singleton
        fun provideEventTicketsRefetcher(
            rxSchedulerFactory: RxSchedulerFactory2,
        ): EventTicketsRefetcher = EventTicketsRefetcherImpl(
            rxSchedulerFactory = rxSchedulerFactory,
        )

        @Provides
        @Singleton
        fun provideDefaultScreenshotStore(
            application: Application,
            @Screenshot screenshotImageLoader: SgImageLoader,
            rxSchedulerFactory: RxSchedulerFactory2,
            fileManager: DayOfEventRepositoryFileManager,
        ): EventTicketsScreenshotStore = DefaultEventTicketScreenshotStore(
            application = application,
            imageLoader = screenshotImageLoader,
            schedulerFactory = rxSchedulerFactory,
            fileManager = fileManager,
        )

        /**
         * Wraps the singleton screenshot store. The resulting cache is injected into the
         * event-tickets repository and is also registered as a purger in
         * provideScreenshotImageCachePurger.
         */
        @Provides
        @Singleton
        fun eventTicketsImageCache(
            eventTicketsScreenshotStore: EventTicketsScreenshotStore,
            rxSchedulerFactory: RxSchedulerFactory2
        ): ScreenshotImageCache = ScreenshotImageCacheImpl(
            screenshotStore = eventTicketsScreenshotStore,
            rxSchedulerFactory2 = rxSchedulerFactory
        )

        /**
         * The image loader is passed positionally and only the scheduler factory is named, so
         * argument order must match the WidgetsImagePrefetcherImpl constructor.
         */
        @Provides
        @Singleton
        fun widgetsImageCache(
            @DayOfEventImage dayOfEventImageLoader: SgImageLoader,
            rxSchedulerFactory: RxSchedulerFactory2,
        ): WidgetsImagePrefetcher {
            return WidgetsImagePrefetcherImpl(
                dayOfEventImageLoader,
                rxSchedulerFactory = rxSchedulerFactory,
            )
        }

        @Provides
        @Singleton
        fun headerImageCache(
            @Named("application_context") context: Context,
            @DayOfEventImage dayOfEventImageLoader: SgImageLoader,
            rxSchedulerFactory: RxSchedulerFactory2,
        ): HeaderImagePrefetcher {
            return HeaderImagePrefetcherImpl(
                context,
                dayOfEventImageLoader,
                rxSchedulerFactory = rxSchedulerFactory,
            )
        }

        // Single-threaded scheduler shared by the disk caches so their writes run one at a time.
        @DayOfEventCache
        @Provides
        @Singleton
        fun provideWriteScheduler(): Scheduler {
            // Schedulers.from adapts the executor into an RxJava Scheduler. Because the executor
            // has one thread, queued tasks run one after another in submission order. The executor
            // is never shut down in this module, so its thread lasts as long as the graph.
            return Schedulers.from(
                Executors.newSingleThreadScheduledExecutor {
                    // The thread factory gives the single worker a fixed name, which makes it
                    // identifiable in thread dumps. The name is reused even though the
                    // membership-card and widget caches run on the same thread.
                    Thread(it, "EventTicketsDiskCache")
                }
            )
        }

        /**
         * The arguments are positional, so their order (file manager, scheduler, Gson, crash
         * reporter) must match the EventTicketsDiskCacheImpl constructor.
         */
        @Provides
        @Singleton
        fun provideEventTicketsCache(
            fileManager: DayOfEventRepositoryFileManager,
            @DayOfEventCache scheduler: Scheduler,
            @Named("standard") gson: Gson,
            crashReporter: CrashReporter,
        ): EventTicketsDiskCache = EventTicketsDiskCacheImpl(fileManager, scheduler, gson, crashReporter)

        @Provides
        @Singleton
        fun provideMembershipCardsCache(
            fileManager: DayOfEventRepositoryFileManager,
            @DayOfEventCache scheduler: Scheduler,
            @Named("standard") gson: Gson,
            crashReporter: CrashReporter,
        ): MembershipCardsDiskCache = MembershipCardsDiskCacheImpl(fileManager, scheduler, gson, crashReporter)

        /**
         * This is the third cache on the shared write scheduler. A slow write here delays queued
         * writes from the ticket and membership-card caches.
         */
        @Provides
        @Singleton
        fun provideWidgetCache(
            fileManager: DayOfEventRepositoryFileManager,
            @DayOfEventCache scheduler: Scheduler,
            @Named("standard") gson: Gson,
            crashReporter: CrashReporter,
        ): WidgetsDiskCache = WidgetsDiskCacheImpl(fileManager, scheduler, gson, crashReporter)

        /**
         * Singleton, and it is also contributed to the purger set by providePdfCachePurger.
         */
        @Provides
        @Singleton
        fun providePdfRepository(
            pdfApi: PdfApi,
            pdfDiskCache: PdfDiskCache
        ): PdfRepository = PdfRepositoryImpl(
            pdfApi = pdfApi,
            pdfDiskCache = pdfDiskCache
        )

        @Provides
        @Singleton
        fun providePdfDiskCache(
            fileManager: DayOfEventRepositoryFileManager,
        ): PdfDiskCache = PdfDiskCacheImpl(fileManager)

        /**
         * Within this module, no provider consumes the SnapchatDiskCache. It is bound only for
         * injection elsewhere.
         */
        @Provides
        @Singleton
        fun provideSnapchatDiskCache(
            fileManager: DayOfEventRepositoryFileManager,
        ): SnapchatDiskCache = SnapchatDiskCacheImpl(
            fileManager = fileManager
        )

        @Provides
        @IntoSet
        @Singleton
        fun provideEventTicketPurger(
            eventTicketsRepository: EventTicketsRepository
        ): DayOfEventCachePurger = eventTicketsRepository

        /**
         * Adds the singleton widgets repository to the purger set, relying on WidgetsRepository
         * being a DayOfEventCachePurger.
         */
        @Provides
        @IntoSet
        @Singleton
        fun provideWidgetPurger(
            widgetsRepository: WidgetsRepository
        ): DayOfEventCachePurger = widgetsRepository

        /**
         * Adds the singleton PDF repository to the purger set.
         */
        @Provides
        @IntoSet
        @Singleton
        fun providePdfCachePurger(
            pdfRepository: PdfRepository
        ): DayOfEventCachePurger = pdfRepository

        /**
         * Adds the screenshot image cache itself to the purger set, which is separate from the
         * event-tickets repository that also holds it.
         */
        @Provides
        @IntoSet
        @Singleton
        fun provideScreenshotImageCachePurger(
            screenshotImageCache: ScreenshotImageCache,
        ): DayOfEventCachePurger = screenshotImageCache

        /**
         * Adds the singleton membership-cards repository as the fifth purger in the set.
         */
        @Provides
        @IntoSet
        @Singleton
        fun provideMembershipCardCachePurger(
            membershipCardsRepository: MembershipCardsRepository
        ): DayOfEventCachePurger = membershipCardsRepository
    }
}
