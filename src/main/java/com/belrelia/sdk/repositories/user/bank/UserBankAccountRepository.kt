/*
 * Declares the bank and payment operations a user repository must offer. Each returns an AXSCall
 * typed with its success payload and the error it can fail with. Bank account calls take the
 * AXSFlashUser and a user id, while the credit card calls take a member id, region id and email
 * instead. Reading the balance or the account list fails with AXSAuthorizationApiError, while
 * adding, transferring or deleting fails with AXSUserBankAccountApiError.
 */
package com.belrelia.sdk.repositories.user.bank

import com.belrelia.sdk.api.models.token.AXSAuthorizationApiError
import com.belrelia.sdk.api.models.user.bank.AXSAddCreditCardResponse
import com.belrelia.sdk.api.models.user.bank.AXSGetBalanceResponse
import com.belrelia.sdk.api.models.user.bank.AXSGetBankAccountsResponse
import com.belrelia.sdk.api.models.user.bank.AXSOperateBankAccountsResponse
import com.belrelia.sdk.api.models.user.bank.AXSUserBankAccountApiError
import com.belrelia.sdk.core.networking.AXSCall
import com.belrelia.sdk.models.AXSAddCreditCardInfo
import com.belrelia.sdk.models.AXSBankAccount
import com.belrelia.sdk.models.AXSBankAccountAttributes
import com.belrelia.sdk.models.AXSCreditCard
import com.belrelia.sdk.models.AXSFlashUser

interface UserBankAccountRepository {

    fun addBankAccount(
        fsUser: AXSFlashUser,
        bankAccount: AXSBankAccountAttributes,
        userId: String
    ): AXSCall<AXSOperateBankAccountsResponse, AXSUserBankAccountApiError>

    fun getAccountBalance(
        fsUser: AXSFlashUser,
        userId: String
    ): AXSCall<AXSGetBalanceResponse, AXSAuthorizationApiError>

    fun getBankAccounts(
        fsUser: AXSFlashUser,
        userId: String
    ): AXSCall<AXSGetBankAccountsResponse, AXSAuthorizationApiError>

    /**
     * specialInstructions has a default that implementations inherit, but otpCookie after it has
     * none, so a caller that skips specialInstructions must pass otpCookie by name.
     */
    fun transferAccountBalance(
        fsUser: AXSFlashUser,
        account: AXSBankAccount,
        userId: String,
        amount: Float,
        specialInstructions: String? = "",
        otpCookie: String?
    ): AXSCall<AXSOperateBankAccountsResponse, AXSUserBankAccountApiError>

    fun deleteBankAccount(
        fsUser: AXSFlashUser,
        bankAccount: AXSBankAccount,
        userId: String
    ): AXSCall<AXSOperateBankAccountsResponse, AXSUserBankAccountApiError>

    fun getCreditCards(memberId: Long, regionId: String, email: String): AXSCall<List<AXSCreditCard>, AXSAuthorizationApiError>

    fun addCreditCard(
        memberId: Long,
        mobileId: Long,
        regionId: String,
        email: String,
        addCreditCardInfo: AXSAddCreditCardInfo
    ): AXSCall<AXSAddCreditCardResponse, AXSAuthorizationApiError>

}
