/*
 * Koin definition that builds the partner sign-in view model around the scope's AuthFlow.
 */
package com.belrelia.sdk.ui

import com.belrelia.sdk.ui.content.auth.partner.PartnerSignInViewModel
import com.belrelia.sdk.usecases.user.auth.AuthFlow
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * The reified get resolves the same AuthFlow binding as a class-reference lookup, and any
 * injection parameters are ignored.
 */
internal val partnerSignInViewModelDefinition:
    Scope.(ParametersHolder) -> PartnerSignInViewModel = { _ ->
    PartnerSignInViewModel(get<AuthFlow>())
}
