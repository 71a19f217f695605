/*
 * Shows a screen that waits for the user's e-mail address to be verified, lets them send or resend
 * the verification mail, and closes once verification succeeds. The view model, built from the
 * navigation arguments, exposes an account loader, an e-mail sending loader and a flag for hitting
 * the maximum number of account load attempts. The fragment observes all three and works out which
 * progress, resend and resume controls to show from their combined state. Polling uses a
 * CoroutineTimer that starts in onResume and calls loadEmailVerificationState on each tick. A
 * fragment result under KEY_RESULT is first published as false and is replaced with true only when
 * verification is seen.
 */
package com.belrelia.sdk.ui.content.auth.unverified

import android.app.AlertDialog
import android.os.Bundle
import android.view.View
import androidx.core.os.bundleOf
import androidx.fragment.app.setFragmentResult
import androidx.navigation.fragment.navArgs
import com.belrelia.sdk.core.utils.SpannableBuilder
import com.belrelia.sdk.ui.R
import com.belrelia.sdk.ui.base.template.BaseFragment
import com.belrelia.sdk.ui.base.utils.CoroutineTimer
import com.belrelia.sdk.ui.base.utils.UI
import com.belrelia.sdk.ui.base.utils.ext.makeVisibleOrGone
import com.belrelia.sdk.ui.base.utils.ext.makeVisibleOrInvisible
import com.belrelia.sdk.ui.databinding.AxsAuthUnverifiedEmailFragmentBinding
import com.belrelia.sdk.ui.template.AXSBanner
import org.koin.androidx.viewmodel.ext.android.stateViewModel
import org.koin.core.parameter.parametersOf

class UnverifiedEmailFragment : BaseFragment<AxsAuthUnverifiedEmailFragmentBinding>() {

    /**
     * Supplies the token, login hash and device-verification flag for the view model, and
     * signOutOnClose for the back handling.
     */
    private val args by navArgs<UnverifiedEmailFragmentArgs>()

    /**
     * Becomes true once verification has passed, so back and home presses are swallowed while the
     * success banner auto-hides and navigates up.
     */
    var shouldDisableBackBtn = false

    /**
     * The three arguments go to the Koin definition as parameters in this order.
     */
    private val model by stateViewModel<UnverifiedEmailViewModel> {
        parametersOf(
            args.token,
            args.loginHash,
            args.isForDeviceVerification
        )
    }

    companion object {
        const val KEY_RESULT = "com.belrelia.sdk.auth.mfa.email"
        const val KEY_IS_VERIFIED = "com.belrelia.sdk.auth.mfa.email.is_verified"
        /**
         * Used for both CoroutineTimer arguments below.
         */
        private const val EMAIL_VERIFICATION_PERIOD = 10_000L
    }

    init {
        // Runs in init, before any view exists, so the base fragment can apply the layout, the
        // toolbar and the close icon when it builds the view.
        configureFragment {
            setLayout(R.layout.axs_auth_unverified_email_fragment)
            setToolbarVisible(true)
            setBotBarVisible(false)
            setHomeIcon(R.drawable.axs_ic_toolbar_close)
        }
    }

    // Periodically re-checks whether the e-mail has been verified
    private val timer = CoroutineTimer(EMAIL_VERIFICATION_PERIOD, EMAIL_VERIFICATION_PERIOD).onPeriod {
        // The timer only triggers a reload; the result reaches the screen through the
        // accountLoader observer.
        model.loadEmailVerificationState()
    }

    override fun bind(view: View) = AxsAuthUnverifiedEmailFragmentBinding.bind(view)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Published as false on every view creation, so a caller whose user leaves before
        // verifying receives false.
        setFragmentResult(KEY_RESULT, bundleOf(KEY_IS_VERIFIED to false))

        // This observer and the emailSendingLoader one compute the same resend and progress
        // visibility, each reading the other loader's current state, because either loader can
        // change on its own.
        model.accountLoader.observe(viewLifecycleOwner) { state ->
            binding.axsUnverifiedEmailResendGroup.makeVisibleOrInvisible(!state.isLoading && !model.emailSendingLoader.isLoading && model.hasFirstEmailSent || model.maxAccountLoadAttemptsReached.value)
            binding.axsUnverifiedEmailProgress.makeVisibleOrInvisible((state.isLoading || model.emailSendingLoader.isLoading) && !model.maxAccountLoadAttemptsReached.value)
            // After max attempts, the resume button shows while polling is off, and the resumed
            // loader replaces it while pollingEnabled is true.
            binding.axsUnverifiedEmailResumedButton.makeVisibleOrInvisible(model.maxAccountLoadAttemptsReached.value && !model.pollingEnabled)
            binding.axsUnverifiedEmailResumedLoader.makeVisibleOrInvisible(model.maxAccountLoadAttemptsReached.value && model.pollingEnabled)

            state.data?.let {
                if (!state.isLoading) {
                    // On success, home icon 0 removes the close icon, back is disabled, true is
                    // published, polling stops, and the banner's autoHide callback leaves the
                    // screen.
                    if (it.data?.accountVerificationPassed == true) {
                        configureFragment {
                            setHomeIcon(0)
                        }
                        invalidateFragmentConfig()
                        shouldDisableBackBtn = true
                        setFragmentResult(KEY_RESULT, bundleOf(KEY_IS_VERIFIED to true))
                        timer.stop()
                        binding.axsUnverifiedEmailBanner.reset().message(
                            type = AXSBanner.Type.Success,
                            message = SpannableBuilder.buildSpannable(
                                requireContext(),
                                listOf(
                                    SpannableBuilder.SpanData(
                                        context?.getString(R.string.axs_auth_notification_success_header),
                                        fontRes = R.font.axs_sdk_font_bold
                                    ),
                                    SpannableBuilder.SpanData(context?.getString(R.string.axs_auth_notification_email_verified_message)),
                                )
                            )
                        ).autoHide { navigateUp() }.show()
                    } else if (it.data == null) showError()
                }
            }
        }

