package com.belrelia.sdk.ui

import com.belrelia.sdk.ui.content.auth.otp.gate.OtpGateViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object OtpGateViewModelDefinition : Function2<Scope, ParametersHolder, OtpGateViewModel> {
    override fun invoke(scope: Scope, parameters: ParametersHolder): OtpGateViewModel {
        // The phone-editing flag must be the first parameter; both profile use cases come from the
        // scope.
        return OtpGateViewModel(
            allowPhoneEditing = parameters.elementAt(0, Boolean::class),
            getCurrentUserProfile = scope.get(),
            reloadUserProfile = scope.get(),
        )
    }
}
