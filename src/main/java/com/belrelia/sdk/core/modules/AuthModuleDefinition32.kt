/*
 * Koin definition that builds LoadUserProfile from a response parser, a customers-info use case,
 * UserRepository and CacheManager.
 */
package com.belrelia.sdk.core.modules

import com.belrelia.sdk.cache.CacheManager
import com.belrelia.sdk.repositories.user.UserRepository
import com.belrelia.sdk.usecases.user.profile.GetCustomersInfo
import com.belrelia.sdk.usecases.user.profile.LoadUserProfile
import com.belrelia.sdk.usecases.user.profile.ParseProfileResponse

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object AuthModuleDefinition32 : Function2<Scope, ParametersHolder, LoadUserProfile> {
    /**
     * Resolving ParseProfileResponse runs the scope's definition for it. AuthModuleDefinition34 is
     * one such definition, and it in turn needs LoadFlashAccounts, which needs AuthRepository. A
     * gap anywhere in that chain stops this build.
     */
    override fun invoke(scope: Scope, parameters: ParametersHolder): LoadUserProfile =
        LoadUserProfile(
            parseProfileResponse = scope.get<ParseProfileResponse>(),
            getCustomersInfo = scope.get<GetCustomersInfo>(),
            userRepository = scope.get<UserRepository>(),
            cacheManager = scope.get<CacheManager>(),
        )
}
