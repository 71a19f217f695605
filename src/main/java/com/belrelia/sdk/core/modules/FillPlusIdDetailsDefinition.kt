/*
 * Koin definition that creates the FillPlusIdDetails use case. Each of its three constructor
 * dependencies is looked up in the scope by its parameter type.
 */
package com.belrelia.sdk.core.modules

import com.belrelia.sdk.usecases.user.auth.social.plusid.FillPlusIdDetails

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object FillPlusIdDetailsDefinition : (Scope, ParametersHolder) -> FillPlusIdDetails {
    override fun invoke(scope: Scope, params: ParametersHolder) = FillPlusIdDetails(
        scope.get(),
        scope.get(),
        scope.get(),
    )
}
