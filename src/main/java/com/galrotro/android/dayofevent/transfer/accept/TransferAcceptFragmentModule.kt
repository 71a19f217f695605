/*
 * Builds the payment-method presenter for the accept fragment from scheduler factories, auth, the
 * card store and a logger. The provider method carries no scope annotation, so each request makes
 * a new presenter.
 */
package com.galrotro.android.dayofevent.transfer.accept

import com.galrotro.android.contract.AuthController
import com.galrotro.android.contract.Logger
import com.galrotro.android.payment.RxPaymentMethodsStore
import com.galrotro.android.rx.scheduler.RxSchedulerFactory
import com.galrotro.android.rx.scheduler.RxSchedulerFactory2
import dagger.Module
import dagger.Provides

@Module
class TransferAcceptFragmentModule {
    @Provides
    fun provideTransferAcceptPaymentMethodsPresenter(
        rxSchedulerFactory: RxSchedulerFactory,
        rxSchedulerFactory2: RxSchedulerFactory2,
        authController: AuthController,
        paymentMethodsStore: RxPaymentMethodsStore,
        logger: Logger,
    ): TransferAcceptPaymentMethodsPresenter =
        TransferAcceptPaymentMethodsPresenter(rxSchedulerFactory, rxSchedulerFactory2, authController, paymentMethodsStore, logger)
}
