/*
 * Koin definition that builds LoadFlashAccounts from the scope's AuthRepository.
 */
package com.belrelia.sdk.core.modules

import com.belrelia.sdk.repositories.user.auth.AuthRepository
import com.belrelia.sdk.usecases.user.flash.LoadFlashAccounts

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object AuthModuleDefinition29 : Function2<Scope, ParametersHolder, LoadFlashAccounts> {
    /**
     * The repository is passed by position rather than by name. ParseProfileResponse's definition
     * requests this type in turn.
     */
    override fun invoke(scope: Scope, parameters: ParametersHolder): LoadFlashAccounts =
        LoadFlashAccounts(scope.get<AuthRepository>())
}
