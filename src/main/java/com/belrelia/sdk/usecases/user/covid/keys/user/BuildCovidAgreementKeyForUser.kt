/*
 * Builds a COVID agreement key for a user. It passes the user's memberId and region to
 * BuildCovidAgreementKey and returns the resulting key string in its own Response. The work runs
 * synchronously, and only the delegate result's data is read, not its error.
 */
package com.belrelia.sdk.usecases.user.covid.keys.user

import com.belrelia.sdk.models.AXSFlashUser
import com.belrelia.sdk.usecases.base.SyncUseCase
import com.belrelia.sdk.usecases.base.UseCase
import com.belrelia.sdk.usecases.user.covid.keys.BuildCovidAgreementKey

class BuildCovidAgreementKeyForUser(
    private val buildCovidAgreementKey: BuildCovidAgreementKey
) : SyncUseCase<BuildCovidAgreementKeyForUser.Request, BuildCovidAgreementKeyForUser.Response>() {

    override fun execute(request: Request): UseCase.Result<Response> {
        val result = buildCovidAgreementKey.invoke(
            BuildCovidAgreementKey.Request(
                memberId = request.user.memberId,
                region = request.user.region
            )
        )
        // The delegate returns a generic result, so its data is cast to
        // BuildCovidAgreementKey.Response to reach the key string.
        val builtKey = result.data as BuildCovidAgreementKey.Response

        return UseCase.Result(
            data = Response(key = builtKey.key)
        )
    }

    data class Request(
        val user: AXSFlashUser
    )

    data class Response(
        val key: String
    )
}
