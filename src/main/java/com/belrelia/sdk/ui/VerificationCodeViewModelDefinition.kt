/*
 * Builds a VerificationCodeViewModel for Koin, combining four positional caller parameters with
 * the code submitter, OTP requester and time provider taken from the scope.
 */
package com.belrelia.sdk.ui

import com.belrelia.sdk.models.AXSAccessToken
import com.belrelia.sdk.models.AXSOtpMode
import com.belrelia.sdk.models.AXSOtpType
import com.belrelia.sdk.ui.content.auth.otp.verification.PhoneNumberOptions
import com.belrelia.sdk.ui.content.auth.otp.verification.VerificationCodeViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object VerificationCodeViewModelDefinition : Function2<Scope, ParametersHolder, VerificationCodeViewModel> {
    override fun invoke(scope: Scope, parameters: ParametersHolder): VerificationCodeViewModel {
        // Callers must pass the OTP type, access token, OTP mode and phone number options in
        // exactly this order, because each is read by its index as its expected class.
        return VerificationCodeViewModel(
            type = parameters.elementAt(0, AXSOtpType::class),
            token = parameters.elementAt(1, AXSAccessToken::class),
            mode = parameters.elementAt(2, AXSOtpMode::class),
            options = parameters.elementAt(3, PhoneNumberOptions::class),
            submitVerificationCode = scope.get(),
            requestOtp = scope.get(),
            timeProvider = scope.get(),
        )
    }
}
