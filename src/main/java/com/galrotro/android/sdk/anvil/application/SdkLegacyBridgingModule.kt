/*
 * Passes objects held by an SdkLegacyBridgingContainer into a Dagger graph, with each provider
 * reading one container property every time it is called. The two named interceptor lists feed the
 * OkHttp client factory, which together with the base URL feeds the API factory.
 */
package com.galrotro.android.sdk.anvil.application

import android.app.Activity
import androidx.navigation.NavController
import com.galrotro.android.contract.AuthController
import com.galrotro.android.sdk.dagger.SdkLegacyBridgingContainer
import com.galrotro.api.contract.ApiFactoryFactory
import com.galrotro.api.contract.GalroTroOkHttpClientFactory
import com.galrotro.navigation.utils.DependencyFunctionCallingQueue
import dagger.Module
import dagger.Provides
import javax.inject.Named
import okhttp3.HttpUrl
import okhttp3.Interceptor

/** Hands what the SDK's graph built (SdkLegacyBridgingContainer) to the Anvil application graph. */
@Module
class SdkLegacyBridgingModule(private val container: SdkLegacyBridgingContainer) {
    @Provides
    fun provideAuthController(): AuthController = container.authController

    @Provides
    @Named("globalFullSpanInterceptors")
    fun provideGlobalFullSpanInterceptors(): List<Interceptor> = container.globalFullSpanInterceptors

    @Provides
    @Named("globalNetworkInterceptors")
    fun provideGlobalNetworkInterceptors(): List<Interceptor> = container.globalNetworkInterceptors

    @Provides
    fun provideLegacyActivityNavigationQueue(): DependencyFunctionCallingQueue<Activity> = container.legacyActivityNavigationQueue

    @Provides
    fun provideNavigationControllerNavigationQueue(): DependencyFunctionCallingQueue<NavController> = container.navigationControllerNavigationQueue

    @Provides
    fun providesApiBaseUrl(): HttpUrl = container.apiBaseUrl

    @Provides
    fun providesStandardOkHttpClientFactory(
        @Named("globalFullSpanInterceptors") fullSpanInterceptors: List<@JvmSuppressWildcards Interceptor>,
        @Named("globalNetworkInterceptors") networkInterceptors: List<@JvmSuppressWildcards Interceptor>,
    ) =
        GalroTroOkHttpClientFactory(fullSpanInterceptors, networkInterceptors)

    /**
     * Built from the bridged base URL and the client factory above, with a new instance on each
     * request.
     */
    @Provides
    fun providesStandardRetrofitFactory(baseUrl: HttpUrl, okHttpClientFactory: GalroTroOkHttpClientFactory) =
        ApiFactoryFactory(baseUrl, okHttpClientFactory)
}
