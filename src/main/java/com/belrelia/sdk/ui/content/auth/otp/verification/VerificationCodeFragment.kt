/*
 * Collects an OTP verification code, submits it through the view model and returns the outcome to
 * the previous screen as a fragment result before navigating up. The view model is created from
 * the navigation arguments, so args must resolve before model is first read. In onViewCreated,
 * button clicks start sending or submitting, observers drive the button, error and progress
 * states, and the input is bound to the view model's code. Back navigation posts the same request
 * key with a null cookie.
 */
package com.belrelia.sdk.ui.content.auth.otp.verification

import android.os.Bundle
import android.view.View
import androidx.core.os.bundleOf
import androidx.fragment.app.setFragmentResult
import androidx.navigation.fragment.navArgs
import com.belrelia.sdk.models.AXSOtpMode
import com.belrelia.sdk.ui.R
import com.belrelia.sdk.ui.base.utils.getNavController
import com.belrelia.sdk.ui.base.utils.observeLater
import com.belrelia.sdk.ui.base.utils.ext.bind
import com.belrelia.sdk.ui.base.utils.ext.makeVisibleOrInvisible
import com.belrelia.sdk.ui.content.auth.otp.OtpBaseFragment
import com.belrelia.sdk.ui.databinding.AxsOtpVerificationCodeBinding
import com.belrelia.sdk.ui.template.AXSBanner
import com.belrelia.sdk.usecases.base.UseCase
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf

/**
 * Fragment for inputting verification code for OTP. Returns the cookie and token obtained
 * from the verification code result.
 *
 * The OTP mode is obtained from the mode argument.
 */
class VerificationCodeFragment : OtpBaseFragment<VerificationCodeViewModel, AxsOtpVerificationCodeBinding>() {

    /**
     * The listener uses RESULT_REQUEST_KEY to receive the result and reads the cookie and token
     * entries from the bundle under the two other keys.
     */
    companion object {
        const val RESULT_REQUEST_KEY = "com.belrelia.sdk.auth.otp.verificationCode"
        const val RESULT_OTP_COOKIE_KEY = "com.belrelia.sdk.auth.otp.verificationCode.cookie"
        const val RESULT_OTP_TOKEN_KEY = "com.belrelia.sdk.auth.otp.verificationCode.token"
    }

    /**
     * Koin resolves the view model lazily on first access and passes these four arguments
     * positionally, in this order.
     */
    override val model: VerificationCodeViewModel by viewModel {
        parametersOf(args.type, args.token, args.mode, args.phoneOptions)
    }

    private val args by navArgs<VerificationCodeFragmentArgs>()

    init {
        configureFragment {
            layout = R.layout.axs_otp_verification_code
            homeIcon = R.drawable.axs_ic_toolbar_close
            toolbarVisible = true
            botBarVisible = false
        }
    }

    override fun bind(view: View): AxsOtpVerificationCodeBinding = AxsOtpVerificationCodeBinding.bind(view)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.axsOtpVerificationCodeSendNewCodeBtn.setOnClickListener {
            model.sendCode()
        }
        binding.axsOtpVerificationCodeContinueBtn.setOnClickListener {
            model.submitVerificationCode()
        }
        // Continue is enabled only while dataReady is true.
        model.dataReady.observe(viewLifecycleOwner) {
            binding.axsOtpVerificationCodeContinueBtn.isEnabled = it
        }
        // On each result, the input shows an error once loading has finished without data, and the
        // banner is hidden. While loading, the progress indicator replaces the continue button and
        // the handler returns before any result is posted.
        model.verificationResult.observeLater(viewLifecycleOwner) {
            binding.axsOtpVerificationCodeProgress.makeVisibleOrInvisible(it.isLoading)
            binding.axsOtpVerificationCodeContinueBtn.makeVisibleOrInvisible(!it.isLoading)
            binding.axsOtpVerificationCodeInput.error = if (it.data?.data == null && !it.isLoading) {
                getString(R.string.axs_otp_verification_code_error)
            } else null

            binding.axsOtpVerificationCodeBanner.hide()

            if (it.isLoading) return@observeLater

            val verificationOptions = it.data?.data
            // Only a non-null cookie posts the result and leaves the screen. Finished data with a
            // null cookie keeps the user here. The token is stored as is, even if it is null.
            verificationOptions?.cookie?.let { cookie ->
                setFragmentResult(
                    RESULT_REQUEST_KEY, bundleOf(
                        RESULT_OTP_COOKIE_KEY to cookie, RESULT_OTP_TOKEN_KEY to verificationOptions.token
                    )
                )

                getNavController().navigateUp()
            }
        }
        model.verificationCode.bind(viewLifecycleOwner, binding.axsOtpVerificationCodeInput) { null }

        applyOtpMode(model.mode)
    }

    override fun applyResendState(state: ResendState) {
        // MaxAttemptsReached swaps the resend button for the blocked label. TemporaryBlocked keeps
        // the button visible but disabled, and only Available enables it.
        binding.axsOtpVerificationCodeSendNewCodeBtn.makeVisibleOrInvisible(state !is ResendState.MaxAttemptsReached)
        binding.axsOtpVerificationCodeSendNewCodeBlocked.makeVisibleOrInvisible(state is ResendState.MaxAttemptsReached)
        binding.axsOtpVerificationCodeSendNewCodeBtn.isEnabled = state == ResendState.Available

        // There is no else branch, so any other state keeps the previous text.
        when {
            state == ResendState.Available -> {
                binding.axsOtpVerificationCodeSendNewCodeBtn.text =
                    getString(R.string.axs_otp_verification_code_send_new_code_btn)
            }

            // timeUntilAvailable is formatted into the string, so the countdown text changes with
            // each new state.
            state is ResendState.TemporaryBlocked -> {
                binding.axsOtpVerificationCodeSendNewCodeBtn.text = getString(
                    R.string.axs_otp_verification_code_send_new_code_temp_blocked_timed, state.timeUntilAvailable
                )
            }

            state is ResendState.MaxAttemptsReached -> {
                binding.axsOtpVerificationCodeSendNewCodeBlocked.text = getString(
                    R.string.axs_otp_verification_code_send_new_code_max_attempts_timed, state.timeUntilAvailable
                )
            }
        }
    }

    private fun applyOtpMode(mode: AXSOtpMode) {
        // The when covers both modes, so adding a mode forces a new description here.
        val descriptionId = when(mode) {
            AXSOtpMode.TextMessage -> R.string.axs_otp_verification_code_description_sms
            AXSOtpMode.VoiceCall -> R.string.axs_otp_verification_code_description_call
        }
        binding.axsOtpVerificationCodeExplanation.text = getString(descriptionId)
    }

    /**
     * Returning true marks the back press as handled. The bundle holds a null cookie and no token
     * entry, which the listener can tell apart from a successful result.
     */
    override fun onBackPressed(): Boolean {
        setFragmentResult(
            RESULT_REQUEST_KEY, bundleOf(RESULT_OTP_COOKIE_KEY to null)
        )
        getNavController().navigateUp()

        return true
    }

    /**
     * The banner is reset before it is configured. If the error or its message is null, the
     * generic close text is shown.
     */
    override fun showError(error: UseCase.Error?) {
        binding.axsOtpVerificationCodeBanner.reset().message(
            AXSBanner.Type.Warning, error?.message ?: getString(R.string.axs_app_unknown_error_action_close)
        ).icon(R.drawable.axs_ic_close).show()
    }

    override fun hideError() {
        binding.axsOtpVerificationCodeBanner.hide()
    }
}
