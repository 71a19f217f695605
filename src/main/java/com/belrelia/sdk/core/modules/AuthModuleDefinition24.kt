/*
 * Koin definition that builds ParseAccessToken around a ParseOAuth taken from the calling scope.
 */
package com.belrelia.sdk.core.modules

import com.belrelia.sdk.usecases.user.auth.ParseAccessToken
import com.belrelia.sdk.usecases.user.auth.ParseOAuth

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object AuthModuleDefinition24 : Function2<Scope, ParametersHolder, ParseAccessToken> {
    /**
     * The scope must already hold a ParseOAuth definition, or get throws and no ParseAccessToken
     * is produced.
     */
    override fun invoke(scope: Scope, parameters: ParametersHolder): ParseAccessToken =
        ParseAccessToken(
            parseOAuth = scope.get<ParseOAuth>()
        )
}
