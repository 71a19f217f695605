/*
 * Screen where the user enters a new password twice and submits it through
 * ChangePasswordViewModel. Each edit in the two fields is pushed into the model's newPassword and
 * repeatPassword. The model's isFormReady, passedRequirements and changeState then drive the save
 * button, the requirement indicators, the mismatch error and the loading, error and success
 * display. Tapping save calls model.save(), and a finished Success result navigates back to
 * account info.
 */
package com.belrelia.sdk.ui.content.account.info.password.change

import android.os.Bundle
import android.view.View
import com.belrelia.sdk.core.utils.so
import com.belrelia.sdk.ui.base.template.BaseFragment
import com.belrelia.sdk.ui.base.utils.getNavController
import com.belrelia.sdk.ui.base.utils.ext.addOnTextChangedListener
import com.belrelia.sdk.ui.base.utils.ext.clearText
import com.belrelia.sdk.ui.base.utils.ext.hideKeyboard
import com.belrelia.sdk.ui.base.utils.ext.makeVisibleOrInvisible
import com.belrelia.sdk.ui.base.utils.observeLater
import com.belrelia.sdk.ui.content.auth.base.PasswordRequirement
import com.belrelia.sdk.ui.databinding.AxsAccountInfoChangePasswordFragmentBinding
import com.belrelia.sdk.ui.databinding.AxsAuthPasswordRequirementsIncludeBinding
import com.belrelia.sdk.ui.template.AXSBanner
import org.koin.androidx.viewmodel.ext.android.viewModel

internal class ChangePasswordFragment : BaseFragment<AxsAccountInfoChangePasswordFragmentBinding>() {

    private val model: ChangePasswordViewModel by viewModel()

    /**
     * Sets the layout, title, back icon and hidden bottom bar at construction, before any view
     * exists.
     */
    init {
        configureFragment {
            setLayout(com.belrelia.sdk.ui.R.layout.axs_account_info_change_password_fragment)
            setTitle(com.belrelia.sdk.ui.R.string.axs_change_password_title)
            setHomeIcon(com.belrelia.sdk.ui.R.drawable.axs_ic_toolbar_back)
            setBotBarVisible(false)
        }
    }

    override fun bind(view: View): AxsAccountInfoChangePasswordFragmentBinding =
        AxsAccountInfoChangePasswordFragmentBinding.bind(view)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // hide keyboard when background touch
        binding.axsChangePasswordContent.setOnTouchListener { _, _ ->
            activity?.hideKeyboard() so false // allow others to consume touch event
        }

        // Every keystroke reaches the model, so passedRequirements and isFormReady are recomputed
        // as the user types rather than on submit.
        binding.axsChangePasswordNew.editText?.addOnTextChangedListener {
            model.newPassword = it
        }

        binding.axsChangePasswordRepeat.editText?.addOnTextChangedListener {
            model.repeatPassword = it
        }

        // The save button stays disabled until the model reports the form ready; the click
        // listener below does no checks of its own.
        model.isFormReady.observe(viewLifecycleOwner) { isFormReady ->
            binding.axsChangePasswordSaveBtn.isEnabled = isFormReady
        }

        model.changeState.observeLater(viewLifecycleOwner) { state ->
            applyLoadingState(isLoading = state.isLoading)
            // An error message exists only for a non-loading state whose data is Result.Error, and
            // a null message falls back to the generic retry string. Any other state, including
            // loading with stale Error data, yields null, which hides the banner.
            applyErrorState(
                errorMessage =
                    (state
                        .takeUnless { it.isLoading }
                        ?.data as? ChangePasswordViewModel.Result.Error)
                        ?.let { it.message ?: getString(com.belrelia.sdk.ui.R.string.axs_app_unknown_error_action_retry) })
            // Navigation waits for loading to finish, so a Success seen while still loading does
            // not leave the screen.
            if (!state.isLoading && state.data is ChangePasswordViewModel.Result.Success) {
                onPasswordChanged()
            }
        }

        // The requirements indicators live in an included layout, so they are bound from the
        // fragment's root view.
        val passwordRequirementsBinding = AxsAuthPasswordRequirementsIncludeBinding.bind(binding.root)
        model.passedRequirements.observe(viewLifecycleOwner) { passedRequirements ->
            with(passwordRequirementsBinding) {
                axsPasswordRequirementUppercase.isActivated = passedRequirements.contains(PasswordRequirement.Uppercase)
                axsPasswordRequirementLowercase.isActivated = passedRequirements.contains(PasswordRequirement.Lowercase)
                axsPasswordRequirementNumber.isActivated = passedRequirements.contains(PasswordRequirement.Number)
                axsPasswordRequirementLength.isActivated = passedRequirements.contains(PasswordRequirement.Length)
            }
            // The mismatch error appears only when both fields have text and Match is absent. For
            // example, new "abc" with repeat "" shows no error, while new "abc" with repeat "abd"
            // shows it.
            binding.axsChangePasswordRepeat.error = if (
                !passedRequirements.contains(PasswordRequirement.Match) &&
                model.newPassword.isNotBlank() &&
                model.repeatPassword.isNotBlank()
            ) {
                getString(com.belrelia.sdk.ui.R.string.axs_password_requirement_error_not_match)
            } else {
                null
            }
        }

        binding.axsChangePasswordSaveBtn.setOnClickListener { model.save() }
    }

    /**
     * The progress indicator and the save button swap visibility, so the button cannot be tapped
     * again during a save.
     */
    private fun applyLoadingState(isLoading: Boolean) {
        binding.axsChangePasswordSaveProgress.makeVisibleOrInvisible(isLoading)
        binding.axsChangePasswordSaveBtn.makeVisibleOrInvisible(!isLoading)
    }

    /**
     * The keyboard is hidden before leaving so it does not stay open over the previous screen.
     */
    override fun navigateUp() {
        view?.hideKeyboard()
        super.navigateUp()
    }

    /**
     * On error both password fields are cleared before the banner is shown, so the user must type
     * the passwords again.
     */
    private fun applyErrorState(errorMessage: String?) {
        if (errorMessage != null) {
            binding.axsChangePasswordNew.editText?.clearText()
            binding.axsChangePasswordRepeat.editText?.clearText()
            binding.axsChangePasswordBanner
                .message(AXSBanner.Type.Error, errorMessage)
                .autoHide()
                .show()
        } else {
            binding.axsChangePasswordBanner.hide()
        }
    }

    private fun onPasswordChanged() {
        getNavController().navigate(
            ChangePasswordFragmentDirections
                .actionAxsChangePasswordBackToAccountInfo()
        )
    }
}
