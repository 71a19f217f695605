/*
 * Wraps the bankAccounts JSON object, whose Accounts list and MemberID Gson fills; the base class
 * reads its StatusCode and ErrorMessages through getData.
 */
package com.belrelia.sdk.api.models.user.bank

import com.belrelia.sdk.models.AXSBankAccount
import com.google.gson.annotations.SerializedName

class AXSGetBankAccountsResponse(
    @SerializedName("bankAccounts")
    private val data: AccountsData?
) : BaseAccountResponse<AXSGetBankAccountsResponse.AccountsData?>() {

    override fun getData(): AccountsData? {
        return data
    }

    /**
     * Null when either the bankAccounts object or its Accounts list is absent.
     */
    fun getAccounts(): List<AXSBankAccount>? {
        return getData()?.accounts
    }

    class AccountsData(
        @SerializedName("Accounts")
        internal var accounts: List<AXSBankAccount>?,
        @SerializedName("MemberID")
        internal var memberId: Long?
    ) : BaseAccountResponseData()
}
