package com.belrelia.sdk.ui.content.auth.base.otp

import com.belrelia.sdk.api.models.token.AXSOtpError
import com.belrelia.sdk.models.AXSOtpType
import com.belrelia.sdk.models.AXSUserProfile
import com.belrelia.sdk.ui.base.template.BaseViewModel
import com.belrelia.sdk.ui.base.utils.LoadableLiveData
import com.belrelia.sdk.usecases.base.UseCase

/**
 * A [BaseViewModel] with extra logic for protected actions (when OTP is set up).
 *
 * The OTP verification flow is run from [OtpProtectedActionBaseFragment] and happens when the
 * [state][OtpProtectedActionBaseViewModel.state] is set to
 * [OtpVerificationRequired].
 *
 * After otp verification takes place, [applyOtpCookie] is invoked, which then sets an
 * [OtpVerified] state, which causes
 * the [OtpProtectedActionBaseFragment] observing for states to retry the operation that originally failed.
 */
@Suppress("UNUSED")
abstract class OtpProtectedActionBaseViewModel : BaseViewModel() {

    /**
     * A protected operation normally goes Default, then OtpVerificationRequired, then
     * WaitingForOtpVerification, then OtpVerified or OperationFailed, and after the retry
     * OperationSucceeded or OperationFailed.
     */
    sealed class State {
        data class OtpVerificationRequired(val type: AXSOtpType) : State()
        data class OtpVerified(val otpCookie: String) : State()
        data class OperationFailed(val error: String?) : State()
        object OperationSucceeded : State()
        object Default : State()
        object WaitingForOtpVerification : State()
    }

    val state = LoadableLiveData<State>(State.Default)

    /**
     * An unknown (null) otpSetUp counts as set up; only an explicit false returns false.
     */
    fun isOtpSetUp(profile: AXSUserProfile) =
        profile.otpSetUp != false

    open fun applyOtpCookie(cookie: String?) {
        state.setValue(
            when {
                // A null cookie becomes a failure with no message, matching a cancelled
                // verification.
                cookie == null -> State.OperationFailed(null)
                else -> State.OtpVerified(cookie)
            }
        )
    }

    fun waitForVerification() {
        state.postValue(State.WaitingForOtpVerification)
    }

    /**
     * A method to handle the [UseCase.Result] of a protected operation. It maps OTP-related errors to
     * [State.OtpVerificationRequired] and any other failure to [State.OperationFailed].
     *
     * @param res The [UseCase.Result] to handle.
     *
     * @return The resulting [State] from processing the [res].
     */
    protected fun handleProtectedOperationResult(res: UseCase.Result<*>): State {
        // Only errors whose cause is an AXSOtpError can lead to OTP verification. Any other cause,
        // or no error at all, gives null here.
        val otpError: AXSOtpError? = res.error?.e as? AXSOtpError

        return when {
            // Success is checked first, so any error attached to a successful result is ignored.
            res.success -> {
                // protected operation successful. we're all done. Yay!
                State.OperationSucceeded
            }

            // The protection-token check comes before the session-token check. When both flags are
            // set, the ProtectedAction type is requested.
            otpError != null && otpError.otpProtectionTokenRequired -> {
                // the protected operation need OTP verification. let's do it.
                State.OtpVerificationRequired(AXSOtpType.ProtectedAction)
            }

            otpError != null && otpError.otpSessionTokenRequired -> {
                // the protected operation requires an OTP token, but since `otpProtectionTokenRequired` is false
                // instead it needs an auth session token
                State.OtpVerificationRequired(AXSOtpType.AuthAction)
            }

            else -> {
                // the operation failed
                State.OperationFailed(res.error?.message)
            }
        }
    }
}
