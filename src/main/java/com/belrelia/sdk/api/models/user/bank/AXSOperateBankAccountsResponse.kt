/*
 * Reply to bank-account operations; its message object carries only the base status code and error
 * messages.
 */
package com.belrelia.sdk.api.models.user.bank

import com.google.gson.annotations.SerializedName

class AXSOperateBankAccountsResponse(
    @SerializedName("message")
    private val data: BaseAccountResponseData? = null
) : BaseAccountResponse<BaseAccountResponseData?>() {

    override fun getData(): BaseAccountResponseData? {
        return data
    }
}
