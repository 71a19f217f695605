/*
 * Koin definition that builds AuthApi through buildApi. It passes AuthApiConstructor together with
 * FlashSeatsGsonConfig, the builder step that registers the preferences-response deserializer.
 */
package com.belrelia.sdk.core.modules

import com.belrelia.sdk.core.buildApi
import com.belrelia.sdk.repositories.impl.user.auth.AuthApi

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object AuthApiDefinition : (Scope, ParametersHolder) -> AuthApi {
    override fun invoke(scope: Scope, params: ParametersHolder) = buildApi(AuthApiConstructor, FlashSeatsGsonConfig)
}
