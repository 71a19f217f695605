/*
 * Koin definition that builds SubmitVerificationCode from AuthRepository, ParseOAuth and
 * CacheManager.
 */
package com.belrelia.sdk.core.modules

import com.belrelia.sdk.cache.CacheManager
import com.belrelia.sdk.repositories.user.auth.AuthRepository
import com.belrelia.sdk.usecases.user.auth.ParseOAuth
import com.belrelia.sdk.usecases.user.auth.otp.SubmitVerificationCode

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object AuthModuleDefinition36 : Function2<Scope, ParametersHolder, SubmitVerificationCode> {
    /**
     * The three dependencies are resolved in argument order. ParseOAuth takes no arguments, so
     * only the repository and cache manager rely on other definitions being present.
     */
    override fun invoke(scope: Scope, parameters: ParametersHolder): SubmitVerificationCode =
        SubmitVerificationCode(
            authRepository = scope.get<AuthRepository>(),
            parseOAuth = scope.get<ParseOAuth>(),
            cacheManager = scope.get<CacheManager>()
        )
}
