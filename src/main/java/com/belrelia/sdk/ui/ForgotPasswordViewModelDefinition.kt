/*
 * Builds a ForgotPasswordViewModel for Koin, resolving the auth flow and the reset-email sender
 * from the scope by their constructor types and ignoring caller parameters.
 */
package com.belrelia.sdk.ui

import com.belrelia.sdk.ui.content.auth.signin.password.ForgotPasswordViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object ForgotPasswordViewModelDefinition : Function2<Scope, ParametersHolder, ForgotPasswordViewModel> {
    override fun invoke(scope: Scope, parameters: ParametersHolder): ForgotPasswordViewModel {
        return ForgotPasswordViewModel(
            authFlow = scope.get(),
            sendResetPasswordEmail = scope.get(),
        )
    }
}
