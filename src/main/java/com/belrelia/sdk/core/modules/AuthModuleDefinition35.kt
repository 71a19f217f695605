/*
 * Koin definition that builds RequestOtp on the scope's AuthRepository.
 */
package com.belrelia.sdk.core.modules

import com.belrelia.sdk.repositories.user.auth.AuthRepository
import com.belrelia.sdk.usecases.user.auth.otp.RequestOtp

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object AuthModuleDefinition35 : Function2<Scope, ParametersHolder, RequestOtp> {
    /**
     * The only dependency is the repository, so an AuthRepository definition is the sole
     * requirement for this build to succeed.
     */
    override fun invoke(scope: Scope, parameters: ParametersHolder): RequestOtp =
        RequestOtp(
            authRepository = scope.get<AuthRepository>(),
        )
}
