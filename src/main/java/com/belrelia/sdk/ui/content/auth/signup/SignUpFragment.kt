package com.belrelia.sdk.ui.content.auth.signup

import android.os.Bundle
import android.view.View
import androidx.lifecycle.Observer
import com.belrelia.sdk.api.models.user.auth.AXSSignInError
import com.belrelia.sdk.core.utils.so
import com.belrelia.sdk.ui.R
import com.belrelia.sdk.ui.base.utils.getNavController
import com.belrelia.sdk.ui.base.utils.observeLater
import com.belrelia.sdk.ui.base.utils.ext.bind
import com.belrelia.sdk.ui.base.utils.ext.clearText
import com.belrelia.sdk.ui.base.utils.ext.hideKeyboard
import com.belrelia.sdk.ui.base.utils.ext.makeVisibleOrGone
import com.belrelia.sdk.ui.base.utils.ext.makeVisibleOrInvisible
import com.belrelia.sdk.ui.base.utils.ext.registerRequestFocusOnError
import com.belrelia.sdk.ui.base.utils.ext.setWithUrlHandling
import com.belrelia.sdk.ui.content.auth.base.PasswordRequirement
import com.belrelia.sdk.ui.content.auth.base.entrypoint.AuthEntryPointFragment
import com.belrelia.sdk.ui.databinding.AxsAuthIncludeGdprBinding
import com.belrelia.sdk.ui.databinding.AxsAuthPasswordRequirementsIncludeBinding
import com.belrelia.sdk.ui.databinding.AxsAuthSignupFragmentBinding
import com.belrelia.sdk.ui.databinding.AxsAuthSignupNamesIncludeBinding
import com.belrelia.sdk.ui.template.AXSBanner
import org.koin.androidx.viewmodel.ext.android.viewModel

/**
 * Sign-up screen. It links the view model's form fields, legal texts, password checklist and
 * request loader to the layout. It turns auth failures into a banner and sends back, home and link
 * taps to the navigation controller.
 */
class SignUpFragment : AuthEntryPointFragment<AxsAuthSignupFragmentBinding>() {

    /**
     * Koin creates the view model lazily through this delegate, so the first use of model in
     * onViewCreated creates it for this fragment.
     */
    override val model by viewModel<SignUpViewModel>()

    init {
        // The toolbar, title, bottom bar, layout and home icon settings are made in init. They are
        // therefore passed to configureFragment when the fragment is built, before any lifecycle
        // callback runs.
        configureFragment {
            setToolbarVisible(true)
            setTitle(R.string.axs_sign_up_title)
            setBotBarVisible(false)
            setLayout(R.layout.axs_auth_signup_fragment)
            setHomeIcon(R.drawable.axs_ic_toolbar_back)
        }
    }

    /**
     * Makes the generated binding for the main sign-up layout from the given view.
     */
    override fun bind(view: View) = AxsAuthSignupFragmentBinding.bind(view)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The GDPR include is bound from the same root as the main binding, so its views are found
        // inside the sign-up layout.
        val gdprBinding = AxsAuthIncludeGdprBinding.bind(binding.root)

        // region FORM VALIDATION
        model.isFormReady.observe(viewLifecycleOwner, Observer { isFormReady ->
            binding.axsSignUpBtn.isEnabled = isFormReady
        })

        val namesBinding = AxsAuthSignupNamesIncludeBinding.bind(binding.root)
        namesBinding.apply {
            // Each field's bind receives a lambda that turns the view model's error code into a
            // message. A null result means no text is shown for that code.
            model.firstName.bind(viewLifecycleOwner, axsSignUpFirstName) { error ->
                when (error) {
                    // Only the length code gets a message. Any other code maps to null, so no text
                    // is shown.
                    SignUpViewModel.ERROR_MAX_LENGTH_CHAR_INPUT_ERROR -> getString(R.string.axs_sign_up_character_limit)
                    else -> null
                }
            }

            model.lastName.bind(viewLifecycleOwner, axsSignUpLastName) { error ->
                when (error) {
                    SignUpViewModel.ERROR_MAX_LENGTH_CHAR_INPUT_ERROR -> getString(R.string.axs_sign_up_character_limit)
                    else -> null
                }
            }
        }

