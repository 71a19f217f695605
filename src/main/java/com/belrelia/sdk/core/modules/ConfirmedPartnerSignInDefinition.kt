/*
 * Koin definition that creates the ConfirmedPartnerSignIn use case. Its two constructor
 * dependencies are resolved from the scope by type each time the definition runs.
 */
package com.belrelia.sdk.core.modules

import com.belrelia.sdk.usecases.user.auth.ConfirmedPartnerSignIn

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object ConfirmedPartnerSignInDefinition : (Scope, ParametersHolder) -> ConfirmedPartnerSignIn {
    override fun invoke(scope: Scope, params: ParametersHolder) = ConfirmedPartnerSignIn(
        scope.get(),
        scope.get(),
    )
}
