/*
 * Gson maps a stored card's JSON keys onto these mutable fields. Each field starts null, except
 * sandbox, which starts false.
 */
package com.galrotro.api.model.checkout

import com.google.gson.annotations.SerializedName

/**
 * A stored card. The vault fills it field by field.
 */
class PaymentMethod {
    @JvmField @SerializedName("token") var token: String? = null
    @JvmField @SerializedName("sandbox") var sandbox: Boolean = false
    @JvmField @SerializedName("first_name") var firstName: String? = null
    @JvmField @SerializedName("last_name") var lastName: String? = null
    @JvmField @SerializedName("address1") var address1: String? = null
    @JvmField @SerializedName("address2") var address2: String? = null
    @JvmField @SerializedName("city") var city: String? = null
    @JvmField @SerializedName("state") var state: String? = null
    @JvmField @SerializedName("country") var country: String? = null
    /**
     * postalCode and lastFourDigits lack JvmField, unlike the fields around them, so Java reaches
     * them through a getter and setter.
     */
    @SerializedName("postal_code") var postalCode: String? = null
    @SerializedName("last_four_digits") var lastFourDigits: String? = null
    @JvmField @SerializedName("expiration_month") var expirationMonth: Int? = null
    @JvmField @SerializedName("expiration_year") var expirationYear: Int? = null
    @JvmField @SerializedName("card_type") var cardType: PaymentMethodCardType? = null

    /**
     * token is also a JvmField, so these methods give Java a getter and setter alongside the
     * public field.
     */
    fun getToken(): String? = token
    fun setToken(token: String?) { this.token = token }
}
