/*
 * Turns a suspending exchange of a payment method and session into an Rx Single. The exchange's
 * Either is the success value, so retrieval failures travel inside the value as Left rather than
 * through onError.
 */
package com.galrotro.venue.commerce.domain.behavior

import arrow.core.Either
import com.galrotro.api.model.checkout.PaymentMethod
import com.galrotro.api.model.venue.commerce.SingleUsePaymentMethod
import com.galrotro.domain.common.failure.domain.SingleUsePaymentMethodRetrievalDomain
import com.galrotro.domain.common.model.venue.commerce.Session
import com.galrotro.venue.commerce.domain.logic.ExchangePaymentMethodForNonceLogic
import io.reactivex.Single
import javax.inject.Inject
import kotlinx.coroutines.runBlocking

public interface ExchangePaymentMethodForSingleUsePaymentMethodWorkflow {
    public operator fun invoke(paymentMethod: PaymentMethod, session: Session): Single<Either<SingleUsePaymentMethodRetrievalDomain.Failure, SingleUsePaymentMethod>>

    public class Composite @Inject constructor(
        private val exchangePaymentMethodForNonce: ExchangePaymentMethodForNonceLogic,
    ) : ExchangePaymentMethodForSingleUsePaymentMethodWorkflow {
        override fun invoke(
            paymentMethod: PaymentMethod,
            session: Session,
        ): Single<Either<SingleUsePaymentMethodRetrievalDomain.Failure, SingleUsePaymentMethod>> {
            // No subscribeOn is applied here, so runBlocking blocks whichever thread subscribes
            // until the exchange finishes.
            return Single.create { emitter ->
                // Bridges the suspending nonce exchange into the Rx emitter
                runBlocking {
                    val result = exchangePaymentMethodForNonce(paymentMethod, session)
                    // If the subscriber disposed while the exchange was running, the result is
                    // dropped and nothing is emitted.
                    if (emitter.isDisposed.not()) {
                        emitter.onSuccess(result)
                    }
                }
            }
        }
    }
}
