/*
 * Koin definition that builds RefreshTokenApi through buildApi. Alongside the constructor it
 * passes AccessTokenGsonConfig, the step that registers the AXSAccessToken deserializer.
 */
package com.belrelia.sdk.core.modules

import com.belrelia.sdk.core.buildApi
import com.belrelia.sdk.repositories.impl.token.RefreshTokenApi

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object RefreshTokenApiDefinition : (Scope, ParametersHolder) -> RefreshTokenApi {
    override fun invoke(scope: Scope, params: ParametersHolder) = buildApi(RefreshTokenApiConstructor, AccessTokenGsonConfig)
}
