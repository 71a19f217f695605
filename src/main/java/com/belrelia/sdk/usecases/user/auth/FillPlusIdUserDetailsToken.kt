/*
 * Returns a copy of the flow state that carries the token from a FillPlusIdDetails result as its
 * access token.
 */
package com.belrelia.sdk.usecases.user.auth

import com.belrelia.sdk.api.models.user.auth.AXSTempToken
import com.belrelia.sdk.usecases.base.UseCase
import com.belrelia.sdk.usecases.user.auth.social.plusid.FillPlusIdDetails

internal class FillPlusIdUserDetailsToken(private val res: UseCase.Result<*>) :
    (AuthFlow.State) -> AuthFlow.State {
    /**
     * The cast is unchecked, so data of any other type throws.
     */
    override fun invoke(it: AuthFlow.State): AuthFlow.State = it.copy(
        token = AXSTempToken.AccessToken(token = (res.data as FillPlusIdDetails.Response).token)
    )
}
