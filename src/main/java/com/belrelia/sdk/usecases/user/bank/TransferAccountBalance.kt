/*
 * Transfers an amount from a user's bank account through the repository and maps the outcome to a
 * use-case result. The constructor hands getCurrentUserProfile to the base operation, and the
 * override receives the profile along with the request. The profile's id is sent with the
 * request's user, account, amount, instructions and OTP cookie.
 */
package com.belrelia.sdk.usecases.user.bank

import com.belrelia.sdk.models.AXSBankAccount
import com.belrelia.sdk.models.AXSFlashUser
import com.belrelia.sdk.models.AXSUserProfile
import com.belrelia.sdk.repositories.user.bank.UserBankAccountRepository
import com.belrelia.sdk.usecases.user.profile.GetCurrentUserProfile

class TransferAccountBalance(
    getCurrentUserProfile: GetCurrentUserProfile,
    private val bankAccountRepository: UserBankAccountRepository
) : BankAccountOperation<TransferAccountBalance.Request, TransferAccountBalance.Response>(getCurrentUserProfile) {

    data class Request(
        val user: AXSFlashUser,
        val bankAccount: AXSBankAccount,
        val amount: Float,
        val specialInstructions: String = "",
        val otpCookie: String?
    )

    class Response

    override suspend fun performBankAccountOperation(
        request: Request,
        profile: AXSUserProfile
    ): Result<Response> {
        // Arguments go in the repository's positional order, with the profile id placed between
        // the account and the amount; executeAsync suspends until the call completes.
        val response = bankAccountRepository.transferAccountBalance(
            request.user,
            request.bankAccount,
            profile.id,
            request.amount,
            request.specialInstructions,
            request.otpCookie
        ).executeAsync()

        // Any returned data becomes an empty Response marker, and any error is wrapped in Error.
        // If the repository returns neither, both fields are null.
        return Result(
            data = response.data?.run { Response() },
            error = response.error?.let {
                Error(it)
            }
        )
    }

}
