/*
 * Card and billing-address fields gathered to add a credit card; address2 and stateId are the only
 * fields that may be null.
 */
package com.belrelia.sdk.models

data class AXSAddCreditCardInfo(
    val countryId: String,
    val address1: String,
    val address2: String?,
    val postalCode: String,
    val stateId: String?,
    val city: String,
    val type: Int,
    val cardHolderName: String,
    val cardNumber: String,
    val expireMonth: Int,
    val securityCode: String,
    val expireYear: Int
)
