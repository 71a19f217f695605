/*
 * Shows a screen where the user types and confirms a new password, mirroring both fields into the
 * view model and reflecting the state it publishes. Each text edit is written to the model. The
 * fragment observes which requirements pass and whether reset is allowed, and toggles the
 * indicators, the mismatch error and the confirm button to match. Confirm starts the reset. The
 * loader's result then shows either a success banner, whose hiding hands the result back to the
 * model, or an error banner. Back and home both return to the start of the auth flow.
 */
package com.belrelia.sdk.ui.content.auth.newpassword

import android.os.Bundle
import android.view.View
import androidx.lifecycle.Observer
import com.belrelia.sdk.api.models.user.auth.AXSSignInError
import com.belrelia.sdk.core.utils.SpannableBuilder
import com.belrelia.sdk.ui.R
import com.belrelia.sdk.ui.base.utils.ext.addOnTextChangedListener
import com.belrelia.sdk.ui.base.utils.ext.clearText
import com.belrelia.sdk.ui.base.utils.ext.enableKeyboardHidingOnTouch
import com.belrelia.sdk.ui.base.utils.ext.makeVisibleOrInvisible
import com.belrelia.sdk.ui.base.utils.observeLater
import com.belrelia.sdk.ui.content.auth.base.AuthStepFragment
import com.belrelia.sdk.ui.content.auth.base.PasswordRequirement
import com.belrelia.sdk.ui.databinding.AxsAuthNewPasswordFragmentBinding
import com.belrelia.sdk.ui.databinding.AxsAuthPasswordRequirementsIncludeBinding
import com.belrelia.sdk.ui.template.AXSBanner
import com.belrelia.sdk.usecases.user.auth.AuthFlow
import org.koin.androidx.viewmodel.ext.android.viewModel

class NewPasswordFragment : AuthStepFragment<AxsAuthNewPasswordFragmentBinding>() {

    private val model :NewPasswordViewModel by viewModel()

    override fun getAuthStepViewModel(): NewPasswordViewModel {
        return model
    }

    /**
     * Screen settings are declared at construction: the layout to inflate, a close icon for the
     * toolbar's home button, the toolbar shown and the bottom bar hidden.
     */
    init {
        configureFragment {
            layout = R.layout.axs_auth_new_password_fragment
            homeIcon = com.belrelia.sdk.ui.R.drawable.axs_ic_toolbar_close
            toolbarVisible = true
            botBarVisible = false
        }
    }

    override fun bind(view: View): AxsAuthNewPasswordFragmentBinding {
        return AxsAuthNewPasswordFragmentBinding.bind(view)
    }

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?
    ) {
        super.onViewCreated(view, savedInstanceState)

        binding.axsNewPasswordContentGroup.enableKeyboardHidingOnTouch()

        // Fields are refilled from the model before the listeners are attached, so restoring text
        // after the view is recreated doesn't trigger the listeners.
        binding.axsNewPasswordPassword.editText?.setText(model.password)
        binding.axsNewPasswordConfirmPassword.editText?.setText(model.repeatedPassword)

        binding.axsNewPasswordPassword.editText?.addOnTextChangedListener { model.password = it }
        binding.axsNewPasswordConfirmPassword.editText?.addOnTextChangedListener { model.repeatedPassword = it }
        binding.axsNewPasswordConfirmBtn.setOnClickListener { model.resetPassword() }

        // The requirements include is bound against this fragment's root, so its indicator views
        // are looked up inside the existing layout rather than inflated again.
        val passwordRequirementsBinding = AxsAuthPasswordRequirementsIncludeBinding.bind(binding.root)

        // Each indicator is activated only if its requirement is in the passed set; a set holding
        // Uppercase and Length lights those two and leaves Lowercase and Number off.
        model.passedRequirements.observe(
            viewLifecycleOwner,
            Observer {
                passwordRequirementsBinding.apply {
                    axsPasswordRequirementUppercase.isActivated = it.contains(PasswordRequirement.Uppercase)
                    axsPasswordRequirementLowercase.isActivated = it.contains(PasswordRequirement.Lowercase)
                    axsPasswordRequirementNumber.isActivated = it.contains(PasswordRequirement.Number)
                    axsPasswordRequirementLength.isActivated = it.contains(PasswordRequirement.Length)
                }

                // The mismatch error is shown only once both fields have input
                binding.axsNewPasswordConfirmPassword.error =
                    if (!it.contains(PasswordRequirement.Match) && model.password.isNotBlank() && model.repeatedPassword.isNotBlank()) getString(
                        R.string.axs_password_requirement_error_not_match
                    )
                    else null
            })

        model.resetPasswordEnabled.observe(viewLifecycleOwner, Observer {
            binding.axsNewPasswordConfirmBtn.isEnabled = it
        })

        // While loading, the progress view takes the confirm button's place. Once loading ends
        // with data, both fields are cleared whatever the outcome.
        model.loader.observeLater(viewLifecycleOwner) {
            binding.axsNewPasswordProgress.makeVisibleOrInvisible(it.isLoading)
            binding.axsNewPasswordConfirmBtn.makeVisibleOrInvisible(!it.isLoading)

            val data = it.data
            if (!it.isLoading && data != null) {
                with(binding) {
                    axsNewPasswordPassword.editText?.clearText()
                    axsNewPasswordConfirmPassword.editText?.clearText()
                    // On success the banner shows a bold header and a message. processAuthResult
                    // runs only when the banner auto-hides, so the next auth step waits until the
                    // message has been shown. A result that is neither completed nor an error
                    // shows no banner.
                    if (data.requirementCompleted) {
                        binding.axsNewPasswordBanner.reset()
                            .message(AXSBanner.Type.Success,
                                SpannableBuilder.buildSpannable(
                                    requireContext(),
                                    listOf(
                                        SpannableBuilder.SpanData(
                                            context?.getString(com.belrelia.sdk.ui.R.string.axs_auth_notification_success_header),
                                            fontRes = com.belrelia.sdk.ui.R.font.axs_sdk_font_bold
                                        ),
                                        SpannableBuilder.SpanData(
                                            context?.getString(com.belrelia.sdk.ui.R.string.axs_auth_notification_password_updated_message)
                                        )
                                    )
                                )
                            )
                            .autoHide(onHideListener = { model.processAuthResult(data.result) })
                            .show()
                    } else if (data.result.status == AuthFlow.Status.Error) {
                        showAuthError(data.result.error)
                    }
                }
            }
        }
    }

    /**
     * Base handling runs first. A missing or blank message shows a warning with a generic close
     * string. Otherwise the error's own text is shown; the non-null assertion is reached only
     * after the blank check has failed, so the message is present.
     */
    override fun showAuthError(error: AXSSignInError?) {
        super.showAuthError(error)
        binding.axsNewPasswordBanner.reset()
            .autoHide()
            .also { builder ->
                if (error?.message.isNullOrBlank()) builder.message(AXSBanner.Type.Warning, R.string.axs_app_unknown_error_action_close)
                else builder.message(AXSBanner.Type.Error, error?.message!!)
            }
            .show()
    }

    override fun onHomePressed(): Boolean =
        onBackPressed()

    /**
     * Back always navigates to the start of the auth flow and returns true. Home reuses this
     * through onHomePressed.
     */
    override fun onBackPressed(): Boolean {
        navigateBackToAuthStart()
        return true
    }
}
