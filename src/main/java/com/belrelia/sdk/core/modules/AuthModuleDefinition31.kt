/*
 * Koin definition that builds UpdateProfileWithFlashUsers from GetCurrentRegion and a
 * UserAttributesParser.
 */
package com.belrelia.sdk.core.modules

import com.belrelia.sdk.repositories.user.UserAttributesParser
import com.belrelia.sdk.usecases.locales.GetCurrentRegion
import com.belrelia.sdk.usecases.user.flash.UpdateProfileWithFlashUsers

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object AuthModuleDefinition31 : Function2<Scope, ParametersHolder, UpdateProfileWithFlashUsers> {
    /**
     * This is the same region and attribute-parser pair that ParseProfileResponse's definition
     * requests, so both use cases draw on whatever instances the scope supplies for those types.
     */
    override fun invoke(scope: Scope, parameters: ParametersHolder): UpdateProfileWithFlashUsers =
        UpdateProfileWithFlashUsers(
            getCurrentRegion = scope.get<GetCurrentRegion>(),
            attributesParser = scope.get<UserAttributesParser>()
        )
}