        model.emailSendingLoader.observe(viewLifecycleOwner) { state ->
            binding.axsUnverifiedEmailResendGroup.makeVisibleOrInvisible(
                !state.isLoading && !model.accountLoader.isLoading && model.hasFirstEmailSent
                        || model.maxAccountLoadAttemptsReached.value
            )
            binding.axsUnverifiedEmailProgress.makeVisibleOrInvisible((state.isLoading || model.accountLoader.isLoading) && !model.maxAccountLoadAttemptsReached.value)
            // The send button only appears before the first mail; afterwards the description and
            // resend groups take its place.
            binding.axsUnverifiedEmailSendEmail.makeVisibleOrInvisible(!state.isLoading && !model.hasFirstEmailSent)
            binding.axsUnverifiedEmailUnrecognizedDeviceDesc.makeVisibleOrGone(
                !state.isLoading && !model.hasFirstEmailSent && model.isForDeviceRecognition
            )
            binding.axsUnverifiedEmailDescGroup.makeVisibleOrGone(!state.isLoading && model.hasFirstEmailSent)

            if (!state.isLoading) {
                // A null result hides the banner, and any result not listed falls through without
                // touching it.
                when (state.data) {
                    UnverifiedEmailViewModel.ResendEmailResult.SecondEmailSent -> {
                        binding.axsUnverifiedEmailBanner.reset()
                            .message(AXSBanner.Type.Success, getString(R.string.axs_unverified_email_banner_sent_first))
                            .show()
                    }
                    UnverifiedEmailViewModel.ResendEmailResult.ThirdEmailSent -> {
                        binding.axsUnverifiedEmailBanner.reset()
                            .message(AXSBanner.Type.Warning, getString(R.string.axs_unverified_email_banner_sent_second))
                            .show()
                    }
                    UnverifiedEmailViewModel.ResendEmailResult.MaxResendAttemptsReached -> {
                        binding.axsUnverifiedEmailBanner.reset()
                            .message(
                                type = AXSBanner.Type.Warning,
                                message = SpannableBuilder.buildSpannable(
                                    requireContext(),
                                    listOf(
                                        SpannableBuilder.SpanData(getString(R.string.axs_unverified_email_banner_sent_max_attempts_text)),
                                        SpannableBuilder.SpanData(
                                            getString(R.string.axs_unverified_email_banner_sent_max_attempts_support),
                                            fontRes = R.font.axs_sdk_font_bold,
                                        ) { }
                                    )
                                )
                            )
                            .show()
                    }
                    UnverifiedEmailViewModel.ResendEmailResult.Error -> showError()
                    null -> binding.axsUnverifiedEmailBanner.hide()
                    else -> {}
                }
            }
        }

        model.maxAccountLoadAttemptsReached.observe(viewLifecycleOwner) {
            binding.axsUnverifiedEmailPlainLabel.makeVisibleOrGone(!it)
            binding.axsUnverifiedEmailResumedLabel.makeVisibleOrGone(it)

            // Shown when polling stops after the maximum attempts; its close icon hides the
            // banner.
            if (it) {
                binding.axsUnverifiedEmailBanner.reset()
                    .message(AXSBanner.Type.Warning, getString(R.string.axs_unverified_email_banner_polling_stopped))
                    .icon(R.drawable.axs_ic_toolbar_close) { it.hide() }
                    .show()
            }
        }

        binding.axsUnverifiedEmailResumedButton.setOnClickListener {
            model.continueLoadingEmailVerificationState()
        }
        binding.axsUnverifiedEmailResendEmail.setOnClickListener {
            // Restarting the timer pushes the next automatic check a full period past the resend;
            // the first send button does not do this.
            model.resendEmail()
            timer.restart(scope, UI)
        }
        binding.axsUnverifiedEmailSendEmail.setOnClickListener {
            model.resendEmail()
        }
    }

    /**
     * Generic warning banner; its close icon has no click action passed.
     */
    private fun showError() {
        binding.axsUnverifiedEmailBanner.reset()
            .message(AXSBanner.Type.Warning, getString(R.string.axs_app_unknown_error_action_close))
            .icon(R.drawable.axs_ic_toolbar_close)
            .show()
    }

    override fun onResume() {
        super.onResume()
        // Checks at once on each resume instead of waiting for the first timer tick.
        model.loadEmailVerificationState()
        timer.start(scope, UI)
    }

    override fun onHomePressed(): Boolean {
        // The toolbar home button follows the same rules as the system back button.
        return onBackPressed()
    }

    override fun onBackPressed(): Boolean {
        when {
            // Returning true consumes the press, so the user can't leave during the success
            // banner.
            shouldDisableBackBtn -> return true
            // Asks for confirmation first: the positive button navigates up and the negative one
            // only dismisses the dialog.
            args.signOutOnClose -> {
                AlertDialog.Builder(context)
                    .setTitle(R.string.axs_unverified_email_alert_signout_header)
                    .setMessage(R.string.axs_unverified_email_alert_signout_body)
                    .setPositiveButton(R.string.axs_unverified_email_alert_signout_btn_positive) { _, _ -> navigateUp() }
                    .setNegativeButton(R.string.axs_unverified_email_alert_signout_btn_negative) { _, _ -> }
                    .show()
            }
            else -> navigateUp()
        }
        // Every path reports the press as handled, so the default back behaviour never runs.
        return true
    }
}
