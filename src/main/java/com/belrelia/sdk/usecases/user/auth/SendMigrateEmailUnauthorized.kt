/*
 * Marks the given sign-in error unauthorized by writing its flag directly.
 */
package com.belrelia.sdk.usecases.user.auth

import com.belrelia.sdk.api.models.user.auth.AXSSignInError

internal object SendMigrateEmailUnauthorized : (AXSSignInError) -> Unit {
    override fun invoke(error: AXSSignInError) {
        error.unauthorized = true
    }
}
