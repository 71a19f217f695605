/*
 * Builds the SDK's two API client singletons from the same inputs, which differ only in timeout
 * and cache. The standard client gets a 30-second timeout and a 10 MiB cache folder under the
 * app's cache directory. The long-timeout client gets 120 seconds and null for both cache
 * arguments. Both share the client id, session id, base URL, token provider, API scheduler, logger
 * and default interceptors, so a change to one dependency list should be mirrored in the other.
 */
package com.galrotro.android.sdk.dagger.modules

import android.content.Context
import com.galrotro.android.auth.SessionId
import com.galrotro.android.contract.AccessTokenProvider
import com.galrotro.android.contract.Logger
import com.galrotro.android.gson.GalroTroGson
import com.galrotro.android.rx.scheduler.API
import com.galrotro.android.sdk.network.LongTimeout
import com.galrotro.android.sdk.network.SdkApi
import com.galrotro.android.sdk.network.SdkApiImpl
import com.google.gson.Gson
import dagger.Module
import dagger.Provides
import io.reactivex.Scheduler
import java.io.File
import java.util.UUID
import javax.inject.Named
import javax.inject.Singleton
import okhttp3.HttpUrl
import okhttp3.Interceptor

/**
 * The API clients: one for ordinary calls, with an HTTP cache, and one with a longer timeout for
 * slow calls such as transfers.
 */
@Module
abstract class SdkApiModule {
    companion object {
        /**
         * Seconds, handed to SdkApiImpl for the standard client.
         */
        private const val TIMEOUT_SECONDS = 30L
        /**
         * Four times the standard timeout: 4 × 30 = 120 seconds.
         */
        private const val LONG_TIMEOUT_SECONDS = 120L
        /**
         * 10 × 1024 × 1024 = 10,485,760 bytes.
         */
        private const val CACHE_SIZE_BYTES = 10L * 1024 * 1024

        @Provides
        @Singleton
        @Named("standard")
        fun provideApiStandardGson(): Gson = GalroTroGson.standardGson

        /**
         * Cache files go in the sdk_api folder under context.cacheDir. The context is the
         * application context bound in BaseSdkModule.
         */
        @Provides
        @Singleton
        fun provideSdkApi(
            @Named("application_context") context: Context,
            @Named("sge_client_id") clientId: String,
            @SessionId sessionId: UUID,
            baseUrl: HttpUrl,
            accessTokenProvider: AccessTokenProvider,
            @Named(API) apiScheduler: Scheduler,
            logger: Logger,
            @Named("default_interceptors") interceptors: List<@JvmSuppressWildcards Interceptor>,
        ): SdkApi = SdkApiImpl(
            clientId, sessionId, baseUrl, File(context.cacheDir, "sdk_api"), CACHE_SIZE_BYTES,
            accessTokenProvider, apiScheduler, logger, TIMEOUT_SECONDS, interceptors,
        )

        @Provides
        @Singleton
        @LongTimeout
        fun provideLongTimeoutApi(
            @Named("application_context") context: Context,
            @Named("sge_client_id") clientId: String,
            @SessionId sessionId: UUID,
            baseUrl: HttpUrl,
            accessTokenProvider: AccessTokenProvider,
            @Named(API) apiScheduler: Scheduler,
            logger: Logger,
            @Named("default_interceptors") interceptors: List<@JvmSuppressWildcards Interceptor>,
        ): SdkApi = SdkApiImpl(
            clientId, sessionId, baseUrl, null, null,
            accessTokenProvider, apiScheduler, logger, LONG_TIMEOUT_SECONDS, interceptors,
        )
    }
}
