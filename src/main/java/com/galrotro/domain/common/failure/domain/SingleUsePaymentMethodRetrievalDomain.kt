package com.galrotro.domain.common.failure.domain

/**
 * Failures of getting a single-use payment method for a stored one.
 */
object SingleUsePaymentMethodRetrievalDomain {
    sealed class Failure
}
