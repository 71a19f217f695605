/*
 * One stored card from the API, null when the key is absent.
 */
package com.galrotro.api.model.response

import com.galrotro.api.model.checkout.PaymentMethod
import com.google.gson.annotations.SerializedName

data class PaymentMethodResponse(@SerializedName("payment_method") val paymentMethod: PaymentMethod? = null)
