/*
 * Koin definition that builds ClearCookie on top of the scope's CookieProvider.
 */
package com.belrelia.sdk.core.modules

import com.belrelia.sdk.repositories.user.cookies.CookieProvider
import com.belrelia.sdk.usecases.user.cookies.ClearCookie

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object AuthModuleDefinition28 : Function2<Scope, ParametersHolder, ClearCookie> {
    /**
     * This is the same CookieProvider type that SaveTokenToCookie receives, so both work through
     * whatever provider the scope supplies.
     */
    override fun invoke(scope: Scope, parameters: ParametersHolder): ClearCookie =
        ClearCookie(provider = scope.get<CookieProvider>())
}
