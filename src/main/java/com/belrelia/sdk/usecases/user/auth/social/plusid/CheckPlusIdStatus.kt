/*
 * Asks the repository for a PlusId status using a uid, its signature, a timestamp and the current
 * region, then sorts any returned data into one of two outcomes. A reply with a user id is treated
 * as complete: its oauth payload goes through ParseOAuth, and only the resulting token is kept as
 * Success. A reply without a user id is returned whole as AdditionalDataRequired. The call's
 * error, if present, is placed in the result next to whatever data was built.
 */
package com.belrelia.sdk.usecases.user.auth.social.plusid

import com.belrelia.sdk.api.models.user.auth.AXSPlusIdResponse
import com.belrelia.sdk.models.AXSAccessToken
import com.belrelia.sdk.repositories.user.auth.AuthRepository
import com.belrelia.sdk.usecases.base.AsyncUseCase
import com.belrelia.sdk.usecases.base.UseCase
import com.belrelia.sdk.usecases.locales.GetCurrentRegion
import com.belrelia.sdk.usecases.user.auth.ParseOAuth


class CheckPlusIdStatus(
    private val repository: AuthRepository,
    private val parseOAuth: ParseOAuth,
    private val getCurrentRegion: GetCurrentRegion,
): AsyncUseCase<CheckPlusIdStatus.Request, CheckPlusIdStatus.Response>() {
    /**
     * The region from GetCurrentRegion is asserted non-null, so a missing region throws before any
     * request is built.
     */
    override suspend fun execute(input: CheckPlusIdStatus.Request): UseCase.Result<CheckPlusIdStatus.Response> {
        // call the repository
        val call = repository.checkPlusIdStatus(
            token = input.uid,
            signature = input.uidSignature,
            timestamp = input.signatureTimestamp,
            region = getCurrentRegion(GetCurrentRegion.Request()).data!!.region
        )


        // execute the call
        val response = call.executeAsync()

        // process the response
        val data: Response? = response.data
            ?.let { plusIdResponse ->
                when(plusIdResponse.userId != null) {
                    // This branch requires oauth to be present whenever userId is set. If either
                    // it or the parsed data is null, the assertion throws instead of returning an
                    // error.
                    true -> {
                        // parse the oauth model
                        val oauthResponse = parseOAuth(ParseOAuth.Request(plusIdResponse.oauth!!))
                        Response.Success(
                            token = oauthResponse.data!!.token
                        )
                    }
                    // The response is passed back unchanged for the caller to inspect.
                    false -> Response.AdditionalDataRequired(
                        data = plusIdResponse
                    )
                }
            }

        // return the result
        return UseCase.Result(
            data = data,
            error = response.error?.let { UseCase.Error(it) }
        )
    }

    /**
     * These values go straight to the repository as its token, signature and timestamp arguments.
     */
    data class Request(
        val uid: String,
        val uidSignature: String,
        val signatureTimestamp: String,
    )

    /**
     * One of these is produced only when the call returns data. Otherwise the result's data is
     * null.
     */
    sealed class Response {
        data class Success(
            val token: AXSAccessToken
        ): Response()

        data class AdditionalDataRequired(
            val data: AXSPlusIdResponse
        ): Response()
    }
}
