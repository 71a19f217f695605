package com.belrelia.sdk.ui

import com.belrelia.sdk.models.AXSAccessToken
import com.belrelia.sdk.models.AXSAccountPhoneNumber
import com.belrelia.sdk.ui.content.auth.otp.phone.PhoneNumberViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object PhoneNumberViewModelDefinition : Function2<Scope, ParametersHolder, PhoneNumberViewModel> {
    override fun invoke(scope: Scope, parameters: ParametersHolder): PhoneNumberViewModel {
        // The order differs from the unverified-email definition: access token first, then
        // creation token, existing-user flag and phone number. Swapping them breaks the typed
        // lookup.
        return PhoneNumberViewModel(
            accessToken = parameters.elementAt(0, AXSAccessToken::class),
            creationToken = parameters.elementAt(1, String::class),
            isExistingUser = parameters.elementAt(2, Boolean::class),
            phoneNumber = parameters.elementAt(3, AXSAccountPhoneNumber::class),
            requestOtp = scope.get(),
            timeProvider = scope.get(),
        )
    }
}