        // The two WARNING codes are mapped like the ERROR codes. Each gets its own domain message
        // under the email field.
        model.email.bind(viewLifecycleOwner, binding.axsSignUpEmail, false) { error ->
            when (error) {
                // Each email code has its own message. Any other code shows nothing.
                SignUpViewModel.ERROR_EMAIL_INVALID_BOUNDS -> getString(R.string.axs_sign_up_error_email_wrong_bounds)
                SignUpViewModel.ERROR_EMAIL_CONSECUTIVE_SPECIAL_CHARACTERS -> getString(R.string.axs_sign_up_error_email_consecutive_symbols)
                SignUpViewModel.ERROR_EMAIL_INVALID_FORMAT -> getString(R.string.axs_sign_up_error_email_wrong_format)
                SignUpViewModel.WARNING_EMAIL_INVALID_DOMAIN -> getString(R.string.axs_sign_up_error_email_wrong_domain)
                SignUpViewModel.WARNING_EMAIL_INVALID_TOP_LEVEL_DOMAIN -> getString(R.string.axs_sign_up_error_email_wrong_domain_top_level)
                else -> null
            }
        }


        model.password.bind(viewLifecycleOwner, binding.axsSignUpPassword) { error ->
            when (error) {
                // Only the invalid-password code shows the password message. The requirement
                // checklist below gives the details.
                SignUpViewModel.ERROR_INVALID_PASSWORD_ERROR -> getString(R.string.axs_sign_up_password_error)
                else -> null
            }
        }

        // Request focus on first field with error
        model.inputForm.registerRequestFocusOnError(
            this,
            listOf(
                namesBinding.axsSignUpFirstName,
                namesBinding.axsSignUpLastName,
                binding.axsSignUpEmail,
                binding.axsSignUpPassword
            ),
            binding.axsSignUpContent
        )
        // endregion

        // region LEGALS
        binding.axsSignUpLoader.axsLoadableScreenReloadBtn.setOnClickListener { model.reloadLegals() }

        // There are three states. While loading, only the progress bar shows. When loading is done
        // with data, the form content shows. When loading is done without data, the error group
        // with the reload button shows instead.
        model.legals.observe(viewLifecycleOwner, Observer { state ->
            binding.axsSignUpContentGroup.makeVisibleOrGone(!state.isLoading && state.data != null)
            binding.axsSignUpLoader.axsLoadableScreenErrorGroup.makeVisibleOrGone(!state.isLoading && state.data == null)
            binding.axsSignUpLoader.axsLoadableScreenProgress.makeVisibleOrGone(state.isLoading)

            // The GDPR description is rebuilt each time legals arrive. Links inside it are caught
            // and opened in the in-app web page screen instead of being handled as plain links.
            if (!state.isLoading && state.data != null) {
                // The format arguments go in this order: the model's axsUrl, then the terms URL,
                // then the privacy URL. The string resource must use placeholders in that same
                // order.
                gdprBinding.axsGdprDescription.setWithUrlHandling(
                    this@SignUpFragment,
                    getString(R.string.axs_gdpr_agreement_description, model.axsUrl, state.data!!.termsUrl, state.data!!.privacyUrl)
                ) { url -> getNavController(this@SignUpFragment).navigate(SignUpFragmentDirections.actionAxsSignUpToWebPage(url)) }
            }
        })
        // endregion

        // region PASSWORD REQUIREMENTS
        AxsAuthPasswordRequirementsIncludeBinding.bind(binding.root).let { requirementsBinding ->
            model.passedRequirements.observe(viewLifecycleOwner, Observer { passedRequirements ->
                requirementsBinding.axsPasswordRequirementUppercase.isActivated = passedRequirements.contains(PasswordRequirement.Uppercase)
                // Each checklist row is activated only when its requirement is in the passed set.
                // For example, a set holding only Lowercase activates just the lowercase row and
                // leaves the other three off.
                requirementsBinding.axsPasswordRequirementLowercase.isActivated = passedRequirements.contains(PasswordRequirement.Lowercase)
                requirementsBinding.axsPasswordRequirementNumber.isActivated = passedRequirements.contains(PasswordRequirement.Number)
                requirementsBinding.axsPasswordRequirementLength.isActivated = passedRequirements.contains(PasswordRequirement.Length)
            })
        }
        // endregion

        // region SIGN UP LOADER
        model.loader.observeLater(viewLifecycleOwner) { state ->
            binding.axsSignUpTouchBlocker.makeVisibleOrGone(state.isLoading)
            // While a sign-up request runs, the touch blocker covers the screen, the progress bar
            // shows and the button is made invisible rather than gone. When the request ends, this
            // is reversed.
            binding.axsSignUpProgress.makeVisibleOrInvisible(state.isLoading)
            binding.axsSignUpBtn.makeVisibleOrInvisible(!state.isLoading)

            // A result is handed to processAuthResult only when loading has finished and data is
            // present. A state that is still loading or has no data goes no further.
            if (!state.isLoading && state.data != null) {
                model.processAuthResult(state.data!!)
            }
        }
        // endregion

