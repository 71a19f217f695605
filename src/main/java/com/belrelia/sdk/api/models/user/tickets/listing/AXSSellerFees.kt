/*
 * Holds a listing's seller-side price breakdown as Float amounts.
 */
package com.belrelia.sdk.api.models.user.tickets.listing

data class AXSSellerFees(
    val admissionTax: Float,
    val connectionFee: Float,
    val purchasePrice: Float,
    val salesTaxOnFee: Float,
    val totalPrice: Float
)
