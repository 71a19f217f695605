/*
 * Wraps the object under the JSON key balance, whose Balance field Gson fills; the base class
 * reads that object's status code and error messages through getData.
 */
package com.belrelia.sdk.api.models.user.bank

import com.google.gson.annotations.SerializedName

class AXSGetBalanceResponse(
    @SerializedName("balance")
    private val data: Balance?
) : BaseAccountResponse<AXSGetBalanceResponse.Balance?>() {

    override fun getData(): Balance? {
        return data
    }

    /**
     * Returns 0f when no balance object was parsed, so a zero balance and a missing one look the
     * same.
     */
    fun getBalance(): Float {
        return getData()?.balance ?: 0f
    }

    class Balance(
        @SerializedName("Balance")
        internal val balance: Float
    ) : BaseAccountResponseData()
}
