/*
 * Base for OTP screens that turns the view model's resend state into a screen-level ResendState
 * and passes code-sending results to subclasses. While the fragment is resumed, a coroutine timer
 * asks the model to refresh its resend state on each period. That refresh reaches the observer set
 * up in onViewCreated. Each code-sending update first clears any shown error and ignores loading.
 * It then calls onCodeSent on success or showError otherwise.
 */
package com.belrelia.sdk.ui.content.auth.otp

import android.os.Bundle
import android.view.View
import androidx.lifecycle.lifecycleScope
import androidx.viewbinding.ViewBinding
import com.belrelia.sdk.ui.base.template.BaseFragment
import com.belrelia.sdk.ui.base.utils.CoroutineTimer
import com.belrelia.sdk.ui.base.utils.observeLater
import com.belrelia.sdk.ui.base.utils.ui
import com.belrelia.sdk.usecases.base.UseCase
import com.belrelia.sdk.usecases.user.auth.otp.RequestOtp

abstract class OtpBaseFragment<Model : OtpBaseViewModel, Binding : ViewBinding>
    : BaseFragment<Binding>() {

    protected abstract val model: Model

    protected abstract fun showError(error: UseCase.Error?)
    protected abstract fun hideError()

    sealed class ResendState {
        object Loading: ResendState()
        object Available: ResendState()
        data class TemporaryBlocked(val timeUntilAvailable: Long): ResendState()
        data class MaxAttemptsReached(val timeUntilAvailable: Long): ResendState()
    }

    protected abstract fun applyResendState(state: ResendState)

    /**
     * The argument evaluates to 1000L, and each period triggers model.updateResendState.
     */
    private val timer = CoroutineTimer(minOf(30_000L, 1000L))
        .onPeriod {
            model.updateResendState()
        }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        model.resendState.observe(viewLifecycleOwner) {

            // Remaining time is shown rounded up: seconds while temporarily blocked, minutes after max attempts
            applyResendState(
                when {
                    // Loading takes precedence over any blocked state while a code is being sent.
                    model.codeSendingStatus.isLoading -> ResendState.Loading
                    it is OtpBaseViewModel.ResendState.TemporaryBlocked ->
                        ResendState.TemporaryBlocked(it.msUntilAvailable / 1000 + 1)
                    it is OtpBaseViewModel.ResendState.MaxAttemptsReached ->
                        ResendState.MaxAttemptsReached(it.msUntilAvailable / 60_000 + 1)
                    else -> ResendState.Available
                }
            )
        }

        model.codeSendingStatus.observeLater(viewLifecycleOwner) {
            hideError()

            if (it.isLoading) return@observeLater

            val data = it.data
            // Success requires a non-null response data payload; if data itself is null, showError
            // receives null.
            if (data?.apiResponse?.data != null) {
                onCodeSent(data.apiResponse.data!!, data.phoneNumber)
            } else {
                showError(data?.apiResponse?.error)
            }
        }
    }

    protected open fun onCodeSent(data: RequestOtp.Response, phoneNumber: OtpBaseViewModel.PhoneNumber) {

    }

    override fun onResume() {
        super.onResume()
        // The timer runs only between onResume and onPause, so no refreshes happen while the
        // screen is paused.
        timer.start(lifecycleScope, ui)
    }

    override fun onPause() {
        super.onPause()
        timer.stop()
    }

    override fun onHomePressed() = onBackPressed()
}
