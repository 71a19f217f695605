/*
 * Builds a CustomizeViewModel with all five dependencies resolved from the Koin scope by type, so
 * each must be registered there; caller parameters are ignored.
 */
package com.belrelia.sdk.ui

import com.belrelia.sdk.ui.content.account.customize.CustomizeViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal val CustomizeViewModelDefinition = { scope: Scope, _: ParametersHolder ->
    CustomizeViewModel(
            getCurrentUserProfile = scope.get(),
            createUserProfileImage = scope.get(),
            uiPrefs = scope.get(),
            brandingManager = scope.get(),
            getCurrentRegion = scope.get(),
    )
}
