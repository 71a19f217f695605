package com.belrelia.sdk.ui

import com.belrelia.sdk.ui.content.auth.unverified.UnverifiedEmailViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object UnverifiedEmailViewModelDefinition : Function2<Scope, ParametersHolder, UnverifiedEmailViewModel> {
    override fun invoke(scope: Scope, parameters: ParametersHolder): UnverifiedEmailViewModel {
        // Parameters are read by position, so callers must pass the access token, login hash and
        // device-recognition flag in this order; the saved state handle comes from the scope.
        return UnverifiedEmailViewModel(
            state = scope.get(),
            token = parameters[0],
            loginHash = parameters[1],
            isForDeviceRecognition = parameters[2],
            getAccountValidationStatus = scope.get(),
            sendVerificationEmail = scope.get(),
            getCurrentRegion = scope.get(),
        )
    }
}
