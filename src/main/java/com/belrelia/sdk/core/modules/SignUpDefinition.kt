/*
 * Koin definition that creates the SignUp use case. Its three constructor dependencies are
 * resolved from the scope by their parameter types.
 */
package com.belrelia.sdk.core.modules

import com.belrelia.sdk.usecases.user.auth.SignUp

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object SignUpDefinition : (Scope, ParametersHolder) -> SignUp {
    override fun invoke(scope: Scope, params: ParametersHolder) = SignUp(
        scope.get(),
        scope.get(),
        scope.get(),
    )
}
