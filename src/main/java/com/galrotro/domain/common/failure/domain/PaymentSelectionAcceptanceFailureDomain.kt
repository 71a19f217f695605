/*
 * Maps the payment-method validation result onto this domain's two failures, one to one.
 */
package com.galrotro.domain.common.failure.domain

import com.galrotro.android.payment.logic.ValidatePaymentMethodForUseLogic
import javax.inject.Inject

/**
 * Why a chosen payment method can't be taken.
 */
object PaymentSelectionAcceptanceFailureDomain {
    sealed class Failure {
        object CardNotVaulted : Failure()
        object CardExpired : Failure()
    }

    class Mapper @Inject constructor() {
        /**
         * NotVaulted becomes CardNotVaulted and Expired becomes CardExpired. The when has no else
         * branch, so it compiles only while these two cases cover every validation failure.
         */
        fun map(failure: ValidatePaymentMethodForUseLogic.Failure): Failure = when (failure) {
            ValidatePaymentMethodForUseLogic.Failure.NotVaulted -> Failure.CardNotVaulted
            ValidatePaymentMethodForUseLogic.Failure.Expired -> Failure.CardExpired
        }
    }
}
