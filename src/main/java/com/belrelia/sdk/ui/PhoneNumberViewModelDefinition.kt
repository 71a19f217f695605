package com.belrelia.sdk.ui

import com.belrelia.sdk.models.AXSAccessToken
import com.belrelia.sdk.models.AXSAccountPhoneNumber
import com.belrelia.sdk.ui.content.auth.otp.phone.PhoneNumberViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object PhoneNumberViewModelDefinition : Function2<Scope, ParametersHolder, PhoneNumberViewModel> {
    override fun invoke(scope: Scope, parameters: ParametersHolder): PhoneNumberViewModel {
        // The order differs from the unverified-email definition: access token first, then
        // login hash, phone-editing flag and saved phone number. Swapping them breaks the typed
        // lookup.
        return PhoneNumberViewModel(
            token = parameters.elementAt(0, AXSAccessToken::class),
            loginHash = parameters.elementAt(1, String::class),
            allowPhoneEditing = parameters.elementAt(2, Boolean::class),
            savedNumber = parameters.elementAt(3, AXSAccountPhoneNumber::class),
            requestOtp = scope.get(),
            timeProvider = scope.get(),
        )
    }
}
