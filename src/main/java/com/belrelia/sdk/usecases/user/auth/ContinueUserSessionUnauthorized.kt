/*
 * Flags a sign-in error as unauthorized by changing its property in place.
 */
package com.belrelia.sdk.usecases.user.auth

import com.belrelia.sdk.api.models.user.auth.AXSSignInError

internal object ContinueUserSessionUnauthorized : (AXSSignInError) -> Unit {
    override fun invoke(error: AXSSignInError) {
        error.unauthorized = true
    }
}
