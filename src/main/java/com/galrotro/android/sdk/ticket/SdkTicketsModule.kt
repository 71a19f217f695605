/*
 * Dagger module that provides two ticket image loaders, a barcode size, the ticket client and a
 * day-of-event update notifier. Each Coil loader sits on its own OkHttp client with its own disk
 * cache folder under the app cache dir. That cache is sized from device storage and held between 5
 * MB and 50 MB, and each loader also has a memory cache capped at 10% of the app's available
 * memory. Only the screenshot client gets the interceptor list bound under TICKETS_INTERCEPTORS.
 * Including BarcodeModule adds its bindings to this graph.
 */
package com.galrotro.android.sdk.ticket

import android.app.Application
import android.content.Context
import android.graphics.Rect
import android.os.StatFs
import coil.ImageLoader
import coil.memory.MemoryCache
import com.galrotro.android.contract.Logger
import com.galrotro.android.dayofevent.mytickets.api.MyTicketsBuzzfeedController
import com.galrotro.android.dayofevent.repository.DayOfEventUpdateNotifier
import com.galrotro.android.dayofevent.repository.DayOfEventUpdateNotifierImpl
import com.galrotro.android.dayofevent.repository.image.DayOfEventImage
import com.galrotro.android.dayofevent.repository.mytickets.MyTicketsRepository
import com.galrotro.android.image.CoilSgImageLoader
import com.galrotro.android.image.core.SgImageLoader
import com.galrotro.android.image.sgLogger
import com.galrotro.android.sdk.analytics.SdkAnalytics
import com.galrotro.barcode.BarcodeUtil
import com.galrotro.barcode.dagger.BarcodeModule
import com.galrotro.barcode.dagger.Screenshot
import dagger.Module
import dagger.Provides
import java.io.File
import javax.inject.Named
import javax.inject.Singleton
import okhttp3.Cache
import okhttp3.Interceptor
import okhttp3.OkHttpClient

@Module(
    includes = [
        BarcodeModule::class,
    ],
)
internal object SdkTicketsModule {

    /**
     * Qualifier name that links provideTicketPicassoInterceptors to the interceptor parameter of
     * the screenshot loader.
     */
    private const val TICKETS_INTERCEPTORS = "sdk_tickets_picasso_interceptors"

    @Screenshot
    @Provides
    @Singleton
    fun provideScreenshotImageLoader(
        @Named("application_context") context: Context,
        logger: Logger,
        @Named(TICKETS_INTERCEPTORS) interceptors: List<Interceptor>,
    ): ImageLoader {
        // provideScreenshotSgImageLoader asks for this same @Screenshot ImageLoader, so the
        // wrapper and this binding share one singleton instance.
        return ImageLoader.Builder(context)
            .sgLogger(logger)
            .okHttpClient(cachedOkHttpClient(context, interceptors, PICASSO_SCREENSHOT_CACHE))
            .memoryCache(
                MemoryCache.Builder(context)
                    .maxSizePercent(0.1)
                    .build(),
            )
            .build()
    }

    @Screenshot
    @Provides
    @Singleton
    fun provideScreenshotSgImageLoader(
        application: Application,
        @Screenshot imageLoader: ImageLoader,
    ): SgImageLoader {
        return CoilSgImageLoader(application, imageLoader)
    }

    @DayOfEventImage
    @Provides
    @Singleton
    fun provideDayOfEventSgImageLoader(
        application: Application,
        logger: Logger,
    ): SgImageLoader {
        // Built inline rather than provided, so nothing else can inject this Coil loader; it
        // exists only inside the returned wrapper.
        val imageLoader = ImageLoader.Builder(application)
            .sgLogger(logger)
            .okHttpClient(cachedOkHttpClient(application, emptyList(), PICASSO_DAY_OF_EVENT_CACHE))
            .memoryCache(MemoryCache.Builder(application.applicationContext).maxSizePercent(0.1).build())
            .build()

        return CoilSgImageLoader(application, imageLoader)
    }

    /**
     * Interceptors are added in list order, so the first one sees each request first; the cache
     * folder and size are fixed once the client is built.
     */
    private fun cachedOkHttpClient(
        context: Context,
        @Named(TICKETS_INTERCEPTORS) interceptors: List<Interceptor>,
        name: String,
    ): OkHttpClient {
        val builder = OkHttpClient.Builder()
        for (interceptor in interceptors) {
            builder.addInterceptor(interceptor)
        }

        // Each name maps to its own folder, so the two loaders never share disk cache entries.
        val dir = getCacheDir(context, name)
        val cacheSize = calculateDiskCacheSize(dir)
        builder.cache(Cache(dir, cacheSize))

        return builder.build()
    }

    /**
     * Returns an empty list, so the screenshot client adds no interceptors.
     */
    @Provides
    @Named(TICKETS_INTERCEPTORS)
    fun provideTicketPicassoInterceptors(): List<Interceptor> {
        return emptyList()
    }

    @Provides
    @Named("BarcodeSizeRect")
    @Singleton
    fun provideBarcodeSizes(
        @Named("application_context") context: Context,
    ): Rect {
        return BarcodeUtil.getRecommendedBarcodeRect(context)
    }

    private fun getCacheDir(context: Context, cacheFolderName: String): File {
        val cacheDir = File(context.applicationContext.cacheDir, cacheFolderName)
        // Created before StatFs and Cache use it, so the size probe runs on a path that exists.
        if (!cacheDir.exists()) {
            cacheDir.mkdirs()
        }
        return cacheDir
    }

    private fun calculateDiskCacheSize(dir: File): Long {
        // The minimum stays as the result if StatFs rejects the path with
        // IllegalArgumentException. Example: 100 MB of total space gives 2 MB, raised to 5 MB; 64
        // GB gives about 1.3 GB, cut to 50 MB.
        var size = MIN_DISK_CACHE_SIZE.toLong()
        try {
            val statFs = StatFs(dir.absolutePath)

            val available = statFs.blockCountLong * statFs.blockSizeLong
            // Target 2% of the total space.
            size = available / 50
        } catch (ignored: IllegalArgumentException) {
        }
        // Bound inside min/max size for disk cache.
        return size.coerceAtMost(MAX_DISK_CACHE_SIZE.toLong()).coerceAtLeast(MIN_DISK_CACHE_SIZE.toLong())
    }

    /**
     * Not scoped, so each injection gets a new TicketClientImpl with its own listener
     * subscriptions.
     */
    @Provides
    fun provideTicketClient(
        sdkAnalytics: SdkAnalytics,
        myTicketsRepository: MyTicketsRepository,
        myTicketsBuzzfeedController: MyTicketsBuzzfeedController,
    ): TicketClient = TicketClientImpl(
        sdkAnalytics = sdkAnalytics,
        myTickets = myTicketsRepository,
        myTicketsBuzzfeedController = myTicketsBuzzfeedController,
    )

    @Singleton
    @Provides
    fun provideDayOfEventUpdateNotifier(): DayOfEventUpdateNotifier {
        return DayOfEventUpdateNotifierImpl()
    }

    private const val MIN_DISK_CACHE_SIZE = 5 * 1024 * 1024 // 5MB
    private const val MAX_DISK_CACHE_SIZE = 50 * 1024 * 1024 // 50MB

    private const val PICASSO_SCREENSHOT_CACHE = "picasso-screenshot-cache"
    private const val PICASSO_DAY_OF_EVENT_CACHE = "picasso-day-of-event-cache"
}
