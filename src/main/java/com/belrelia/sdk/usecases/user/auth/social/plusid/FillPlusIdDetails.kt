/*
 * Sends user-supplied PlusId details for a uid, together with the current region, through the
 * repository, then turns the reply into an access token with ParseOAuth. The call's data and error
 * both flow into the result, so a reply without data gives null data alongside whatever error the
 * call reported.
 */
package com.belrelia.sdk.usecases.user.auth.social.plusid

import com.belrelia.sdk.models.AXSAccessToken
import com.belrelia.sdk.models.auth.AXSPlusIdUserDetails
import com.belrelia.sdk.repositories.user.auth.AuthRepository
import com.belrelia.sdk.usecases.base.AsyncUseCase
import com.belrelia.sdk.usecases.base.UseCase
import com.belrelia.sdk.usecases.locales.GetCurrentRegion
import com.belrelia.sdk.usecases.user.auth.ParseOAuth


class FillPlusIdDetails(
    private val repository: AuthRepository,
    private val parseOAuth: ParseOAuth,
    private val getCurrentRegion: GetCurrentRegion,
): AsyncUseCase<FillPlusIdDetails.Request, FillPlusIdDetails.Response>() {
    /**
     * The region is asserted non-null, so a missing region throws before the repository is called.
     */
    override suspend fun execute(input: FillPlusIdDetails.Request): UseCase.Result<FillPlusIdDetails.Response> {
        // call the repository
        val call = repository.fillPlusIdDetails(
            token = input.uid,
            userInfo = input.details,
            region = getCurrentRegion(GetCurrentRegion.Request()).data!!.region
        )


        // execute the call
        val response = call.executeAsync()

        // process the response
        val data: Response? = response.data
            ?.let {
                // parse the OAuth
                val oauthResponse = parseOAuth(ParseOAuth.Request(it))
                // The whole reply is passed to ParseOAuth, and only its token is kept. A parse
                // that yields no data throws on the assertion.
                Response(token = oauthResponse.data!!.token)
            }

        // return result
        return UseCase.Result(
            data = data,
            error = response.error?.let { UseCase.Error(it) }
        )
    }

    /**
     * The uid is sent to the repository as its token argument.
     */
    data class Request(
        val uid: String,
        val details: AXSPlusIdUserDetails,
    )

    data class Response(
        val token: AXSAccessToken
    )
}
