package com.galrotro.android.payoutmethods

import com.galrotro.android.payment.utilities.SpreedlyUtils

/**
 * Shows a vault failure met while saving a bank payout: a refusal marks the bank entry, no answer
 * is a network error. A refusal is recorded as the submit's analytics error.
 */
internal class UnknownErrorVaultExceptionDelegate(
    private val fragment: PayoutMethodFragment,
    private val observer: SubmitPayoutObserver,
) : SpreedlyUtils.PaymentVaultExceptionDelegate {

    override fun onVaultRefused(message: String?) {
        val error = fragment.bankEntryError
        observer.recordAnalyticsError(422, message ?: error.message.orEmpty())
        fragment.showErrors(listOf(error))
    }

    override fun onVaultUnreachable(cause: Throwable?) {
        fragment.showError(R.string.sg_error_network_issue)
        fragment.logger.e("PayoutMethodFragment", "Payment vault unreachable", cause)
    }
}
