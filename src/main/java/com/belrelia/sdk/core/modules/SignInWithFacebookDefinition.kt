/*
 * Koin definition that creates the SignInWithFacebook use case. Both constructor dependencies are
 * resolved from the scope by type, so each needs a definition there.
 */
package com.belrelia.sdk.core.modules

import com.belrelia.sdk.usecases.user.auth.social.SignInWithFacebook

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object SignInWithFacebookDefinition : (Scope, ParametersHolder) -> SignInWithFacebook {
    override fun invoke(scope: Scope, params: ParametersHolder) = SignInWithFacebook(
        scope.get(),
        scope.get(),
    )
}
