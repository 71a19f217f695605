/*
 * Koin definition that builds CheckPlusIdStatus from AuthRepository, ParseOAuth and
 * GetCurrentRegion.
 */
package com.belrelia.sdk.core.modules

import com.belrelia.sdk.repositories.user.auth.AuthRepository
import com.belrelia.sdk.usecases.locales.GetCurrentRegion
import com.belrelia.sdk.usecases.user.auth.ParseOAuth
import com.belrelia.sdk.usecases.user.auth.social.plusid.CheckPlusIdStatus

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object AuthModuleDefinition37 : Function2<Scope, ParametersHolder, CheckPlusIdStatus> {
    /**
     * The repository is passed under the parameter name repository, not authRepository as in the
     * other definitions. If any of the three types is missing from the scope, get throws.
     */
    override fun invoke(scope: Scope, parameters: ParametersHolder): CheckPlusIdStatus =
        CheckPlusIdStatus(
            repository = scope.get<AuthRepository>(),
            parseOAuth = scope.get<ParseOAuth>(),
            getCurrentRegion = scope.get<GetCurrentRegion>(),
        )
}
