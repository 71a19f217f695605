/*
 * Sealed choice of temporary credential: none, a login hash, or an access token.
 */
package com.belrelia.sdk.api.models.user.auth

import com.belrelia.sdk.models.AXSAccessToken

sealed class AXSTempToken {

    object None : AXSTempToken()
    data class LoginHash(val loginHash: String) : AXSTempToken()
    data class AccessToken(val token: AXSAccessToken) : AXSTempToken()
}
