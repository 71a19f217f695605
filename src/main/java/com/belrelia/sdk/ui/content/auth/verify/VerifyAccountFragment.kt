/*
 * Shows the verify-account screen, where two loaders, the model's account loader and its e-mail
 * sending state, share one send button and one progress view. Each observer combines its own state
 * with the other's isLoading. A finished account load goes to processAuthResult. An e-mail result
 * picks the info or warning banner. Back, home and the close button all drop the Migration
 * requirement and continue the auth flow. Each resume reloads the account.
 */
package com.belrelia.sdk.ui.content.auth.verify

import android.os.Bundle
import android.view.View

import com.belrelia.sdk.api.models.user.auth.AXSAuthRequirement
import com.belrelia.sdk.api.models.user.auth.AXSSignInError
import com.belrelia.sdk.core.utils.so
import com.belrelia.sdk.ui.R
import com.belrelia.sdk.ui.base.utils.ext.makeVisibleOrInvisible
import com.belrelia.sdk.ui.content.auth.base.AuthStepFragment
import com.belrelia.sdk.ui.databinding.AxsAuthVerifyAccountFragmentBinding
import com.belrelia.sdk.ui.template.AXSBanner

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

import org.koin.androidx.viewmodel.ext.android.viewModel

internal class VerifyAccountFragment : AuthStepFragment<AxsAuthVerifyAccountFragmentBinding>() {
    private val model: VerifyAccountViewModel by viewModel()

    init {
        configureFragment {
            setBotBarVisible(false)
            setLayout(R.layout.axs_auth_verify_account_fragment)
            setToolbarVisible(false)
        }
    }

    override fun getAuthStepViewModel(): VerifyAccountViewModel = model
    /**
     * Back and home both go through continueAuthFlow, the same path as the close button.
     */
    override fun onBackPressed() = continueAuthFlow() so true
    override fun onHomePressed() = onBackPressed()

    override fun bind(view: View) = AxsAuthVerifyAccountFragmentBinding.bind(view)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Mirrors the e-mail observer: the button shows only while both loaders are idle, and
        // progress shows while either loads. For example, a reload finishing while an e-mail is
        // still sending keeps the spinner.
        model.loader.observe(viewLifecycleOwner) { state ->
            binding.axsVerifyAccountSendEmail.makeVisibleOrInvisible(
                (!state.isLoading) && (!model.emailSendingState.isLoading)
            )

            binding.axsVerifyAccountProgress.makeVisibleOrInvisible(
                state.isLoading || model.emailSendingState.isLoading
            )

            // Only a finished load with data reaches processAuthResult; null data is ignored.
            if (!state.isLoading) {
                state.data?.let { model.processAuthResult(it) }
            }
        }

        model.emailSendingState.observe(viewLifecycleOwner) { state ->
            binding.axsVerifyAccountSendEmail.makeVisibleOrInvisible(
                (!state.isLoading) && (!model.loader.isLoading)
            )

            binding.axsVerifyAccountProgress.makeVisibleOrInvisible(
                state.isLoading || model.loader.isLoading
            )

            // Null data means no send result, so nothing is shown. True gives an auto-hiding info
            // banner, false the warning banner.
            if (!state.isLoading && state.data != null) {
                if (state.data == true) {
                    binding.axsVerifyAccountBanner.reset()
                        .message(
                            AXSBanner.Type.Info,
                            getString(R.string.axs_verify_account_notification_email_sent)
                        )
                        .autoHide()
                        .show()
                } else {
                    showError()
                }
            }
        }

        binding.axsVerifyAccountCloseBtn.setOnClickListener { continueAuthFlow() }
        binding.axsVerifyAccountSendEmail.setOnClickListener { model.sendEmail() }
    }

    /**
     * Unlike the e-mail sent banner, this warning is not auto-hidden and carries a close icon.
     */
    private fun showError() {
        binding.axsVerifyAccountBanner.reset()
            .message(
                AXSBanner.Type.Warning, getString(R.string.axs_app_unknown_error_action_close)
            )
            .icon(R.drawable.axs_ic_toolbar_close)
            .show()
    }

    // Leaving the screen drops the migration requirement and moves on with the auth flow
    private fun continueAuthFlow() {
        // The result of removing Migration is passed straight to processAuthResult inside this
        // coroutine on the main dispatcher.
        scope.launch(Dispatchers.Main) {
            model.processAuthResult(
                model.authFlow.removeRequirement(AXSAuthRequirement.Migration)
            )
        }
    }

    override fun showAuthError(error: AXSSignInError?) {
        // Base handling runs first, then the generic warning banner is added.
        super.showAuthError(error)
        showError()
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, so model.loader emits again and its result reaches
        // processAuthResult.
        model.reloadAccount()
    }
}
