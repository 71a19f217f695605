/*
 * Builds the presenter for the card form fragment; the binding is unscoped, so each injection gets
 * a new PaymentMethodsAddEditPresenter.
 */
package com.galrotro.android.sdk.ui.dagger.subcomponent.payment

import com.galrotro.android.contract.AuthController
import com.galrotro.android.contract.CoreGalroTroApi
import com.galrotro.android.contract.Logger
import com.galrotro.android.location.countrydeterminer.CountryDeterminer
import com.galrotro.android.payment.RxPaymentMethodsStore
import com.galrotro.android.payment.mvp.PaymentMethodsAddEditPresenter
import com.galrotro.android.rx.scheduler.RxSchedulerFactory2
import dagger.Module
import dagger.Provides
import javax.inject.Named

@Module
class SdkPaymentMethodsAddEditFragmentModule {
    /**
     * Arguments pass through unchanged, in the order the presenter's constructor takes them. Only
     * the country determiner is qualified, by the name "BaseCountryDeterminer", so an unnamed
     * CountryDeterminer binding will not satisfy it.
     */
    @Provides
    fun providePaymentMethodsAddEditPresenter(
        @Named("BaseCountryDeterminer") countryDeterminer: CountryDeterminer,
        coreGalroTroApi: CoreGalroTroApi,
        rxSchedulerFactory: RxSchedulerFactory2,
        rxPaymentMethodsStore: RxPaymentMethodsStore,
        authController: AuthController,
        logger: Logger,
    ): PaymentMethodsAddEditPresenter = PaymentMethodsAddEditPresenter(
        countryDeterminer,
        coreGalroTroApi,
        rxSchedulerFactory,
        rxPaymentMethodsStore,
        authController,
        logger,
    )
}
