/*
 * Koin definition that builds an AddMfaRequirements instance without asking the scope for any
 * dependencies.
 */
package com.belrelia.sdk.core.modules

import com.belrelia.sdk.usecases.user.auth.response.AddMfaRequirements

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object AuthModuleDefinition23 : Function2<Scope, ParametersHolder, AddMfaRequirements> {
    /**
     * Each call constructs a new object, because the constructor takes no arguments.
     */
    override fun invoke(scope: Scope, parameters: ParametersHolder): AddMfaRequirements =
        AddMfaRequirements()
}
