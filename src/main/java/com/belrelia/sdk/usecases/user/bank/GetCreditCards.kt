/*
 * Lists a member's credit cards in a region for a profile handed in by BankAccountOperation, and
 * wraps the repository's outcome in a Result.
 */
package com.belrelia.sdk.usecases.user.bank

import com.belrelia.sdk.models.AXSCreditCard
import com.belrelia.sdk.models.AXSRegionData
import com.belrelia.sdk.models.AXSUserProfile
import com.belrelia.sdk.repositories.user.bank.UserBankAccountRepository
import com.belrelia.sdk.usecases.user.profile.GetCurrentUserProfile

class GetCreditCards(
    getCurrentUserProfile: GetCurrentUserProfile,
    private val bankAccountRepository: UserBankAccountRepository
) :
    BankAccountOperation<GetCreditCards.Request, GetCreditCards.Response>(getCurrentUserProfile) {

    override suspend fun performBankAccountOperation(
        request: Request,
        profile: AXSUserProfile
    ): Result<Response> {
        // The query is keyed by member id, region id and the profile's email, not the profile id.
        val creditCards =
            bankAccountRepository.getCreditCards(request.memberId, request.region.regionId, profile.email)
                .executeAsync()

        // The repository data goes into Response unchanged. Data and error are each null whenever
        // the repository left them null.
        return Result(
            data = creditCards.data?.let {
                Response(it)
            },
            error = creditCards.error?.let {
                Error(it)
            }
        )
    }

    data class Request(
        val memberId: Long,
        val region: AXSRegionData
    )

    data class Response(
        val cards: List<AXSCreditCard>
    )
}
