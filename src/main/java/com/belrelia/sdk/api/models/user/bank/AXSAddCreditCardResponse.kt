/*
 * Gson-mapped reply to adding a credit card; settlementId reads the SettlementMethodId key, and
 * any key that is absent keeps its constructor default.
 */
package com.belrelia.sdk.api.models.user.bank

import com.google.gson.annotations.SerializedName

data class AXSAddCreditCardResponse(
    @SerializedName("ErrorMessages")
    val errorMessages: List<String>? = null,
    @SerializedName("StatusCode")
    val statusCode: Int = 0,
    @SerializedName("SettlementMethodId")
    val settlementId: String = ""
)
