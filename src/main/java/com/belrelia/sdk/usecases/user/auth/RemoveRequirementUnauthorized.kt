/*
 * Mutates the passed sign-in error so that its unauthorized flag becomes true.
 */
package com.belrelia.sdk.usecases.user.auth

import com.belrelia.sdk.api.models.user.auth.AXSSignInError

internal object RemoveRequirementUnauthorized : (AXSSignInError) -> Unit {
    override fun invoke(error: AXSSignInError) {
        error.unauthorized = true
    }
}
