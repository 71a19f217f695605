/*
 * Adds a bank account to the current user's record. The inherited execute loads the profile first.
 * performBankAccountOperation then sends the request's user and account, with the profile id, to
 * the repository and maps the repository's result into a use-case result.
 */
package com.belrelia.sdk.usecases.user.bank

import com.belrelia.sdk.models.AXSBankAccountAttributes
import com.belrelia.sdk.models.AXSFlashUser
import com.belrelia.sdk.models.AXSUserProfile
import com.belrelia.sdk.repositories.user.bank.UserBankAccountRepository
import com.belrelia.sdk.usecases.base.UseCase
import com.belrelia.sdk.usecases.user.profile.GetCurrentUserProfile

class AddBankAccount(
    getCurrentUserProfile: GetCurrentUserProfile,
    private val bankAccountRepository: UserBankAccountRepository
) : BankAccountOperation<AddBankAccount.Request, AddBankAccount.Response>(
    getCurrentUserProfile = getCurrentUserProfile
) {

    data class Request(
        val user: AXSFlashUser,
        val bankAccount: AXSBankAccountAttributes
    )

    /**
     * Carries no fields; a non-null Response only signals that the repository returned data.
     */
    class Response

    override suspend fun performBankAccountOperation(
        request: Request,
        profile: AXSUserProfile
    ): UseCase.Result<Response> {
        val result = bankAccountRepository.addBankAccount(
            fsUser = request.user,
            bankAccount = request.bankAccount,
            userId = profile.id
        ).executeAsync()

        // Error and data are derived independently, so the result can hold both, or neither if the
        // repository returned neither.
        val error = result.error?.let { error ->
            UseCase.Error(error)
        }

        val data = result.data?.let {
            Response()
        }

        return UseCase.Result(
            data = data,
            error = error
        )
    }
}
