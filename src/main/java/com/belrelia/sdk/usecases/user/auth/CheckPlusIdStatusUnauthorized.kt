/*
 * Marks a sign-in error as unauthorized by setting its flag in place.
 */
package com.belrelia.sdk.usecases.user.auth

import com.belrelia.sdk.api.models.user.auth.AXSSignInError

internal object CheckPlusIdStatusUnauthorized : (AXSSignInError) -> Unit {
    override fun invoke(error: AXSSignInError) {
        error.unauthorized = true
    }
}
