/*
 * Builds a SignInViewModel for Koin from three scope dependencies, the auth flow, the
 * current-region lookup and the config, without reading caller parameters.
 */
package com.belrelia.sdk.ui

import com.belrelia.sdk.ui.content.auth.signin.SignInViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object SignInViewModelDefinition : Function2<Scope, ParametersHolder, SignInViewModel> {
    override fun invoke(scope: Scope, parameters: ParametersHolder): SignInViewModel {
        return SignInViewModel(
            authFlow = scope.get(),
            getCurrentRegion = scope.get(),
            config = scope.get(),
        )
    }
}
