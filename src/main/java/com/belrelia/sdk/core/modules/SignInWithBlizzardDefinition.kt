/*
 * Koin definition that creates the SignInWithBlizzard use case. Both of its constructor
 * dependencies are resolved from the scope by their parameter types on each call.
 */
package com.belrelia.sdk.core.modules

import com.belrelia.sdk.usecases.user.auth.social.SignInWithBlizzard

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object SignInWithBlizzardDefinition : (Scope, ParametersHolder) -> SignInWithBlizzard {
    override fun invoke(scope: Scope, params: ParametersHolder) = SignInWithBlizzard(
        scope.get(),
        scope.get(),
    )
}
