/*
 * Koin definition that builds StoreUserProfile from UserRepository and SaveTokenToCookie.
 */
package com.belrelia.sdk.core.modules

import com.belrelia.sdk.repositories.user.UserRepository
import com.belrelia.sdk.usecases.user.cookies.SaveTokenToCookie
import com.belrelia.sdk.usecases.user.profile.StoreUserProfile

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object AuthModuleDefinition33 : Function2<Scope, ParametersHolder, StoreUserProfile> {
    /**
     * SaveTokenToCookie has its own definition needing CookieProvider and ByteEncoder, so all four
     * types must resolve here.
     */
    override fun invoke(scope: Scope, parameters: ParametersHolder): StoreUserProfile =
        StoreUserProfile(
            userRepository = scope.get<UserRepository>(),
            saveTokenToCookie = scope.get<SaveTokenToCookie>(),
        )
}
