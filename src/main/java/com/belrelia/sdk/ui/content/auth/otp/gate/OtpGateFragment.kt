/*
 * Acts as a full-screen gate in front of the OTP screen for a protected action. It shows only the
 * loader's progress while the view model is loading and reacts to the view model's state. On
 * either navigation state it first calls waitForVerification, then opens the OTP screen with the
 * args' type and the state's token. When a verification result arrives, it publishes the cookie
 * under RESULT_REQUEST_KEY and pops itself. A cookie returned from the phone-number screen goes
 * back into the view model through applyOtpCookie, which keeps the loop going until a result state
 * appears.
 */
package com.belrelia.sdk.ui.content.auth.otp.gate

import android.os.Bundle
import android.view.View
import androidx.core.os.bundleOf
import androidx.fragment.app.setFragmentResult
import androidx.fragment.app.setFragmentResultListener
import androidx.navigation.fragment.navArgs
import com.belrelia.sdk.ui.R
import com.belrelia.sdk.ui.base.template.BaseFragment
import com.belrelia.sdk.ui.base.utils.getNavController
import com.belrelia.sdk.ui.base.utils.ext.makeGone
import com.belrelia.sdk.ui.base.utils.ext.makeVisibleOrGone
import com.belrelia.sdk.ui.databinding.AxsAuthTemplateEntryFragmentBinding
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf

class OtpGateFragment : BaseFragment<AxsAuthTemplateEntryFragmentBinding>() {

    companion object {
        /**
         * The key a caller listens on to get the outcome; the result bundle holds the cookie under
         * RESULT_COOKIE_KEY.
         */
        const val RESULT_REQUEST_KEY = "com.belrelia.sdk.auth.otp.protected_action"
        const val RESULT_COOKIE_KEY = "com.belrelia.sdk.auth.otp.protected_action.cookie"
    }

    init {
        configureFragment {
            layout = R.layout.axs_auth_template_entry_fragment
            botBarVisible = false
            toolbarVisible = false

        }
    }

    private val args by navArgs<OtpGateFragmentArgs>()
    /**
     * The args' allowPhoneEditing is passed as the view model's Koin parameter, so the args are
     * read when the model is first used.
     */
    private val model by viewModel<OtpGateViewModel> { parametersOf(args.allowPhoneEditing) }

    override fun bind(view: View): AxsAuthTemplateEntryFragmentBinding =
        AxsAuthTemplateEntryFragmentBinding.bind(view)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The loader's error group is hidden here and never shown again, so only its progress
        // indicator reacts to the model.
        binding.axsAuthEntryLoader.axsLoadableScreenErrorGroup.makeGone()
        model.isLoading.observe(viewLifecycleOwner) {
            binding.axsAuthEntryLoader.axsLoadableScreenProgress.makeVisibleOrGone(it)
        }
        model.state.observe(viewLifecycleOwner) { state ->
            when {
                state is OtpGateViewModel.State.GoToPhoneVerification -> {
                    // The view model is switched to waiting before the gate leaves, in this branch
                    // and the next one.
                    model.waitForVerification()
                    val nav = getNavController()
                    nav.navigate(
                        OtpGateFragmentDirections.actionAxsOtpGateToOtp(
                            token = state.token,
                            loginHash = null,
                            type = args.type,
                            phoneNumber = state.phoneNumber
                        )
                    )
                }

                // No phoneNumber is passed here, so it defaults to null, and the OTP screen gets
                // allowPhoneEditing = true instead.
                state is OtpGateViewModel.State.GoToPhoneChange -> {
                    model.waitForVerification()
                    val nav = getNavController()
                    nav.navigate(
                        OtpGateFragmentDirections.actionAxsOtpGateToOtp(
                            token = state.token,
                            loginHash = null,
                            allowPhoneEditing = true,
                            type = args.type
                        )
                    )
                }

                state is OtpGateViewModel.State.VerificationResultReceived -> {
                    // The result is set before navigateUp, so the fragment manager holds it for
                    // the listener on RESULT_REQUEST_KEY until that screen is started.
                    setFragmentResult(
                        RESULT_REQUEST_KEY,
                        bundleOf(RESULT_COOKIE_KEY to state.cookie)
                    )
                    navigateUp()
                }
            }
        }
        // Receives the cookie produced after the phone number has been changed
        setFragmentResultListener("com.belrelia.sdk.auth.otp.phoneNumber") { _, data ->
            val cookie = data.getString("com.belrelia.sdk.auth.otp.phone_number.cookie")
            // The cookie is null when the result bundle lacks the key, and it is passed on as it
            // is.
            model.applyOtpCookie(cookie)
        }
    }

}
