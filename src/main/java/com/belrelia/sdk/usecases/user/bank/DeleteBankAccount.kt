/*
 * Deletes a bank account from the current user's record. The inherited execute loads the profile
 * first. performBankAccountOperation then sends the request's user and account, with the profile
 * id, to the repository and maps its result.
 */
package com.belrelia.sdk.usecases.user.bank

import com.belrelia.sdk.models.AXSBankAccount
import com.belrelia.sdk.models.AXSFlashUser
import com.belrelia.sdk.models.AXSUserProfile
import com.belrelia.sdk.repositories.user.bank.UserBankAccountRepository
import com.belrelia.sdk.usecases.base.UseCase
import com.belrelia.sdk.usecases.user.profile.GetCurrentUserProfile

class DeleteBankAccount(
    getCurrentUserProfile: GetCurrentUserProfile,
    private val bankAccountRepository: UserBankAccountRepository
) : BankAccountOperation<DeleteBankAccount.Request, DeleteBankAccount.Response>(
    getCurrentUserProfile = getCurrentUserProfile
) {

    data class Request(
        val user: AXSFlashUser,
        val bankAccount: AXSBankAccount
    )

    /**
     * Has no fields; it is created only when the repository reply has non-null data.
     */
    class Response

    override suspend fun performBankAccountOperation(
        request: Request,
        profile: AXSUserProfile
    ): UseCase.Result<Response> {
        val result = bankAccountRepository.deleteBankAccount(
            fsUser = request.user,
            bankAccount = request.bankAccount,
            userId = profile.id
        ).executeAsync()

        // Computed separately from data, so a reply carrying both error and data produces a result
        // with both set.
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
