/*
 * Binds the event tickets, Google Pay and PDF facades as singletons over the shared API client.
 * The last two are lambdas that implement single-method interfaces.
 */
package com.galrotro.android.dayofevent.eventtickets.api

import com.galrotro.android.contract.CoreGalroTroApi
import com.galrotro.android.dayofevent.eventtickets.api.pdf.PdfApi
import com.galrotro.android.rx.util.toV2
import dagger.Module
import dagger.Provides
import javax.inject.Singleton

/**
 * The event tickets, Google Pay and PDF calls, made through the SDK's API client.
 */
@Module
class EventTicketsApiModule {
    /**
     * Being a singleton, one EventTicketsApiImpl and its response relay are shared by every
     * subscriber to onNextResponse.
     */
    @Provides
    @Singleton
    fun provideEventTicketsApi(api: CoreGalroTroApi): EventTicketsApi = EventTicketsApiImpl(api)

    /**
     * Converts the client's result with toV2, because GooglePayPassesApi returns an io.reactivex
     * Single.
     */
    @Provides
    @Singleton
    fun provideGooglePayPassesApi(api: CoreGalroTroApi): GooglePayPassesApi =
        GooglePayPassesApi { apiUrl -> api.googlePayPasses(apiUrl).toV2() }

    /**
     * Returns the client's downloadPdf result unchanged, with no toV2 conversion.
     */
    @Provides
    @Singleton
    fun providePdfApi(api: CoreGalroTroApi): PdfApi = PdfApi { url -> api.downloadPdf(url) }
}