        // region UI
        // Hide the keyboard when the content is touched
        binding.axsSignUpContent.setOnTouchListener { touchedView, _ ->
            touchedView.hideKeyboard()
            // Returning false leaves the touch unconsumed, so the content still gets the event
            // after the keyboard is hidden.
            false
        }

        // Different legal warnings
        binding.axsSignUpTermsContainer.makeVisibleOrGone(!model.needAskForGdpr)
        // Exactly one legal container is visible. Plain terms are shown when needAskForGdpr is
        // false, and the GDPR block is shown when it is true.
        binding.axsSignUpGdprContainer.makeVisibleOrGone(model.needAskForGdpr)

        // Different according checkboxes
        binding.axsSignUpTermsCheckbox.setOnCheckedChangeListener { _, isChecked -> model.personalDataProcessingAccepted.value = isChecked }
        // Each checkbox writes its state straight into its own view model value. Form readiness is
        // then worked out in the view model from these values.
        gdprBinding.axsGdprAcceptedCheckbox.setOnCheckedChangeListener { _, isChecked -> model.gdprAccepted.value = isChecked }

        // requireNotNull throws if the legals data is not loaded at tap time. Loaded legals are a
        // precondition for these two links.
        binding.axsSignUpTermsConditions.setOnClickListener {
            getNavController(this).navigate(SignUpFragmentDirections.actionAxsSignUpToWebPage(
                requireNotNull(model.legals.data).termsUrl,
                getString(R.string.axs_sign_up_terms_conditions)
            ))
        }

        binding.axsSignUpPrivacyPolicy.setOnClickListener {
            getNavController(this).navigate(SignUpFragmentDirections.actionAxsSignUpToWebPage(
                requireNotNull(model.legals.data).privacyUrl,
                getString(R.string.axs_sign_up_privacy_policy)
            ))
        }

        // Sign up
        binding.axsSignUpBtn.setOnClickListener {
            // signUp only starts the request. Its result comes back later through the loader
            // observer above.
            model.signUp()
            it?.hideKeyboard()
        }

        // Sign in
        binding.axsSignUpSignIn.setOnClickListener {
            // Moves to the sign-in screen through its navigation action.
            getNavController(this).navigate(SignUpFragmentDirections.actionAxsSignUpToSignIn())
        }
        // endregion
    }

    override fun onResume() {
        super.onResume()

        // The account is reloaded on every resume, not only the first time the fragment is shown.
        model.reloadAccount()
    }

    override fun showAuthError(error: AXSSignInError?) {
        super.showAuthError(error)

        // Every auth error clears the password field first, whatever banner follows.
        binding.axsSignUpPassword.editText?.clearText()

        // The branches are checked in order. invalidCredentials shows the "account already exists"
        // Error banner, which hides itself. distilBlocked shows the dedicated banner. Any other
        // error shows its own message, or the retry text when the message is null, as a Warning
        // that stays until closed.
        if (error?.invalidCredentials == true) {
            showError(getString(R.string.axs_sign_up_error_account_already_exist), AXSBanner.Type.Error, true)
        } else if (error?.distilBlocked == true) {
            showDistilError(binding.axsSignUpBanner)
        } else {
            if (error?.message != null) {
                showError(requireNotNull(error.message), AXSBanner.Type.Warning, false)
            } else {
                showError(getString(R.string.axs_app_unknown_error_action_retry), AXSBanner.Type.Warning, false)
            }
        }
    }

    /**
     * With draggable true the banner is set to auto-hide. Otherwise it gets a close icon so the
     * user dismisses it.
     */
    private fun showError(message: String, errorType: AXSBanner.Type, draggable: Boolean) {
        binding.axsSignUpBanner.apply {
            if (draggable) {
                autoHide()
            } else {
                icon(R.drawable.axs_ic_toolbar_close)
            }

            message(errorType, message).show()
        }
    }

    /**
     * The toolbar home button behaves exactly like the back button.
     */
    override fun onHomePressed() = onBackPressed()

    override fun onBackPressed(): Boolean {
        // The || short-circuits. When navigateUp reports that it navigated, finishAuthFlow is not
        // called. Otherwise the auth flow is finished.
        val navigated = getNavController(this@SignUpFragment).navigateUp(R.id.axs_sign_in_fragment, false, false)

        return navigated
                || finishAuthFlow().so(true)
    }
}
