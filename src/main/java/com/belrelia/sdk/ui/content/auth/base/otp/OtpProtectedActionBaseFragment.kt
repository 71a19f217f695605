package com.belrelia.sdk.ui.content.auth.base.otp

import android.os.Bundle
import android.view.View
import androidx.fragment.app.setFragmentResultListener
import androidx.viewbinding.ViewBinding
import com.belrelia.sdk.models.AXSOtpType
import com.belrelia.sdk.ui.base.template.BaseFragment

/**
 * A [BaseFragment] with extra logic for protected actions (when OTP is set up).
 *
 * The OTP cookie is received as a fragment result under [OTP_PROTECTED_ACTION_REQ_KEY].
 *
 * Child classes should override [retryOperationWithOtp] and [onOperationFailed] as necessary to retry the
 * operation that required OTP. See [OtpProtectedActionBaseViewModel.handleProtectedOperationResult].
 *
 * @param Binding The ViewBinding for the extending fragment.
 * @param Model The [OtpProtectedActionBaseViewModel] for that fragment.
 */
abstract class OtpProtectedActionBaseFragment<Binding : ViewBinding, Model : OtpProtectedActionBaseViewModel> :
    BaseFragment<Binding>() {

    abstract val model: Model

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Registered in onViewCreated so the OTP screen's result reaches this fragment. A bundle
        // without the cookie key yields null, which counts as cancelled verification.
        setFragmentResultListener(OTP_PROTECTED_ACTION_REQ_KEY) { _, bundle ->
            val otpCookie: String? = bundle.getString(KEY_OTP_COOKIE)
            onOtpCookieReceived(otpCookie)
        }
    }

    protected open fun onOtpCookieReceived(otpCookie: String?) {
        // Results that arrive while the model is not waiting for verification are dropped. A stray
        // or repeated result therefore never applies a cookie or reports a failure. Only goToOtp
        // moves the model into the waiting state.
        if (model.state.data is OtpProtectedActionBaseViewModel.State.WaitingForOtpVerification) {
            // A null cookie calls onOperationFailed(null) directly and leaves the model state
            // unchanged.
            if (otpCookie != null) {
                // the operation will be retried after this line
                model.applyOtpCookie(otpCookie)
            } else {
                // resort to the default behavior when otp verification is cancelled
                onOperationFailed(null)
            }
        }
    }

    /**
     * Applies a specific [OtpProtectedActionBaseViewModel.State] to this fragment.
     *
     * @param state The [OtpProtectedActionBaseViewModel.State] being applied.
     */
    fun applyOperationState(state: OtpProtectedActionBaseViewModel.State) {
        // This must cover every State subclass, so a new subclass needs a branch here.
        when (state) {
            is OtpProtectedActionBaseViewModel.State.Default -> { /* Do nothing */ }

            is OtpProtectedActionBaseViewModel.State.OperationFailed -> {
                // the protected operation failed
                onOperationFailed(state.error)
            }

            is OtpProtectedActionBaseViewModel.State.OperationSucceeded -> {
                // protected operation complete
                onOperationSucceeded()
            }

            is OtpProtectedActionBaseViewModel.State.OtpVerificationRequired -> {
                // the protected operation need OTP verification. let's do it.
                goToOtp(state.type)
            }

            is OtpProtectedActionBaseViewModel.State.OtpVerified -> {
                // otp verification successful. let's retry the protected operation
                retryOperationWithOtp(state.otpCookie)
            }

            is OtpProtectedActionBaseViewModel.State.WaitingForOtpVerification -> {
                // still waiting for OTP verification, nothing to do
            }
        }
    }

    /**
     * Method invoked when the protected operation fails. [error] may be null, e.g. when the OTP verification
     * process was cancelled.
     *
     * @param error The error that caused the failure (if there is one).
     */
    protected open fun onOperationFailed(error: String?) {}

    /**
     * Method invoked when the protected operation completes.
     */
    protected open fun onOperationSucceeded() {}

    /**
     * Method invoked when the protected operation requires OTP verification of the given [type].
     * Marks the model as waiting for verification.
     */
    protected open fun goToOtp(type: AXSOtpType) {
        // Overrides that navigate to the OTP screen must still call this. Without it the state
        // never becomes WaitingForOtpVerification, and onOtpCookieReceived discards the returned
        // cookie.
        model.waitForVerification()
    }

    /**
     * Method invoked after successful verification of OTP. Implementations should retry the operation that originally
     * required OTP protection.
     *
     * @param otpCookie The [String] cookie used to OTP-protect the operation that originally failed.
     */
    protected open fun retryOperationWithOtp(otpCookie: String?) {}
}

private const val KEY_OTP_COOKIE = "com.belrelia.sdk.auth.otp.protected_action.cookie"
const val OTP_PROTECTED_ACTION_REQ_KEY = "com.belrelia.sdk.auth.otp.protected_action"
