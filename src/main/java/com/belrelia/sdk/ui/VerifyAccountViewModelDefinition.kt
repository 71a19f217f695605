/*
 * Builds a VerifyAccountViewModel for Koin; the auth flow is its one dependency and comes from the
 * scope, while caller parameters are not read.
 */
package com.belrelia.sdk.ui

import com.belrelia.sdk.ui.content.auth.verify.VerifyAccountViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object VerifyAccountViewModelDefinition : Function2<Scope, ParametersHolder, VerifyAccountViewModel> {
    override fun invoke(scope: Scope, parameters: ParametersHolder): VerifyAccountViewModel {
        return VerifyAccountViewModel(
            authFlow = scope.get(),
        )
    }
}
