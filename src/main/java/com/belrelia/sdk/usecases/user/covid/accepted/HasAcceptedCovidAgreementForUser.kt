/*
 * Checks COVID notice acceptance for an AXSFlashUser by deriving the user's current and legacy
 * agreement keys and asking HasAcceptedCovidAgreement, which answers true when the profile holds
 * an accepted event under either key. Both keys are built before the lookup because its request
 * takes them together.
 */
package com.belrelia.sdk.usecases.user.covid.accepted

import com.belrelia.sdk.models.AXSFlashUser
import com.belrelia.sdk.usecases.base.SyncUseCase
import com.belrelia.sdk.usecases.base.UseCase
import com.belrelia.sdk.usecases.user.covid.keys.user.BuildCovidAgreementKeyForUser
import com.belrelia.sdk.usecases.user.covid.keys.user.BuildCovidAgreementLegacyKeyForUser

class HasAcceptedCovidAgreementForUser(
    private val buildCovidAgreementKeyForUser: BuildCovidAgreementKeyForUser,
    private val buildCovidAgreementLegacyKeyForUser: BuildCovidAgreementLegacyKeyForUser,
    private val hasAcceptedCovidAgreement: HasAcceptedCovidAgreement
)
    : SyncUseCase<HasAcceptedCovidAgreementForUser.Request, HasAcceptedCovidAgreementForUser.Response>() {
    override fun execute(request: Request): Result<Response> {
        // As in the order flow, !! turns a builder result with no data into a NullPointerException
        // rather than a false answer.
        val key = buildCovidAgreementKeyForUser(BuildCovidAgreementKeyForUser.Request(request.user)).data!!.key
        val legacyKey = buildCovidAgreementLegacyKeyForUser(
            BuildCovidAgreementLegacyKeyForUser.Request(
                request.user
            )
        ).data!!.key
        val hasAccepted = hasAcceptedCovidAgreement(
            HasAcceptedCovidAgreement.Request(
                key = key,
                legacyKey = legacyKey
            )
        ).data!!.isAccepted

        return Result(data = Response(isAccepted = hasAccepted))
    }

    data class Request(val user: AXSFlashUser)
    data class Response(val isAccepted: Boolean)
}
