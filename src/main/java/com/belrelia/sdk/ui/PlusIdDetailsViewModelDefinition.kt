/*
 * Builds a PlusIdDetailsViewModel for Koin; its single dependency, the auth flow, is resolved from
 * the scope by type, and caller parameters go unused.
 */
package com.belrelia.sdk.ui

import com.belrelia.sdk.ui.content.auth.plusid.PlusIdDetailsViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object PlusIdDetailsViewModelDefinition : Function2<Scope, ParametersHolder, PlusIdDetailsViewModel> {
    override fun invoke(scope: Scope, parameters: ParametersHolder): PlusIdDetailsViewModel {
        return PlusIdDetailsViewModel(
            authFlow = scope.get(),
        )
    }
}
