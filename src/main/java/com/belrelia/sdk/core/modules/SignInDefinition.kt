/*
 * Koin definition that creates the SignIn use case. Each of its four constructor dependencies is
 * resolved from the scope by its parameter type.
 */
package com.belrelia.sdk.core.modules

import com.belrelia.sdk.usecases.user.auth.SignIn

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object SignInDefinition : (Scope, ParametersHolder) -> SignIn {
    override fun invoke(scope: Scope, params: ParametersHolder) = SignIn(
        scope.get(),
        scope.get(),
        scope.get(),
        scope.get()
    )
}
