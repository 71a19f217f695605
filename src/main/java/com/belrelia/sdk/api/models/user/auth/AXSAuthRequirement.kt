/*
 * Lists the steps an account may need during authentication, each marked optional or required;
 * only CorrectEmail and Migration are optional.
 */
package com.belrelia.sdk.api.models.user.auth

sealed class AXSAuthRequirement(val optional: Boolean = false) {
    /**
     * The only case that carries data, so it is a data class rather than an object.
     */
    data class PlusIdUserDetails(val uid: String, val plusIdInfo: AXSPlusIdResponse) : AXSAuthRequirement(false)
    object UpdatePassword : AXSAuthRequirement(false)
    object Otp : AXSAuthRequirement(false)
    object VerifyEmail : AXSAuthRequirement(false)
    object CorrectEmail : AXSAuthRequirement(true)
    object MarketingConsent : AXSAuthRequirement(false)
    object Migration : AXSAuthRequirement(true)
}
