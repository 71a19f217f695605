/*
 * Koin definition that builds a ParseOAuth with no constructor arguments.
 */
package com.belrelia.sdk.core.modules

import com.belrelia.sdk.usecases.user.auth.ParseOAuth

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object AuthModuleDefinition25 : Function2<Scope, ParametersHolder, ParseOAuth> {
    /**
     * Other definitions here, such as ParseAccessToken and SubmitVerificationCode, ask the scope
     * for this type.
     */
    override fun invoke(scope: Scope, parameters: ParametersHolder): ParseOAuth =
        ParseOAuth()
}
