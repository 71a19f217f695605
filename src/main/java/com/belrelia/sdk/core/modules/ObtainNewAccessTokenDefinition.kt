/*
 * Koin definition for the ObtainNewAccessToken use case. Its only dependency is resolved from the
 * scope by its constructor parameter's type.
 */
package com.belrelia.sdk.core.modules

import com.belrelia.sdk.usecases.user.auth.ObtainNewAccessToken

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object ObtainNewAccessTokenDefinition : (Scope, ParametersHolder) -> ObtainNewAccessToken {
    override fun invoke(scope: Scope, params: ParametersHolder) = ObtainNewAccessToken(
        scope.get(),
    )
}
