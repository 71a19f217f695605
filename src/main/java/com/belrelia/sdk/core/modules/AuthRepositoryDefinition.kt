/*
 * Koin definition that returns AuthApiRepository as the AuthRepository. Both constructor arguments
 * are resolved from the scope by their parameter types, so each one needs its own definition
 * there.
 */
package com.belrelia.sdk.core.modules

import com.belrelia.sdk.repositories.impl.user.auth.AuthApiRepository
import com.belrelia.sdk.repositories.user.auth.AuthRepository

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object AuthRepositoryDefinition : (Scope, ParametersHolder) -> AuthRepository {
    override fun invoke(scope: Scope, params: ParametersHolder): AuthRepository = AuthApiRepository(
        scope.get(),
        scope.get(),
    )
}
