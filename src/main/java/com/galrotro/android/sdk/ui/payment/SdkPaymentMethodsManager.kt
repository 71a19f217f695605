/*
 * Two contracts for the payment method screens. SdkPaymentMethodsManager is what a host calls to
 * drive them, and PaymentMethodManagerListener is how they report results and failures back.
 */
package com.galrotro.android.sdk.ui.payment

import com.galrotro.android.payment.model.Card
import com.galrotro.api.model.checkout.PaymentMethod
import com.galrotro.domain.common.model.error.ApiError

/**
 * Runs the payment method screens inside a host's container.
 */
interface SdkPaymentMethodsManager {
    fun onCreate()
    /**
     * Takes a nullable method, so a restore may have nothing to reselect.
     */
    fun onRestore(paymentMethod: PaymentMethod?)
    fun getPaymentMethod(): PaymentMethod?
    fun showError(apiError: ApiError)
    fun resetError()
    fun onBackPressed(): Boolean
    fun addPaymentMethod(paymentMethod: PaymentMethod)
}

/**
 * What the payment method screens report to their host.
 */
interface PaymentMethodManagerListener {
    fun onPaymentMethodSelected(paymentMethod: PaymentMethod, restoredVaulted: Boolean)
    fun onPaymentMethodAdded(paymentMethod: PaymentMethod)
    fun onPaymentMethodEdited(paymentMethod: PaymentMethod)
    fun onPaymentMethodDeleted(paymentMethod: PaymentMethod)
    fun onPaymentMethodVaulted(card: Card, paymentMethod: PaymentMethod)
    fun onUserUnauthorized()
    fun onInitialLoad()
    fun showError(message: String?)
    /**
     * Unlike showError, this carries the ApiError along with the message.
     */
    fun showFatalError(apiError: ApiError, message: String?)
}
