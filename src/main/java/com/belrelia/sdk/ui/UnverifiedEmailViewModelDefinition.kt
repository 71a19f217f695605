package com.belrelia.sdk.ui

import androidx.lifecycle.SavedStateHandle
import com.belrelia.sdk.models.AXSAccessToken
import com.belrelia.sdk.ui.content.auth.unverified.UnverifiedEmailViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object UnverifiedEmailViewModelDefinition : Function2<Scope, ParametersHolder, UnverifiedEmailViewModel> {
    override fun invoke(scope: Scope, parameters: ParametersHolder): UnverifiedEmailViewModel {
        // Parameters are read by position, so callers must pass the saved state handle, access
        // token, creation token and existing-user flag in this order; a missing one fails.
        return UnverifiedEmailViewModel(
            savedStateHandle = parameters.elementAt(0, SavedStateHandle::class),
            accessToken = parameters.elementAt(1, AXSAccessToken::class),
            creationToken = parameters.elementAt(2, String::class),
            isExistingUser = parameters.elementAt(3, Boolean::class),
            getAccountValidationStatus = scope.get(),
            sendVerificationEmail = scope.get(),
            getCurrentRegion = scope.get(),
        )
    }
}
