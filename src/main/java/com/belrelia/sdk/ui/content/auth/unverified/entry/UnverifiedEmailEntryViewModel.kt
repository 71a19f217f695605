/*
 * Drives the screen that asks the user to confirm their e-mail, exposing one loader whose state
 * goes from GoToVerification to WaitingVerificationResult and then VerificationPerformed. The
 * waiting flag lives in SavedStateHandle, so a recreated model resumes in the waiting state.
 */
package com.belrelia.sdk.ui.content.auth.unverified.entry

import androidx.lifecycle.SavedStateHandle

import com.belrelia.sdk.api.models.user.auth.AXSAuthRequirement
import com.belrelia.sdk.api.models.user.auth.AXSTempToken
import com.belrelia.sdk.models.AXSAccessToken
import com.belrelia.sdk.ui.base.utils.LoadableLiveData
import com.belrelia.sdk.ui.base.utils.ext.opt
import com.belrelia.sdk.ui.content.auth.base.AuthStepViewModel
import com.belrelia.sdk.usecases.user.auth.AuthFlow

internal class UnverifiedEmailEntryViewModel(
    private val state: SavedStateHandle,
    override val authFlow: AuthFlow,
) : AuthStepViewModel() {
    companion object {
        private const val KEY_STATE = "com.belrelia.sdk.auth.mfa.email.waiting"
    }

    sealed class State {
        object GoToVerification : State()
        object WaitingVerificationResult : State()

        data class VerificationPerformed(
            val result: AuthFlow.RequirementResult
        ) : State()
    }

    /**
     * The start state comes from the saved flag: true gives WaitingVerificationResult, false or
     * absent gives GoToVerification. The getter has no backing field and reads only the
     * constructor's state, so it works here before its declaration.
     */
    val loader = LoadableLiveData<State>(if (isWaitingForVerification) {
        State.WaitingVerificationResult
    } else {
        State.GoToVerification
    })

    // Survives process death so the screen resumes waiting for the e-mail confirmation
    private val isWaitingForVerification: Boolean get() = state.opt(KEY_STATE, false)

    val isForDeviceRecognition = authFlow.verifyEmailForDeviceRecognition

    /**
     * At most one of token and loginHash is non-null, picked by the subtype of authFlow.token;
     * both are null for any other value.
     */
    val token: AXSAccessToken? get() = (authFlow.token as? AXSTempToken.AccessToken)?.token
    val loginHash: String? get() = (authFlow.token as? AXSTempToken.LoginHash)?.loginHash

    fun waitForVerification() {
        loader.setValue(State.WaitingVerificationResult)
        // Nothing shown clears this flag, so it stays true for the life of the saved state.
        state[KEY_STATE] = true
    }

    fun markAccountAsVerified() {
        // Runs in scope through the loader, so observers see loading and then the VerifyEmail
        // requirement result wrapped in VerificationPerformed.
        loader.load(scope) {
            val result = updateRequirement(AXSAuthRequirement.VerifyEmail) {
                markAccountAsVerified()
            }
            State.VerificationPerformed(result)
        }
    }
}
