package com.galrotro.android.payment.utilities

import com.galrotro.android.payment.vault.PaymentVaultException

/**
 * Reads the vault's failures: finds a [PaymentVaultException] behind a stream's error and tells a
 * [PaymentVaultExceptionDelegate] whether the vault refused the details or could not be reached.
 */
object SpreedlyUtils {

    interface PaymentVaultExceptionDelegate {
        /** The vault answered and refused the details, with its message when it gave one. */
        fun onVaultRefused(message: String?)

        /** The vault gave no answer. */
        fun onVaultUnreachable(cause: Throwable?)
    }

    fun unwrap(throwable: Throwable?): PaymentVaultException? =
        generateSequence(throwable) { it.cause }.filterIsInstance<PaymentVaultException>().firstOrNull()

    fun parsePaymentVaultException(exception: PaymentVaultException, delegate: PaymentVaultExceptionDelegate) {
        val response = exception.response
        if (response == null) {
            delegate.onVaultUnreachable(exception.cause)
        } else {
            delegate.onVaultRefused(response.transaction?.message)
        }
    }
}
