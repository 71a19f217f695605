/*
 * Creates an AppearanceViewModel whose repo is resolved from the Koin scope, ignoring any
 * parameters the caller passes.
 */
package com.belrelia.sdk.ui

import com.belrelia.sdk.ui.content.account.appearance.AppearanceViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal val AppearanceViewModelDefinition = { scope: Scope, _: ParametersHolder ->
    AppearanceViewModel(
            repo = scope.get(),
    )
}
