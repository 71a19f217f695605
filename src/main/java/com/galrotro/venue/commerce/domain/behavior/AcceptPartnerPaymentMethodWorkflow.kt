/*
 * Wraps a synchronous readiness check on a payment method in an Rx Single. The check's optional
 * failure is translated into the acceptance failure domain, so an empty Option means the method
 * was accepted.
 */
package com.galrotro.venue.commerce.domain.behavior

import arrow.core.Option
import com.galrotro.android.payment.logic.ValidatePaymentMethodForUseLogic
import com.galrotro.api.model.checkout.PaymentMethod
import com.galrotro.domain.common.failure.domain.PaymentSelectionAcceptanceFailureDomain
import io.reactivex.Single
import javax.inject.Inject

public interface AcceptPartnerPaymentMethodWorkflow {
    public operator fun invoke(paymentMethod: PaymentMethod): Single<Option<PaymentSelectionAcceptanceFailureDomain.Failure>>

    public class Composite @Inject constructor(
        private val validatePaymentMethodReadyForUse: ValidatePaymentMethodForUseLogic,
        private val acceptanceFailureMapper: PaymentSelectionAcceptanceFailureDomain.Mapper,
    ) : AcceptPartnerPaymentMethodWorkflow {
        override fun invoke(paymentMethod: PaymentMethod): Single<Option<PaymentSelectionAcceptanceFailureDomain.Failure>> {
            // defer postpones the validation until subscription, so each subscriber gets a fresh
            // check rather than a result computed when invoke was called.
            return Single.defer {
                Single.just(
                    validatePaymentMethodReadyForUse(paymentMethod = paymentMethod)
                        .map { failure -> acceptanceFailureMapper.map(failure) },
                )
            }
        }
    }
}
