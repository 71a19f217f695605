/*
 * Builds the legacy form of a user's COVID agreement key. It forwards the user's memberId and
 * region to BuildCovidAgreementLegacyKey and returns the delegate's key in this class's own
 * Response. It runs synchronously and mirrors BuildCovidAgreementKeyForUser apart from the
 * delegate it calls.
 */
package com.belrelia.sdk.usecases.user.covid.keys.user

import com.belrelia.sdk.models.AXSFlashUser
import com.belrelia.sdk.usecases.base.SyncUseCase
import com.belrelia.sdk.usecases.base.UseCase
import com.belrelia.sdk.usecases.user.covid.keys.BuildCovidAgreementLegacyKey

class BuildCovidAgreementLegacyKeyForUser(
    private val buildCovidAgreementLegacyKey: BuildCovidAgreementLegacyKey
) : SyncUseCase<BuildCovidAgreementLegacyKeyForUser.Request, BuildCovidAgreementLegacyKeyForUser.Response>() {

    override fun execute(request: Request): UseCase.Result<Response> {
        val builtKey = buildCovidAgreementLegacyKey.invoke(
            BuildCovidAgreementLegacyKey.Request(
                memberId = request.user.memberId,
                region = request.user.region
            )
        )
        // The delegate result's data is cast inline to its Response type, and any error it carries
        // is not passed on.
        return UseCase.Result(
            data = Response(key = (builtKey.data as BuildCovidAgreementLegacyKey.Response).key)
        )
    }

    data class Request(
        val user: AXSFlashUser
    )

    data class Response(
        val key: String
    )
}
