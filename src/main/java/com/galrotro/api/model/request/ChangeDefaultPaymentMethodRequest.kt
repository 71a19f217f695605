/*
 * Body naming, by its token, the payment method to make the default.
 */
package com.galrotro.api.model.request

import com.google.gson.annotations.SerializedName

class ChangeDefaultPaymentMethodRequest {
    @JvmField @SerializedName("payment_method_token") var paymentMethodToken: String? = null
}
