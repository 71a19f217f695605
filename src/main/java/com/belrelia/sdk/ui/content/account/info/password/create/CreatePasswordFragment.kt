/*
 * Lets a user set a password for an account by pushing each keystroke of the two password fields
 * into CreatePasswordViewModel and drawing its LiveData back onto the form. The view model holds
 * all the state. isFormReady turns the save button on or off, passedRequirements drives the
 * checklist and the mismatch error, and createState reports the save request. After a successful
 * save, onAccountCreated sets pendingFbDisconnect on the shared auth model and navigates back to
 * account info.
 */
package com.belrelia.sdk.ui.content.account.info.password.create

import android.os.Bundle
import android.view.View
import com.belrelia.sdk.ui.R
import com.belrelia.sdk.ui.base.template.BaseFragment
import com.belrelia.sdk.ui.base.utils.navController
import com.belrelia.sdk.ui.base.utils.observeLater
import com.belrelia.sdk.ui.base.utils.ext.addOnTextChangedListener
import com.belrelia.sdk.ui.base.utils.ext.clearText
import com.belrelia.sdk.ui.base.utils.ext.hideKeyboard
import com.belrelia.sdk.ui.base.utils.ext.makeVisibleOrInvisible
import com.belrelia.sdk.ui.base.utils.ext.setText
import com.belrelia.sdk.ui.content.auth.SharedAuthViewModel
import com.belrelia.sdk.ui.content.auth.base.PasswordRequirement
import com.belrelia.sdk.ui.databinding.AxsAccountInfoCreatePasswordFragmentBinding
import com.belrelia.sdk.ui.databinding.AxsAuthPasswordRequirementsIncludeBinding
import com.belrelia.sdk.ui.template.AXSBanner
import org.koin.androidx.viewmodel.ext.android.sharedViewModel
import org.koin.androidx.viewmodel.ext.android.viewModel

/**
 * Open so that subclasses can override onAccountCreated and reuse the protected loading and error
 * helpers.
 */
open class CreatePasswordFragment : BaseFragment<AxsAccountInfoCreatePasswordFragmentBinding>() {

    protected val createPasswordModel: CreatePasswordViewModel by viewModel()
    /**
     * Obtained through Koin's sharedViewModel, so this instance is shared with other fragments of
     * the host activity, and they see the flag set in onAccountCreated.
     */
    private val authModel: SharedAuthViewModel by sharedViewModel()

    init {
        configureFragment {
            layout = R.layout.axs_account_info_create_password_fragment
            title = R.string.axs_create_password_title
            homeIcon = R.drawable.axs_ic_toolbar_back
            botBarVisible = false
        }
    }

    override fun bind(view: View) = AxsAccountInfoCreatePasswordFragmentBinding.bind(view)


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Inject user email
        binding.axsCreatePasswordEmail.setText(createPasswordModel.user.email)
        // Bind inputs
        binding.axsCreatePasswordPassword.editText?.addOnTextChangedListener { createPasswordModel.newPassword = it }
        binding.axsCreatePasswordRepeat.editText?.addOnTextChangedListener { createPasswordModel.repeatPassword = it }
        // Observe whether all the form data is provided
        createPasswordModel.isFormReady.observe(viewLifecycleOwner) {
            binding.axsCreatePasswordSaveBtn.isEnabled = it
        }
        // Create state
        createPasswordModel.createState.observeLater(viewLifecycleOwner) {
            // Apply loading state
            applyLoadingState(it.isLoading)
            // Apply error
            val error = if (!it.isLoading && it.data is CreatePasswordViewModel.Result.Error) {
                getString(R.string.axs_app_unknown_error_action_retry)
            } else null
            // Runs on every emission, so a null error (while loading, or for any result that is
            // not an error) hides a banner left by an earlier failure.
            applyErrorState(error)
            // Leave the page once the password is created
            if (!it.isLoading && it.data is CreatePasswordViewModel.Result.Success) {
                onAccountCreated()
            }
        }
        // Apply password requirements status
        val passwordRequirementsBinding = AxsAuthPasswordRequirementsIncludeBinding.bind(binding.root)
        // The checklist views come from an included layout, so they are bound from the fragment's
        // root view rather than read from the main binding.
        createPasswordModel.passedRequirements.observe(viewLifecycleOwner) { passedRequirements ->
            passwordRequirementsBinding.axsPasswordRequirementUppercase.isActivated =
                passedRequirements.contains(PasswordRequirement.Uppercase)
            passwordRequirementsBinding.axsPasswordRequirementLowercase.isActivated =
                passedRequirements.contains(PasswordRequirement.Lowercase)
            passwordRequirementsBinding.axsPasswordRequirementNumber.isActivated =
                passedRequirements.contains(PasswordRequirement.Number)
            passwordRequirementsBinding.axsPasswordRequirementLength.isActivated =
                passedRequirements.contains(PasswordRequirement.Length)
            // Show error if passwords do not match
            var showActualMatchError = !passedRequirements.contains(PasswordRequirement.Match)
                    && createPasswordModel.newPassword.isNotBlank()
                    && createPasswordModel.repeatPassword.isNotBlank()
            // The mismatch error waits until both fields hold non-blank text; for example,
            // newPassword "Abc1" with an empty repeat field shows no error even though Match is
            // missing.
            binding.axsCreatePasswordRepeat.error = if (showActualMatchError) {
                getString(R.string.axs_password_requirement_error_not_match)
            } else null
        }
        // Save
        binding.axsCreatePasswordSaveBtn.setOnClickListener {
            // Not guarded here: the button is usable only while isFormReady last emitted true, and
            // it is hidden while a save is loading.
            createPasswordModel.save()
        }

    }

    /**
     * The progress indicator and the save button always take opposite visibility, so the button
     * cannot be pressed again during a save.
     */
    protected fun applyLoadingState(isLoading: Boolean) {
        binding.axsCreatePasswordSaveProgress.makeVisibleOrInvisible(isLoading)
        binding.axsCreatePasswordSaveBtn.makeVisibleOrInvisible(!isLoading)
    }

    /**
     * A non-null message clears both password fields and shows an auto-hiding error banner; null
     * only hides the banner.
     */
    protected fun applyErrorState(errorMessage: String?) {
        if (errorMessage != null) {
            // Clear inputs
            binding.axsCreatePasswordPassword.editText?.clearText()
            binding.axsCreatePasswordRepeat.editText?.clearText()
            // Apply message
            binding.axsCreatePasswordBanner
                .message(AXSBanner.Type.Error, errorMessage)
                .autoHide()
                .show()
        } else {
            binding.axsCreatePasswordBanner.hide()
        }
    }

    /**
     * The flag is set before navigating, so it is already in place when account info is shown;
     * subclasses can override this to leave the screen differently.
     */
    protected open fun onAccountCreated() {
        authModel.pendingFbDisconnect = true
        navController.navigate(
            CreatePasswordFragmentDirections.actionAxsCreatePasswordBackToAccountInfo()
        )
    }

    /**
     * Uses a safe call because the fragment's view may already be gone when navigating up.
     */
    override fun navigateUp() {
        view?.hideKeyboard()
        super.navigateUp()
    }

}
