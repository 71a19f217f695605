/*
 * Registers a credit card for the current user. After the inherited profile lookup,
 * performBankAccountOperation passes the member, mobile and region ids, the profile email and the
 * card to the repository. It turns the reply into a Response only when the status code matches
 * CARD_ADD_RESULT_SUCCESS.
 */
package com.belrelia.sdk.usecases.user.bank

import com.belrelia.sdk.models.AXSAddCreditCardInfo
import com.belrelia.sdk.models.AXSRegionData
import com.belrelia.sdk.models.AXSUserProfile
import com.belrelia.sdk.repositories.user.bank.UserBankAccountRepository
import com.belrelia.sdk.usecases.base.UseCase
import com.belrelia.sdk.usecases.user.profile.GetCurrentUserProfile

class AddCreditCard(
    getCurrentUserProfile: GetCurrentUserProfile,
    private val bankAccountRepository: UserBankAccountRepository
) : BankAccountOperation<AddCreditCard.Request, AddCreditCard.Response>(
    getCurrentUserProfile = getCurrentUserProfile
) {

    data class Request(
        val card: AXSAddCreditCardInfo,
        val memberId: Long,
        val mobileId: Long,
        val region: AXSRegionData
    )

    data class Response(
        val settlementId: String
    )

    override suspend fun performBankAccountOperation(
        request: Request,
        profile: AXSUserProfile
    ): UseCase.Result<Response> {
        /**
         * Arguments are positional; memberId and mobileId are both Long, so swapping them would
         * still compile.
         */
        val result = bankAccountRepository.addCreditCard(
            request.memberId,
            request.mobileId,
            request.region.regionId,
            profile.email,
            request.card
        ).executeAsync()

        val error = result.error?.let { error ->
            UseCase.Error(error)
        }

        // Only a successful status with a settlement id yields a response
        val data = result.data?.let {
            // For example, statusCode 200 with a null settlementId gives null data, and with no
            // repository error the result then holds neither data nor error.
            if (it.statusCode == CARD_ADD_RESULT_SUCCESS) {
                Response(it.settlementId ?: return@let null)
            } else null
        }

        return UseCase.Result(
            data = data,
            error = error
        )
    }

    companion object {
        private const val CARD_ADD_RESULT_SUCCESS = 200
    }
}
