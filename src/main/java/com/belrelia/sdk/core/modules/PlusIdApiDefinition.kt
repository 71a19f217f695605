/*
 * Koin definition that builds PlusIdApi through buildApi. Only the constructor is passed, so no
 * Gson builder step is supplied here.
 */
package com.belrelia.sdk.core.modules

import com.belrelia.sdk.core.buildApi
import com.belrelia.sdk.repositories.impl.user.auth.PlusIdApi

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object PlusIdApiDefinition : (Scope, ParametersHolder) -> PlusIdApi {
    override fun invoke(scope: Scope, params: ParametersHolder) = buildApi(PlusIdApiConstructor)
}
