/*
 * Card brands, read from the API's lowercase names. Gson turns an unknown name into null.
 */
package com.galrotro.api.model.checkout

import com.google.gson.annotations.SerializedName

enum class PaymentMethodCardType {
    @SerializedName("visa") VISA,
    @SerializedName("mastercard") MASTERCARD,
    @SerializedName("american_express") AMERICAN_EXPRESS,
    @SerializedName("discover") DISCOVER,
}
