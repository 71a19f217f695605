/*
 * Koin definition that builds SendMigrateEmail from the scope's AuthRepository.
 */
package com.belrelia.sdk.core.modules

import com.belrelia.sdk.repositories.user.auth.AuthRepository
import com.belrelia.sdk.usecases.user.auth.SendMigrateEmail

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object AuthModuleDefinition3 : Function2<Scope, ParametersHolder, SendMigrateEmail> {
    /**
     * The argument is positional, so it binds to the constructor's first parameter, and an
     * AuthRepository definition must exist in the scope.
     */
    override fun invoke(scope: Scope, parameters: ParametersHolder): SendMigrateEmail =
        SendMigrateEmail(scope.get<AuthRepository>())
}
