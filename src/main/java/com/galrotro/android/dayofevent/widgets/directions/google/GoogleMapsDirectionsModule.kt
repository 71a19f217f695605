/*
 * Builds the directions stack in layers: a cached OkHttp client with an optional host rewrite, a
 * Retrofit on that client whose Rx calls subscribe on the io scheduler, the service made from that
 * Retrofit, and the travel-time API around the service. The "default"-named service has its own
 * Retrofit on a default client, so the cache, the rewrite and the io scheduler do not apply to it.
 */
package com.galrotro.android.dayofevent.widgets.directions.google

import android.content.Context
import android.content.pm.PackageManager
import com.galrotro.android.rx.scheduler.RxSchedulerFactory2
import dagger.Module
import dagger.Provides
import java.io.File
import javax.inject.Named
import okhttp3.Cache
import okhttp3.HttpUrl.Companion.toHttpUrl
import okhttp3.OkHttpClient
import retrofit2.Retrofit
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory
import retrofit2.converter.gson.GsonConverterFactory

/**
 * The directions web service.
 */
@Module
class GoogleMapsDirectionsModule {

    /**
     * Directions answers are cached in the app's cache folder. The manifest's
     * sge_directions_base_url, when set, sends the requests to that server instead.
     */
    @Provides
    fun provideDirectionsOkHttpClient(context: Context): OkHttpClient {
        // metaData is null when the manifest has no application meta-data; then no rewrite
        // interceptor is added.
        val metaData = context.packageManager.getApplicationInfo(context.packageName, PackageManager.GET_META_DATA).metaData
        // toHttpUrl throws IllegalArgumentException for a value that is not an http or https URL,
        // so a malformed entry makes building the client fail.
        val server = metaData?.getString(KEY_DIRECTIONS_BASE_URL)?.toHttpUrl()
        return OkHttpClient.Builder()
            .cache(Cache(File(context.cacheDir, "directions"), CACHE_SIZE_BYTES))
            .apply {
                if (server != null) {
                    // Only scheme, host and port change; each request keeps its path and query, so
                    // maps/api/directions/json is asked of the manifest's host, and any path in
                    // the manifest value is ignored.
                    addInterceptor { chain ->
                        val url = chain.request().url.newBuilder().scheme(server.scheme).host(server.host).port(server.port).build()
                        chain.proceed(chain.request().newBuilder().url(url).build())
                    }
                }
            }
            .build()
    }

    @Provides
    fun provideDirectionsRetrofit(okHttpClient: OkHttpClient, rxSchedulerFactory: RxSchedulerFactory2): Retrofit =
        Retrofit.Builder()
            .baseUrl(DEFAULT_BASE_URL)
            .client(okHttpClient)
            .addCallAdapterFactory(RxJava2CallAdapterFactory.createWithScheduler(rxSchedulerFactory.io()))
            .addConverterFactory(GsonConverterFactory.create())
            .build()

    @Provides
    fun provideDirectionsService(retrofit: Retrofit): GoogleMapsDirectionsService =
        retrofit.create(GoogleMapsDirectionsService::class.java)

    /** The service at the default address, on a client of its own. */
    @Provides
    @Named("default")
    fun provideGoogleMapsDirectionsService(): GoogleMapsDirectionsService =
        Retrofit.Builder()
            .baseUrl(DEFAULT_BASE_URL)
            .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
            .addConverterFactory(GsonConverterFactory.create())
            .build()
            .create(GoogleMapsDirectionsService::class.java)

    /**
     * Wraps the unnamed service, so travel times go through the cache, the rewrite and the io
     * scheduler.
     */
    @Provides
    fun provideGoogleMapsDirectionsApi(service: GoogleMapsDirectionsService): GoogleMapsDirectionsApi =
        GoogleMapsDirectionsApi(service)

    companion object {
        private const val DEFAULT_BASE_URL = "https://maps.googleapis.com/"
        // 1024 × 1024 = 1,048,576 bytes of disk for cached directions answers.
        private const val CACHE_SIZE_BYTES = 1024L * 1024L
        const val KEY_DIRECTIONS_BASE_URL = "sge_directions_base_url"
    }
}
