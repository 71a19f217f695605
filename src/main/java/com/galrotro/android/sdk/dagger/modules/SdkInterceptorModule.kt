/*
 * Builds the OkHttp interceptor chain for the SDK. Providers create four interceptors: access
 * token, API prefix, client id and version, and HTTP logging. provideInterceptors puts them in one
 * ordered list. Three @Binds methods then expose that same list under three names, so API, default
 * and network consumers all get the identical chain.
 */
package com.galrotro.android.sdk.dagger.modules

import com.galrotro.android.auth.AccessTokenInterceptor
import com.galrotro.android.auth.SessionId
import com.galrotro.android.common.ClientIdAndAppVersionInterceptor
import com.galrotro.android.contract.AccessTokenProvider
import com.galrotro.android.contract.Logger
import com.galrotro.android.contract.GalroTroApiTwoPrefixNetworkInterceptor
import com.galrotro.android.environment.SGEnvironment

import dagger.Binds
import dagger.Module
import dagger.Provides
import dagger.Reusable

import java.util.UUID

import javax.inject.Named

import okhttp3.Interceptor
import okhttp3.logging.HttpLoggingInterceptor

@Module
abstract class SdkInterceptorModule {

    /**
     * Re-exposes the unqualified list from provideInterceptors under a qualifier, without building
     * a new one; the two methods below do the same.
     */
    @Binds
    @Named("api_interceptors")
    abstract fun bindsApiInterceptors(interceptors: List<Interceptor>): List<Interceptor>

    @Binds
    @Named("default_interceptors")
    abstract fun bindsDefaultInterceptors(interceptors: List<Interceptor>): List<Interceptor>

    @Binds
    @Named("network_interceptors")
    abstract fun bindsNetworkInterceptors(interceptors: List<Interceptor>): List<Interceptor>

    @Module
    companion object {
        // Computed once, when the companion object is initialised: BODY, which logs full request
        // and response bodies, in dev builds, and BASIC otherwise.
        private val logLevel = when (SGEnvironment.isDevBuild()) {
            true -> HttpLoggingInterceptor.Level.BODY
            else -> HttpLoggingInterceptor.Level.BASIC
        }

        @Provides
        fun providesHttpLoggingInterceptor(logger: Logger): HttpLoggingInterceptor {
            return HttpLoggingInterceptor().apply {
                level = logLevel
            }
        }

        @Provides
        fun providesAccessTokenInterceptor(
            accessTokenProvider: AccessTokenProvider,
        ): AccessTokenInterceptor {
            return AccessTokenInterceptor(accessTokenProvider)
        }

        @Provides
        fun providesApiTwoPrefixInterceptor(): GalroTroApiTwoPrefixNetworkInterceptor {
            return GalroTroApiTwoPrefixNetworkInterceptor()
        }

        // The constructor takes clientId before sdkVersion, the reverse of the parameter order
        // here. The session UUID is sent as its string form.
        @Provides
        fun provideClientIdAndVersionInterceptor(
            @Named("sge_sdk_version") sdkVersion: String,
            @Named("sge_client_id") clientId: String,
            @SessionId sessionId: UUID
        ): ClientIdAndAppVersionInterceptor =
            ClientIdAndAppVersionInterceptor(clientId, sdkVersion, sessionId.toString())

        // @Reusable lets Dagger cache and share this list rather than rebuild it for each of the
        // three named bindings.
        @Reusable
        @Provides
        fun provideInterceptors(
            accessTokenInterceptor: AccessTokenInterceptor,
            clientIdAndAppVersionInterceptor: ClientIdAndAppVersionInterceptor,
            loggingInterceptor: HttpLoggingInterceptor,
            galroTroApiTwoPrefixNetworkInterceptor: GalroTroApiTwoPrefixNetworkInterceptor
        ): List<Interceptor> =
            listOf(
                accessTokenInterceptor,
                galroTroApiTwoPrefixNetworkInterceptor,
                clientIdAndAppVersionInterceptor,
                loggingInterceptor,
            )
    }
}
