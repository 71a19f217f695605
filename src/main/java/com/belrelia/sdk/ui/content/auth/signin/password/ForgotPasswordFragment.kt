/*
 * Lets the user ask for a password reset by email. The email field is bound to the model's email
 * input, and the reset button is enabled only while the model's input form reports ready. A click
 * calls resetPassword, and the loader state then drives the screen. While loading, the touch
 * blocker and progress show, the button hides and the keyboard closes. When loading ends, success
 * posts ResetPasswordSent to the shared auth model and navigates up; otherwise a warning banner
 * shows the error.
 */
package com.belrelia.sdk.ui.content.auth.signin.password

import android.os.Bundle
import android.view.View
import com.belrelia.sdk.ui.R
import com.belrelia.sdk.ui.base.utils.ext.bind
import com.belrelia.sdk.ui.base.utils.ext.hideKeyboard
import com.belrelia.sdk.ui.base.utils.ext.makeVisibleOrGone
import com.belrelia.sdk.ui.base.utils.observeLater
import com.belrelia.sdk.ui.content.auth.SharedAuthViewModel
import com.belrelia.sdk.ui.content.auth.base.AuthStepFragment
import com.belrelia.sdk.ui.content.auth.signin.SignIn
import com.belrelia.sdk.ui.databinding.AxsAuthForgotPasswordFragmentBinding
import com.belrelia.sdk.ui.template.AXSBanner
import org.koin.androidx.viewmodel.ext.android.sharedViewModel
import org.koin.androidx.viewmodel.ext.android.viewModel

class ForgotPasswordFragment : AuthStepFragment<AxsAuthForgotPasswordFragmentBinding>() {

    private val model: ForgotPasswordViewModel by viewModel()
    private val authModel: SharedAuthViewModel by sharedViewModel()

    override fun getAuthStepViewModel(): ForgotPasswordViewModel = model

    /**
     * Configuration is set in init so it is in place before the base class builds the view.
     */
    init {
        configureFragment {
            botBarVisible = false
            layout = R.layout.axs_auth_forgot_password_fragment
            title = R.string.axs_forgot_password_title
            homeIcon = R.drawable.axs_ic_toolbar_back
        }
    }

    override fun bind(view: View) = AxsAuthForgotPasswordFragmentBinding.bind(view)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.axsForgotPasswordResetBtn.setOnClickListener {
            model.resetPassword()
        }
        //Setup email input
        with(viewLifecycleOwner) {
            // The mapper turns error code 1 into the email error text; any other code returns
            // null, so no message is shown.
            model.email.bind(this, binding.axsForgotPasswordEmail) { error ->
                if (error == 1) getString(R.string.axs_forgot_password_email_error) else null
            }
            model.inputForm.ready.observe(this) { nextEnabled ->
                binding.axsForgotPasswordResetBtn.isEnabled = nextEnabled
            }
            // Every state hides the banner first, so an earlier error message does not stay
            // visible through a new request.
            model.loader.observeLater(this) { state ->
                binding.axsForgotPasswordBanner.hide()
                binding.axsForgotPasswordTouchBlocker.makeVisibleOrGone(state.isLoading)
                binding.axsForgotPasswordProgress.makeVisibleOrGone(state.isLoading)
                binding.axsForgotPasswordResetBtn.makeVisibleOrGone(!state.isLoading)
                if (state.isLoading) {
                    binding.axsForgotPasswordEmail.hideKeyboard()
                    binding.axsForgotPasswordEmail.clearFocus()
                } else {
                    // A null data or a false success both take the failure branch.
                    if (state.data?.success == true) {
                        // The notification goes to the shared model rather than this screen's
                        // model, so the sign-in screen can react after navigateUp.
                        authModel.notify(SignIn.Notification.ResetPasswordSent)
                        navigateUp()
                    } else {
                        // Falls back to the generic reset error when the response has no error
                        // message.
                        val errorMessage = state.data?.error?.message ?: getString(R.string.axs_forgot_password_error)
                        binding.axsForgotPasswordBanner
                            .reset()
                            .icon(R.drawable.axs_ic_toolbar_close)
                            .message(AXSBanner.Type.Warning, errorMessage)
                            .show()
                    }
                }
            }
        }
    }
}
