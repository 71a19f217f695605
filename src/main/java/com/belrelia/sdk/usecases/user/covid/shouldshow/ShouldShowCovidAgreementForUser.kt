/*
 * Decides whether a flash user must be shown the COVID agreement. It runs two sync use cases,
 * acceptance status and regional support, and feeds both booleans to ShouldShowCovidAgreement,
 * whose answer becomes the response.
 */
package com.belrelia.sdk.usecases.user.covid.shouldshow

import com.belrelia.sdk.models.AXSFlashUser
import com.belrelia.sdk.usecases.base.SyncUseCase
import com.belrelia.sdk.usecases.base.UseCase
import com.belrelia.sdk.usecases.user.covid.accepted.HasAcceptedCovidAgreementForUser
import com.belrelia.sdk.usecases.user.covid.support.IsCovidPromptSupportedForRegion

class ShouldShowCovidAgreementForUser(
    private val hasAcceptedCovidAgreementForUser: HasAcceptedCovidAgreementForUser,
    private val isCovidPromptSupportedForRegion: IsCovidPromptSupportedForRegion,
    private val shouldShowCovidAgreement: ShouldShowCovidAgreement
) : SyncUseCase<ShouldShowCovidAgreementForUser.Request, ShouldShowCovidAgreementForUser.Response>() {

    override fun execute(request: Request): Result<Response> {
        // Each sub use case is invoked directly and its data unwrapped with !!, so a result
        // without data throws instead of turning into an error Result.
        val hasAcceptedCovidUser =
            hasAcceptedCovidAgreementForUser(HasAcceptedCovidAgreementForUser.Request(request.user))
                .data!!.isAccepted
        val isCovidPromptSupported = isCovidPromptSupportedForRegion(IsCovidPromptSupportedForRegion.Request(request.user.region))
            .data!!.isSupported
        // The decision rule itself lives in ShouldShowCovidAgreement; this method only gathers its
        // two inputs.
        val shouldShowCovidAgreement =
            shouldShowCovidAgreement(
                ShouldShowCovidAgreement.Request(
                    hasAcceptedCovidUser,
                    isCovidPromptSupported
                )
            ).data!!.shouldShowAgreement

        return Result(Response(shouldShowCovidAgreement))
    }

    data class Request(val user: AXSFlashUser)
    data class Response(val shouldShowAgreement: Boolean)
}
