/*
 * Fetches a user's bank account balance for a profile handed in by BankAccountOperation. It
 * queries the repository by the request's user and the profile id and turns the outcome into a
 * Result.
 */
package com.belrelia.sdk.usecases.user.bank

import com.belrelia.sdk.models.AXSFlashUser
import com.belrelia.sdk.models.AXSUserProfile
import com.belrelia.sdk.repositories.user.bank.UserBankAccountRepository
import com.belrelia.sdk.usecases.user.profile.GetCurrentUserProfile

class GetAccountBalance(
    getCurrentUserProfile: GetCurrentUserProfile,
    private val bankAccountRepository: UserBankAccountRepository
) :
    BankAccountOperation<GetAccountBalance.Request, GetAccountBalance.Response>(
        getCurrentUserProfile
    ) {
    override suspend fun performBankAccountOperation(
        request: Request,
        profile: AXSUserProfile
    ): Result<Response> {
        val accountBalance =
            bankAccountRepository.getAccountBalance(request.user, profile.id).executeAsync()

        // Data and error are mapped independently, so each field is null whenever the repository
        // left it null.
        return Result(
            data = accountBalance.data?.let {
                // Only the value from getBalance() is kept, as a Float.
                Response(it.getBalance())
            },
            error = accountBalance.error?.let {
                Error(it)
            }
        )
    }

    data class Request(
        val user: AXSFlashUser
    )

    data class Response(
        val balance: Float
    )
}
