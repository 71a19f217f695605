/*
 * Dagger bindings for payouts: a singleton RxPayoutMethodStoreImpl built from the SDK API, network
 * status, schedulers and payment-methods store, and a PayoutClient that depends on that store.
 */
package com.galrotro.android.sdk.payout

import com.galrotro.android.contract.NetworkStatusService
import com.galrotro.android.payment.RxPaymentMethodsStore
import com.galrotro.android.rx.scheduler.RxSchedulerFactory
import com.galrotro.android.sdk.network.SdkApi
import dagger.Module
import dagger.Provides
import javax.inject.Singleton

/**
 * The user's payout methods, for the host and the payout screens.
 */
interface PayoutClient

@Module
class SdkPayoutsModule {
    @Provides
    @Singleton
    @JvmName("providePayoutMethodStore\$sdk_payouts_release")
    fun providePayoutMethodStore(
        api: SdkApi,
        networkStatusService: NetworkStatusService,
        rxSchedulerFactory: RxSchedulerFactory,
        paymentMethodsStore: RxPaymentMethodsStore,
    ): RxPayoutMethodStore = RxPayoutMethodStoreImpl(api, networkStatusService, rxSchedulerFactory, paymentMethodsStore)

    /**
     * The returned PayoutClient has no members. Because it takes the store as a parameter, Dagger
     * resolves the store singleton before calling this.
     */
    @Provides
    @Singleton
    @JvmName("providePayoutClientModule\$sdk_payouts_release")
    fun providePayoutClientModule(payoutMethodStore: RxPayoutMethodStore): PayoutClient = object : PayoutClient {}
}
