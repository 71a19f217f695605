package com.galrotro.android.sdk.dagger.modules

import com.galrotro.android.dayofevent.mytickets.api.model.MyTicketsEventTicketPointerData
import com.galrotro.android.sdk.analytics.SdkAnalytics
import com.galrotro.android.sdk.transfer.TransferClient
import dagger.Module
import dagger.Provides

/**
 * Bindings with nothing behind them: the SDK's analytics hook records nothing (an analytics
 * service, not rebuilt here) and the transfer client has no members.
 */
@Module
class DummyModule {
    @Provides
    @JvmName("provideSdkAnalytics\$sdk_api_release")
    internal fun provideSdkAnalytics(): SdkAnalytics = object : SdkAnalytics {
        override fun onEventWithoutVenue(eventTicketPointerData: MyTicketsEventTicketPointerData) = Unit
    }

    @Provides
    fun provideTransferClient(): TransferClient = object : TransferClient {}
}
