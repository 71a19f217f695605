/*
 * Lists a user's bank accounts for a profile handed in by BankAccountOperation. It queries the
 * repository by the request's user and the profile id and wraps the account list in a Result.
 */
package com.belrelia.sdk.usecases.user.bank

import com.belrelia.sdk.models.AXSBankAccount
import com.belrelia.sdk.models.AXSFlashUser
import com.belrelia.sdk.models.AXSUserProfile
import com.belrelia.sdk.repositories.user.bank.UserBankAccountRepository
import com.belrelia.sdk.usecases.user.profile.GetCurrentUserProfile

class GetBankAccounts(
    getCurrentUserProfile: GetCurrentUserProfile,
    private val bankAccountRepository: UserBankAccountRepository
) :
    BankAccountOperation<GetBankAccounts.Request, GetBankAccounts.Response>(
        getCurrentUserProfile
    ) {
    override suspend fun performBankAccountOperation(
        request: Request,
        profile: AXSUserProfile
    ): Result<Response> {
        val bankAccounts =
            bankAccountRepository.getBankAccounts(request.user, profile.id).executeAsync()

        return Result(
            data = bankAccounts.data?.getAccounts()?.let {
                Response(it)
            },
            error = bankAccounts.error?.let {
                Error(it)
            }
        )
    }

    data class Request(
        val user: AXSFlashUser
    )

    data class Response(
        val bankAccounts: List<AXSBankAccount>
    )
}
