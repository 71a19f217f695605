/*
 * Backs the verification-code screen. It holds the code the user types, exposes through dataReady
 * whether the form passes validation, and submits the code together with the stored type, token,
 * login hash and MFA token. Resend limits and timing come from OtpBaseViewModel, seeded from the
 * phone options.
 */
package com.belrelia.sdk.ui.content.auth.otp.verification

import androidx.lifecycle.viewModelScope
import com.belrelia.sdk.core.utils.time.TimeProvider
import com.belrelia.sdk.models.AXSAccessToken
import com.belrelia.sdk.models.AXSOtpMode
import com.belrelia.sdk.models.AXSOtpType
import com.belrelia.sdk.ui.base.utils.InputForm
import com.belrelia.sdk.ui.base.utils.LoadableLiveData
import com.belrelia.sdk.ui.content.auth.otp.OtpBaseViewModel
import com.belrelia.sdk.usecases.base.UseCase
import com.belrelia.sdk.usecases.user.auth.otp.RequestOtp
import com.belrelia.sdk.usecases.user.auth.otp.SubmitVerificationCode

class VerificationCodeViewModel(
    private val type: AXSOtpType,
    private val token: AXSAccessToken?,
    override val mode: AXSOtpMode,
    val options: PhoneNumberOptions,
    private val submitVerificationCode: SubmitVerificationCode,
    requestOtp: RequestOtp,
    timeProvider: TimeProvider
) : OtpBaseViewModel(options.codeResendsCount, token, options.loginHash, options.phoneId, requestOtp, timeProvider) {

    companion object {
        private const val REQUIRED_CODE_LENGTH = 6
    }

    private val inputForm = InputForm()
    val dataReady = inputForm.ready
    /**
     * The only rule is exact length 6, so "12345" or "1234567" leave the form not ready. Length is
     * checked, not whether the characters are digits.
     */
    val verificationCode = inputForm.register("").require { check { it.length == REQUIRED_CODE_LENGTH } }

    val verificationResult = LoadableLiveData<UseCase.Result<SubmitVerificationCode.Response>>(null)

    init {
        // This runs once per instance, recording the resend count taken from the options.
        saveLastAttemptData(options.codeResendsCount)
    }

    override val phoneNumber: PhoneNumber get() {
        return PhoneNumber(options.countryCode, options.phoneNumber)
    }

    fun submitVerificationCode() {
        // The code is read before the load starts, so the request uses the value from the moment
        // of the call.
        val code = verificationCode.value
        // The work is tied to viewModelScope, which is cancelled when the view model is cleared.
        verificationResult.load(viewModelScope) {
            submitVerificationCode(
                SubmitVerificationCode.Request(
                    code = code,
                    type = type,
                    token = token,
                    loginHash = options.loginHash,
                    mfaToken = options.mfaToken
                )
            )
        }
    }
}
