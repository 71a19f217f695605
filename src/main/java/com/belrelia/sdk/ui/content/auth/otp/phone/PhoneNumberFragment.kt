/*
 * Collects a phone number and an OTP delivery mode (text message or voice call), asks its view
 * model to send the code, and then opens the verification screen. Country-picker events feed the
 * number and country into the model. The model's state LiveData and the base class's resend state
 * then redraw the text, the buttons and the banner. When the base class reports a sent code,
 * onCodeSent navigates on with the response data. The verification screen's result comes back
 * through a fragment-result listener, which forwards it to this screen's caller under this
 * screen's own keys and pops the screen.
 */
package com.belrelia.sdk.ui.content.auth.otp.phone

import android.os.Bundle
import android.view.View
import androidx.core.os.bundleOf
import androidx.fragment.app.setFragmentResult
import androidx.fragment.app.setFragmentResultListener
import androidx.navigation.fragment.navArgs
import com.belrelia.sdk.models.AXSAccessToken
import com.belrelia.sdk.models.AXSOtpMode.TextMessage
import com.belrelia.sdk.models.AXSOtpMode.VoiceCall
import com.belrelia.sdk.ui.R
import com.belrelia.sdk.ui.base.utils.getNavController
import com.belrelia.sdk.ui.base.utils.ext.makeVisibleOrGone
import com.belrelia.sdk.ui.base.utils.ext.makeVisibleOrInvisible
import com.belrelia.sdk.ui.content.auth.otp.OtpBaseFragment
import com.belrelia.sdk.ui.content.auth.otp.OtpBaseViewModel
import com.belrelia.sdk.ui.content.auth.otp.verification.PhoneNumberOptions
import com.belrelia.sdk.ui.databinding.AxsOtpPhoneNumberBinding
import com.belrelia.sdk.ui.template.AXSBanner
import com.belrelia.sdk.usecases.base.UseCase
import com.belrelia.sdk.usecases.user.auth.otp.RequestOtp
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf

