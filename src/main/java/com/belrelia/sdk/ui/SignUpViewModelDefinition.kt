/*
 * Builds a SignUpViewModel for Koin entirely from the scope: the auth flow, region lookup, email
 * domain provider, supported locales and marketing-consent check are each resolved by constructor
 * type.
 */
package com.belrelia.sdk.ui

import com.belrelia.sdk.ui.content.auth.signup.SignUpViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object SignUpViewModelDefinition : Function2<Scope, ParametersHolder, SignUpViewModel> {
    override fun invoke(scope: Scope, parameters: ParametersHolder): SignUpViewModel {
        return SignUpViewModel(
            authFlow = scope.get(),
            getCurrentRegion = scope.get(),
            emailDomainProvider = scope.get(),
            getSupportedLocales = scope.get(),
            isMarketingConsentSupported = scope.get(),
        )
    }
}
