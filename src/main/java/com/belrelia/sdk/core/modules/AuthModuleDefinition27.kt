/*
 * Koin definition that builds SaveTokenToCookie from a CookieProvider and a ByteEncoder taken from
 * the scope.
 */
package com.belrelia.sdk.core.modules

import com.belrelia.sdk.core.utils.data.base64.ByteEncoder
import com.belrelia.sdk.repositories.user.cookies.CookieProvider
import com.belrelia.sdk.usecases.user.cookies.SaveTokenToCookie

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object AuthModuleDefinition27 : Function2<Scope, ParametersHolder, SaveTokenToCookie> {
    /**
     * StoreUserProfile's definition in AuthModuleDefinition33 requests this type, so both
     * dependencies must be resolvable before a profile store can be built.
     */
    override fun invoke(scope: Scope, parameters: ParametersHolder): SaveTokenToCookie =
        SaveTokenToCookie(
            cookieProvider = scope.get<CookieProvider>(),
            byteEncoder = scope.get<ByteEncoder>(),
        )
}
