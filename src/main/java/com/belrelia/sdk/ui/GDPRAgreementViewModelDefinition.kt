/*
 * Builds the GDPR agreement view model for Koin from dependencies resolved in the calling scope.
 */
package com.belrelia.sdk.ui

import com.belrelia.sdk.ui.content.auth.signup.gdpr.GDPRAgreementViewModel
import com.belrelia.sdk.usecases.locales.GetCurrentRegion
import com.belrelia.sdk.usecases.locales.GetSupportedLocales
import com.belrelia.sdk.usecases.locales.IsMarketingConsentSupported
import com.belrelia.sdk.usecases.user.auth.AuthFlow
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * Injection parameters are ignored; all four constructor arguments come from the scope, and
 * resolution throws if any of them is unregistered.
 */
internal val gdpRAgreementViewModelDefinition: Scope.(ParametersHolder) -> GDPRAgreementViewModel = { _ ->
    GDPRAgreementViewModel(get(AuthFlow::class), get(GetCurrentRegion::class), get(IsMarketingConsentSupported::class), get(
        GetSupportedLocales::class))
}
