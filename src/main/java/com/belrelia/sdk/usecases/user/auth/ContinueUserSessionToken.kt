/*
 * Builds a new flow state whose token is the access token from a session-renewal result.
 */
package com.belrelia.sdk.usecases.user.auth

import com.belrelia.sdk.api.models.user.auth.AXSTempToken
import com.belrelia.sdk.usecases.base.UseCase

internal class ContinueUserSessionToken(
    private val response: UseCase.Result<*>
) :
    (AuthFlow.State) -> AuthFlow.State {
    /**
     * Casts the result data, and any other response type throws.
     */
    override fun invoke(it: AuthFlow.State): AuthFlow.State = it.copy(
        token = AXSTempToken.AccessToken(token = (response.data as ObtainNewAccessToken.Response).token)
    )
}