class PhoneNumberFragment :
    OtpBaseFragment<PhoneNumberViewModel, AxsOtpPhoneNumberBinding>() {

    private val args: PhoneNumberFragmentArgs by navArgs()

    /**
     * Koin's parametersOf is positional, so the order of these four arguments must match the order
     * the view model's definition reads them in.
     */
    override val model: PhoneNumberViewModel by viewModel {
        parametersOf(
            args.token,
            args.loginHash,
            args.allowPhoneEditing,
            args.phoneNumber
        )
    }

    init {
        configureFragment {
            // This layout is the one whose root bind() wraps as AxsOtpPhoneNumberBinding.
            setLayout(R.layout.axs_otp_phone_number)
            setHomeIcon(R.drawable.axs_ic_toolbar_close)
            setToolbarVisible(true)
            setBotBarVisible(false)
        }
    }

    override fun bind(root: View) = AxsOtpPhoneNumberBinding.bind(root)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The picker listeners and the first saveCountry run before the observers attach, so the
        // first state render already follows that save.
        setUpButtonsAndCountryPickerInteractions()
        observePhoneNumberState()
        observeVerificationCodeResult()
    }

    private fun setUpButtonsAndCountryPickerInteractions() {
        binding.axsOtpPhoneNumberSwitchToCallBtn.setOnClickListener { model.switchOtpMode(VoiceCall) }
        binding.axsOtpPhoneNumberSwitchToSmsBtn.setOnClickListener { model.switchOtpMode(TextMessage) }
        // Both send buttons call the same sendCode; applyOtpMode decides which one is visible,
        // based on the current mode.
        binding.axsOtpPhoneNumberSendViaCallBtn.setOnClickListener { model.sendCode() }
        binding.axsOtpPhoneNumberSendViaSmsBtn.setOnClickListener { model.sendCode() }
        val countryCodePicker = binding.axsOtpCountryCodePicker
        // Set the default country to the US.
        countryCodePicker.setDefaultCountryUsingNameCode(COUNTRY_DEFAULT)
        // Register the number input so the picker can read the number entered by the user.
        countryCodePicker.registerCarrierNumberEditText(binding.axsOtpPhoneNumberInput)
        // This only reports later changes; the call at the end of this method records the starting
        // country.
        countryCodePicker.setOnCountryChangeListener {
            model.saveCountry(countryCodePicker.selectedCountryCodeAsInt)
        }
        // Only a number the picker deems valid is stored; an invalid one stores null, so a stale
        // number is not kept. Enablement is then recomputed, because it depends on the model's
        // data.
        countryCodePicker.setPhoneNumberValidityChangeListener { isValidNumber ->
            model.savePhone(if (isValidNumber) countryCodePicker.fullNumber else null)
            updateSendCodeEnability()
        }
        // Save a reference to the selected country code.
        model.saveCountry(countryCodePicker.selectedCountryCodeAsInt)
    }

    /**
     * Each state emission redraws the mode text and buttons, the input visibility, button
     * enablement and the banner. The Error-state banner does not auto-hide, unlike the one from
     * showError.
     */
    private fun observePhoneNumberState() = model.state.observe(viewLifecycleOwner) { state ->
        applyOtpMode(state)
        binding.axsOtpPhoneNumberInputGroup.makeVisibleOrGone(state.editingEnabled)
        updateSendCodeEnability()
        binding.axsOtpPhoneNumberBanner.run {
            if (state is PhoneNumberViewModel.State.Error) {
                reset()
                    .message(
                        AXSBanner.Type.Warning,
                        R.string.axs_app_unknown_error_action_close
                    )
                    .icon(R.drawable.axs_ic_close)
                    .show()
            } else hide()
        }
    }

    private fun applyOtpMode(state: PhoneNumberViewModel.State) {
        val mode = state.mode
        // Editable states ask the user to enter a number. Non-editable states put the saved number
        // into the text. Any other mode falls to null, which clears the text.
        binding.axsOtpPhoneNumberExplanation.text = when {
            mode == VoiceCall && state.editingEnabled -> getString(
                R.string.axs_otp_phone_number_description_call_editable,
            )

            mode == VoiceCall && !state.editingEnabled -> getString(
                R.string.axs_otp_phone_number_description_call_non_editable,
                state.savedNumber?.number,
            )

            mode == TextMessage && state.editingEnabled -> getString(
                R.string.axs_otp_phone_number_description_sms_editable,
            )

            mode == TextMessage && !state.editingEnabled -> getString(
                R.string.axs_otp_phone_number_description_sms_non_editable,
                state.savedNumber?.number,
            )

            else -> null
        }
        // Each mode shows the send button for itself and the switch button for the other mode.
        // Invisible keeps their layout space reserved.
        binding.axsOtpPhoneNumberSendViaCallBtn.makeVisibleOrInvisible(mode == VoiceCall)
        binding.axsOtpPhoneNumberSendViaSmsBtn.makeVisibleOrInvisible(mode == TextMessage)
        binding.axsOtpPhoneNumberSwitchToCallBtn.makeVisibleOrInvisible(mode == TextMessage)
        binding.axsOtpPhoneNumberSwitchToSmsBtn.makeVisibleOrInvisible(mode == VoiceCall)
    }

    /**
     * After the base handling, the screen moves to verification with the token, type and current
     * mode. PhoneNumberOptions is built from the number the code went to, the saved number's id,
     * loginHash, and the response's mfaToken and resend count.
     */
    override fun onCodeSent(
        data: RequestOtp.Response,
        phoneNumber: OtpBaseViewModel.PhoneNumber,
    ) {
        super.onCodeSent(data, phoneNumber)
        getNavController(this).navigate(
            PhoneNumberFragmentDirections.actionAxsPhoneNumberToVerificationCode(
                token = model.token,
                type = args.type,
                mode = model.state.value.mode,
                phoneOptions = PhoneNumberOptions(
                    phoneNumber = phoneNumber.number,
                    countryCode = phoneNumber.countryCode,
                    phoneId = model.savedNumber?.id,
                    loginHash = model.loginHash,
                    mfaToken = data.mfaToken,
                    codeResendsCount = data.resendsCount
                )
            )
        )
    }

    /**
     * The verification screen's cookie and token are repackaged under this fragment's keys, so the
     * caller only needs RESULT_REQUEST_KEY. A missing token, or one that is not an AXSAccessToken,
     * becomes null through the as? cast.
     */
    private fun observeVerificationCodeResult() {
        setFragmentResultListener("com.belrelia.sdk.auth.otp.verificationCode") { _, bundle ->
            val cookie = bundle.getString("com.belrelia.sdk.auth.otp.verificationCode.cookie")
            val accessToken = bundle.getSerializable("com.belrelia.sdk.auth.otp.verificationCode.token") as? AXSAccessToken
            setFragmentResult(
                RESULT_REQUEST_KEY,
                bundleOf(
                    RESULT_COOKIE_KEY to cookie,
                    RESULT_TOKEN_KEY to accessToken,
                ),
            )
            getNavController(fragment = this).navigateUp()
        }
    }

    /**
     * Back reports a result with a null cookie and no token entry, then navigates up itself.
     * Returning true marks the press as handled.
     */
    override fun onBackPressed(): Boolean {
        setFragmentResult(
            RESULT_REQUEST_KEY,
            bundleOf(RESULT_COOKIE_KEY to null),
        )
        getNavController(this).navigateUp()
        return true
    }

    /**
     * Sending needs resend to be Available, plus either model.dataReady or a non-editable (preset)
     * number. For example, Available with editing on and dataReady false gives disabled; the same
     * with editing off gives enabled.
     */
    private fun updateSendCodeEnability() {
        val enabled =
            model.resendState.value == OtpBaseViewModel.ResendState.Available && (model.dataReady || !model.state.value.editingEnabled)
        binding.axsOtpPhoneNumberSendViaSmsBtn.isEnabled = enabled
        binding.axsOtpPhoneNumberSendViaCallBtn.isEnabled = enabled
    }

    /**
     * While Loading, progress replaces the button group. Blocked states put timeUntilAvailable
     * into both button labels. Loading and any other state keep the current labels.
     */
    override fun applyResendState(state: OtpBaseFragment.ResendState) {
        binding.axsOtpPhoneNumberProgress.makeVisibleOrInvisible(state == OtpBaseFragment.ResendState.Loading)
        binding.axsOtpPhoneNumberButtons.makeVisibleOrInvisible(state != OtpBaseFragment.ResendState.Loading)
        updateSendCodeEnability()
        when (state) {
            OtpBaseFragment.ResendState.Available -> {
                binding.axsOtpPhoneNumberSendViaSmsBtn.text =
                    getString(R.string.axs_otp_phone_number_sms_btn)
                binding.axsOtpPhoneNumberSendViaCallBtn.text =
                    getString(R.string.axs_otp_phone_number_call_btn)
            }

            is OtpBaseFragment.ResendState.TemporaryBlocked -> {
                binding.axsOtpPhoneNumberSendViaSmsBtn.text = getString(
                    R.string.axs_otp_phone_number_sms_btn_temp_blocked_timed,
                    state.timeUntilAvailable,
                )
                binding.axsOtpPhoneNumberSendViaCallBtn.text = getString(
                    R.string.axs_otp_phone_number_call_btn_temp_blocked_timed,
                    state.timeUntilAvailable,
                )
            }

            is OtpBaseFragment.ResendState.MaxAttemptsReached -> {
                binding.axsOtpPhoneNumberSendViaSmsBtn.text = getString(
                    R.string.axs_otp_phone_number_sms_btn_max_attempts_timed,
                    state.timeUntilAvailable,
                )
                binding.axsOtpPhoneNumberSendViaCallBtn.text = getString(
                    R.string.axs_otp_phone_number_call_btn_max_attempts_timed,
                    state.timeUntilAvailable,
                )
            }

            else -> {}
        }
    }

    override fun hideError() {
        binding.axsOtpPhoneNumberBanner.hide()
    }

    /**
     * Uses the error's own message when present, otherwise the generic text. This banner hides
     * itself, unlike the Error-state banner.
     */
    override fun showError(error: UseCase.Error?) {
        binding.axsOtpPhoneNumberBanner.run {
            reset()
                .message(
                    type = AXSBanner.Type.Warning,
                    message = error?.message ?: getString(R.string.axs_app_unknown_error_action_close)
                )
                .icon(icon = R.drawable.axs_ic_close)
                .autoHide()
                .show()
        }
    }

    companion object {
        private const val COUNTRY_DEFAULT = "US"

        /**
         * The same request key carries both success and back results. A caller can tell them apart
         * by the null cookie and the missing token.
         */
        const val RESULT_REQUEST_KEY = "com.belrelia.sdk.auth.otp.phoneNumber"
        const val RESULT_COOKIE_KEY = "com.belrelia.sdk.auth.otp.phone_number.cookie"
        const val RESULT_TOKEN_KEY = "com.belrelia.sdk.auth.otp.phone_number.token"
    }
}
