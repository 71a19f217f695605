/*
 * Holds the state of the OTP entry step for an auth flow. On creation it reads authFlow.token and
 * starts in Unauthorized when it is null, otherwise in GoToPhoneVerification. The screen then
 * calls waitForVerification while the check runs, and calls applyVerifiedStatus once it has a
 * token. The save result reaches observers through loader.
 */
package com.belrelia.sdk.ui.content.auth.otp.entry

import androidx.lifecycle.viewModelScope
import com.belrelia.sdk.api.models.user.auth.AXSTempToken
import com.belrelia.sdk.models.AXSAccessToken
import com.belrelia.sdk.ui.base.utils.LoadableLiveData
import com.belrelia.sdk.ui.content.auth.base.AuthStepViewModel
import com.belrelia.sdk.usecases.user.auth.AuthFlow

class OtpEntryViewModel(override val authFlow: AuthFlow) : AuthStepViewModel() {

    var isPhoneVerified = false
        private set

    val loader: LoadableLiveData<State>

    init {
        // Without a temporary token there is nothing to verify
        val initState: State = when (val token = authFlow.token) {
            null -> State.Unauthorized
            else -> State.GoToPhoneVerification(token)
        }
        loader = LoadableLiveData(initState)
    }

    fun waitForVerification() {
        loader.setValue(State.WaitingVerificationResult)
    }

    /**
     * isPhoneVerified becomes true before the save starts, so it stays true whatever result comes
     * back. The save runs in viewModelScope, so it is cancelled if the view model is cleared
     * first.
     */
    fun applyVerifiedStatus(verificationToken: AXSAccessToken?) {
        isPhoneVerified = true
        loader.load(viewModelScope) {
            val result = authFlow.savePhoneNumberAsVerified(verificationToken)
            State.VerificationResultReceived(result)
        }
    }

    /**
     * Each state is pushed into loader in turn; only VerificationResultReceived carries the
     * outcome of the save.
     */
    sealed class State {
        data class GoToPhoneVerification(val token: AXSTempToken) : State()
        object WaitingVerificationResult : State()
        object Unauthorized : State()
        data class VerificationResultReceived(val result: AuthFlow.Result) : State()
    }
}
