/*
 * Builds the payment graph as singletons in one chain: the environment key makes the Spreedly
 * client, which backs the card vault, which the Rx vault wraps, which the payment methods store
 * uses along with the SDK API, auth controller and schedulers. The host's analytics object passed
 * to the constructor is provided back unchanged.
 */
package com.galrotro.android.payment.di

import com.galrotro.android.contract.AuthController
import com.galrotro.android.payment.PaymentMethodsAnalytics
import com.galrotro.android.payment.RxPaymentMethodsStore
import com.galrotro.android.payment.RxPaymentMethodsStoreImpl
import com.galrotro.android.payment.vault.PaymentCardVault
import com.galrotro.android.payment.vault.RxPaymentCardVault
import com.galrotro.android.payment.vault.spreedly.SpreedlyPaymentCardVault
import com.galrotro.android.rx.scheduler.RxSchedulerFactory2
import com.galrotro.android.sdk.network.SdkApi
import com.galrotro.android.sdk.network.SdkApiImpl
import com.galrotro.spreedly.Spreedly
import dagger.Module
import dagger.Provides
import javax.inject.Singleton

/**
 * Payment methods: the card vault and the store of the user's payment methods, with the host's
 * analytics. Payment methods are stored in the live environment, not the sandbox.
 */
@Module
class GalroTroPaymentsModule(
    private val paymentMethodsAnalytics: PaymentMethodsAnalytics,
) {
    @Provides
    @Singleton
    @JvmName("providePaymentMethodsAnalytics\$galrotro_payments_release")
    internal fun providePaymentMethodsAnalytics(): PaymentMethodsAnalytics = paymentMethodsAnalytics

    @Provides
    @Singleton
    @JvmName("provideSpreedly\$galrotro_payments_release")
    internal fun provideSpreedly(): Spreedly = Spreedly(SPREEDLY_ENVIRONMENT_KEY)

    @Provides
    @Singleton
    @JvmName("providePaymentCardVault\$galrotro_payments_release")
    internal fun providePaymentCardVault(spreedly: Spreedly): PaymentCardVault = SpreedlyPaymentCardVault(spreedly)

    @Provides
    @Singleton
    @JvmName("provideRxPaymentCardVault\$galrotro_payments_release")
    internal fun provideRxPaymentCardVault(vault: PaymentCardVault): RxPaymentCardVault = RxPaymentCardVault(vault)

    /**
     * The bound SdkApi must be an SdkApiImpl, because the client id is read through a cast; any
     * other implementation makes this provider throw ClassCastException.
     */
    @Provides
    @Singleton
    @JvmName("provideRxPaymentMethodsStore\$galrotro_payments_release")
    internal fun provideRxPaymentMethodsStore(
        sdkApi: SdkApi,
        authController: AuthController,
        rxPaymentCardVault: RxPaymentCardVault,
        rxSchedulerFactory: RxSchedulerFactory2,
    ): RxPaymentMethodsStore = RxPaymentMethodsStoreImpl(
        sdkApi,
        authController,
        (sdkApi as SdkApiImpl).clientId,
        rxPaymentCardVault,
        rxSchedulerFactory,
    ) { false }

    private companion object {
        /**
         * Environment key given to the single Spreedly client.
         */
        const val SPREEDLY_ENVIRONMENT_KEY = "galrotro-sdk"
    }
}
