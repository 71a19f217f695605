/*
 * Koin definition that builds the new-password view model around the scope's AuthFlow.
 */
package com.belrelia.sdk.ui

import com.belrelia.sdk.ui.content.auth.newpassword.NewPasswordViewModel
import com.belrelia.sdk.usecases.user.auth.AuthFlow
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * Injection parameters are ignored; AuthFlow must already be registered in the scope.
 */
internal val newPasswordViewModelDefinition:
    Scope.(ParametersHolder) -> NewPasswordViewModel = { _ ->
    NewPasswordViewModel(get(AuthFlow::class))
}
