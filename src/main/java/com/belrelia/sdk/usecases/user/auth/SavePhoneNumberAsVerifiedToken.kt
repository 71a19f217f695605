/*
 * Copies the flow state and wraps a supplied access token as its temporary token, keeping the
 * other fields as they were.
 */
package com.belrelia.sdk.usecases.user.auth

import com.belrelia.sdk.api.models.user.auth.AXSTempToken
import com.belrelia.sdk.models.AXSAccessToken

internal class SavePhoneNumberAsVerifiedToken(private val token: AXSAccessToken) :
    (AuthFlow.State) -> AuthFlow.State {
    override fun invoke(it: AuthFlow.State) = it.copy(
        token = AXSTempToken.AccessToken(token),
    )
}
