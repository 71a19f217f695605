/*
 * Koin definition that builds DoesUserHaveFlashAccountInCurrentRegion from a region lookup and a
 * current-profile lookup, both resolved from the scope.
 */
package com.belrelia.sdk.core.modules

import com.belrelia.sdk.usecases.locales.GetCurrentRegion
import com.belrelia.sdk.usecases.user.flash.DoesUserHaveFlashAccountInCurrentRegion
import com.belrelia.sdk.usecases.user.profile.GetCurrentUserProfile

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object AuthModuleDefinition30 : Function2<Scope, ParametersHolder, DoesUserHaveFlashAccountInCurrentRegion> {
    /**
     * Both use cases are fetched at construction time. A missing definition for either makes get
     * throw before the object exists, so both must be registered wherever this is resolved.
     */
    override fun invoke(scope: Scope, parameters: ParametersHolder): DoesUserHaveFlashAccountInCurrentRegion =
        DoesUserHaveFlashAccountInCurrentRegion(
            getCurrentRegion = scope.get<GetCurrentRegion>(),
            getCurrentUserProfile = scope.get<GetCurrentUserProfile>()
        )
}
