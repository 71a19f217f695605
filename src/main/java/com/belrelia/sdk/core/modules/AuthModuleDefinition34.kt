/*
 * Koin definition that builds ParseProfileResponse from LoadFlashAccounts, GetCurrentRegion and a
 * UserAttributesParser.
 */
package com.belrelia.sdk.core.modules

import com.belrelia.sdk.repositories.user.UserAttributesParser
import com.belrelia.sdk.usecases.locales.GetCurrentRegion
import com.belrelia.sdk.usecases.user.flash.LoadFlashAccounts
import com.belrelia.sdk.usecases.user.profile.ParseProfileResponse

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object AuthModuleDefinition34 : Function2<Scope, ParametersHolder, ParseProfileResponse> {
    /**
     * The arguments are named, so the order of the get calls only decides which dependency is
     * resolved first. LoadFlashAccounts needs an AuthRepository in the scope.
     */
    override fun invoke(scope: Scope, parameters: ParametersHolder): ParseProfileResponse =
        ParseProfileResponse(
            loadFlashAccounts = scope.get<LoadFlashAccounts>(),
            getCurrentRegion = scope.get<GetCurrentRegion>(),
            attributesParser = scope.get<UserAttributesParser>(),
        )
}
