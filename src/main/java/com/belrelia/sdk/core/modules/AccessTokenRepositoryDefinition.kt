/*
 * Koin definition that supplies AccessTokenApiRepository as the AccessTokenRepository. Its single
 * constructor argument is resolved from the scope by the parameter's type, so a matching
 * definition must already exist there or resolution fails.
 */
package com.belrelia.sdk.core.modules

import com.belrelia.sdk.repositories.impl.token.AccessTokenApiRepository
import com.belrelia.sdk.repositories.token.AccessTokenRepository

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object AccessTokenRepositoryDefinition : (Scope, ParametersHolder) -> AccessTokenRepository {
    override fun invoke(scope: Scope, params: ParametersHolder): AccessTokenRepository = AccessTokenApiRepository(
        scope.get(),
    )
}
