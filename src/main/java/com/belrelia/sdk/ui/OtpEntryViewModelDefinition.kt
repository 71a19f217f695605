/*
 * Builds an OtpEntryViewModel whose only dependency, the auth flow, is resolved from the Koin
 * scope; caller parameters are ignored.
 */
package com.belrelia.sdk.ui

import com.belrelia.sdk.ui.content.auth.otp.entry.OtpEntryViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object OtpEntryViewModelDefinition : Function2<Scope, ParametersHolder, OtpEntryViewModel> {
    override fun invoke(scope: Scope, parameters: ParametersHolder): OtpEntryViewModel {
        return OtpEntryViewModel(
            authFlow = scope.get(),
        )
    }
}
