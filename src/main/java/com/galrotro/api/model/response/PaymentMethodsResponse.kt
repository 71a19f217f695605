/*
 * Stored cards from the API, an empty list when the key is absent.
 */
package com.galrotro.api.model.response

import com.galrotro.api.model.checkout.PaymentMethod
import com.google.gson.annotations.SerializedName

data class PaymentMethodsResponse(@SerializedName("payment_methods") val paymentMethods: List<PaymentMethod> = emptyList())
