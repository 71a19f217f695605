package com.galrotro.android.dayofevent.transfer.accept

import com.galrotro.android.contract.AuthController
import com.galrotro.android.contract.Logger
import com.galrotro.android.payment.RxPaymentMethodsStore
import com.galrotro.android.rx.scheduler.RxSchedulerFactory
import com.galrotro.android.rx.scheduler.RxSchedulerFactory2
import com.galrotro.api.model.checkout.PaymentMethod
import io.reactivex.Maybe

/**
 * The card that a paid transfer is paid with: the signed-in user's first stored card.
 */
class TransferAcceptPaymentMethodsPresenter(
    @Suppress("UNUSED_PARAMETER") rxSchedulerFactory: RxSchedulerFactory,
    private val rxSchedulerFactory2: RxSchedulerFactory2,
    private val authController: AuthController,
    private val paymentMethodsStore: RxPaymentMethodsStore,
    private val logger: Logger,
) {
    /** Completes empty when signed out or with no card stored; fails when the cards can't be loaded. */
    fun paymentMethod(): Maybe<PaymentMethod> {
        if (!authController.isLoggedIn()) return Maybe.empty()
        return paymentMethodsStore.list()
            .flatMapMaybe { methods -> methods.firstOrNull()?.let { Maybe.just(it) } ?: Maybe.empty() }
            .doOnError { logger.e(TAG, "Payment methods failed", it) }
            .subscribeOn(rxSchedulerFactory2.api())
            .observeOn(rxSchedulerFactory2.main())
    }

    private companion object {
        const val TAG = "TransferAcceptPaymentMethods"
    }
}
