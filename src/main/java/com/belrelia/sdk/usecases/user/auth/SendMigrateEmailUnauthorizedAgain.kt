/*
 * Writes true into the sign-in error's unauthorized flag and returns no value.
 */
package com.belrelia.sdk.usecases.user.auth

import com.belrelia.sdk.api.models.user.auth.AXSSignInError

internal object SendMigrateEmailUnauthorizedAgain : (AXSSignInError) -> Unit {
    override fun invoke(error: AXSSignInError) {
        error.unauthorized = true
    }
}
