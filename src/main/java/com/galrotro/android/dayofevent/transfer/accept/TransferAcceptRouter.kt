package com.galrotro.android.dayofevent.transfer.accept

import android.content.Intent
import com.galrotro.domain.common.model.error.ApiError

/**
 * The host's screens that accepting a paid transfer leads to.
 */
interface TransferAcceptRouter {
    /** Adds a payment method, showing the errors that the last one met. */
    fun paymentMethodsAddIntent(apiErrors: ArrayList<ApiError>?): Intent

    /** Verifies the given card; null where the host has no such screen. */
    fun verifyCard(cardType: String?, lastFour: String?, message: String?): Intent?
}
