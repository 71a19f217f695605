/*
 * Dagger module giving a PayoutMethodController built on the graph's RxPayoutMethodStore; with no
 * scope, each injection gets a new one.
 */
package com.galrotro.android.transfers.inject

import com.galrotro.android.dayofevent.transfer.PayoutMethodController
import com.galrotro.android.sdk.payout.RxPayoutMethodStore
import dagger.Module
import dagger.Provides

@Module
class TransfersModule {
    @Provides
    fun providePayoutMethodController(payoutMethodStore: RxPayoutMethodStore): PayoutMethodController =
        PayoutMethodController(payoutMethodStore)
}
