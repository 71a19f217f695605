package com.galrotro.android.payment.logic

import arrow.core.None
import arrow.core.Option
import arrow.core.Some
import com.galrotro.api.model.checkout.PaymentMethod
import java.util.Calendar
import javax.inject.Inject

/**
 * A stored card can pay when the vault holds it (it has a token) and its expiry month has not
 * passed. None when it can; Some holds why not.
 */
class ValidatePaymentMethodForUseLogic @Inject constructor() {
    operator fun invoke(paymentMethod: PaymentMethod): Option<Failure> {
        val now = Calendar.getInstance()
        val year = now.get(Calendar.YEAR)
        val month = now.get(Calendar.MONTH) + 1
        val expYear = paymentMethod.expirationYear
        val expMonth = paymentMethod.expirationMonth
        return when {
            paymentMethod.token.isNullOrBlank() -> Some(Failure.NotVaulted)
            expYear != null && (expYear < year || (expYear == year && expMonth != null && expMonth < month)) -> Some(Failure.Expired)
            else -> None
        }
    }

    sealed class Failure {
        object NotVaulted : Failure()
        object Expired : Failure()
    }
}
