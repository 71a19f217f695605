/*
 * Exposes a user's account balance, bank accounts, balance transfers and credit cards through the
 * UserBankAccountRepository interface by delegating each operation to one method of
 * UserBankAccountApi. Every override wraps that single api call in an AXSCall block and keeps no
 * state besides the api it is given. Balance, bank-account listing and credit-card operations are
 * typed with AXSAuthorizationApiError, while adding, deleting and transferring to a bank account
 * use AXSUserBankAccountApiError.
 */
package com.belrelia.sdk.repositories.impl.user.bank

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
import com.belrelia.sdk.repositories.user.bank.UserBankAccountRepository

/**
 * The repository adds no logic of its own, so any change to request shape or validation belongs in
 * UserBankAccountApi.
 */
class UserBankAccountApiRepository(
    private val api: UserBankAccountApi,
) : UserBankAccountRepository {

    override fun getAccountBalance(
        fsUser: AXSFlashUser,
        userId: String
    ): AXSCall<AXSGetBalanceResponse, AXSAuthorizationApiError> = AXSCall {
        api.getAccountBalance(fsUser = fsUser, userId = userId)
    }

    override fun getBankAccounts(
        fsUser: AXSFlashUser,
        userId: String
    ): AXSCall<AXSGetBankAccountsResponse, AXSAuthorizationApiError> = AXSCall {
        api.getBankAccounts(fsUser = fsUser, userId = userId)
    }

    override fun addBankAccount(
        fsUser: AXSFlashUser,
        bankAccount: AXSBankAccountAttributes,
        userId: String
    ): AXSCall<AXSOperateBankAccountsResponse, AXSUserBankAccountApiError> = AXSCall {
        api.addBankAccount(fsUser = fsUser, bankAccount = bankAccount, userId = userId)
    }

    override fun deleteBankAccount(
        fsUser: AXSFlashUser,
        bankAccount: AXSBankAccount,
        userId: String
    ): AXSCall<AXSOperateBankAccountsResponse, AXSUserBankAccountApiError> = AXSCall {
        // The bank account goes to the api under the parameter name account rather than
        // bankAccount.
        api.deleteBankAccount(fsUser = fsUser, account = bankAccount, userId = userId)
    }

    /**
     * specialInstructions and otpCookie are nullable and reach the api exactly as received, so
     * null handling is left to the api.
     */
    override fun transferAccountBalance(
        fsUser: AXSFlashUser,
        account: AXSBankAccount,
        userId: String,
        amount: Float,
        specialInstructions: String?,
        otpCookie: String?
    ): AXSCall<AXSOperateBankAccountsResponse, AXSUserBankAccountApiError> = AXSCall {
        // Named arguments let the api's parameter order differ from this method's without swapping
        // amount and userId.
        api.transferFundsToBankAccount(
            fsUser = fsUser,
            account = account,
            amount = amount,
            userId = userId,
            specialInstructions = specialInstructions,
            otpCookie = otpCookie
        )
    }

    /**
     * Card lookups identify the user by memberId, regionId and email instead of an AXSFlashUser
     * and userId.
     */
    override fun getCreditCards(
        memberId: Long,
        regionId: String,
        email: String
    ): AXSCall<List<AXSCreditCard>, AXSAuthorizationApiError> = AXSCall {
        api.getCreditCards(email = email, memberId = memberId, regionId = regionId)
    }

    override fun addCreditCard(
        memberId: Long,
        mobileId: Long,
        regionId: String,
        email: String,
        addCreditCardInfo: AXSAddCreditCardInfo
    ): AXSCall<AXSAddCreditCardResponse, AXSAuthorizationApiError> = AXSCall {
        // Unlike getCreditCards, this call also needs the mobileId, and the card details travel as
        // cardInfo.
        api.addCreditCards(
            email = email,
            memberId = memberId,
            mobileId = mobileId,
            regionId = regionId,
            cardInfo = addCreditCardInfo
        )
    }
}
