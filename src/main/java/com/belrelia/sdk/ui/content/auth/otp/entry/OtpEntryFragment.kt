/*
 * Hosts a one-time-password login step whose view model reports loading state and results; this
 * fragment turns those results into navigation. When loading ends, an unauthorized state goes back
 * to the auth start, a received result goes back into the model, and a request for phone
 * verification makes the model wait and opens the phone number step. That step's outcome comes
 * back through a fragment result, which either applies the verified status or returns to the auth
 * start.
 */
package com.belrelia.sdk.ui.content.auth.otp.entry

import android.os.Bundle
import android.view.View
import androidx.fragment.app.setFragmentResultListener
import androidx.navigation.fragment.navArgs
import com.belrelia.sdk.api.models.user.auth.AXSTempToken
import com.belrelia.sdk.models.AXSAccessToken
import com.belrelia.sdk.models.AXSOtpType
import com.belrelia.sdk.ui.R
import com.belrelia.sdk.ui.base.utils.ext.makeGone
import com.belrelia.sdk.ui.base.utils.ext.makeVisibleOrGone
import com.belrelia.sdk.ui.base.utils.getNavController
import com.belrelia.sdk.ui.content.auth.base.AuthStepFragment
import com.belrelia.sdk.ui.databinding.AxsAuthTemplateEntryFragmentBinding
import org.koin.androidx.viewmodel.ext.android.viewModel

class OtpEntryFragment : AuthStepFragment<AxsAuthTemplateEntryFragmentBinding>() {

    /**
     * Optional phone number passed in by navigation and forwarded unchanged to the phone number
     * step.
     */
    private val args: OtpEntryFragmentArgs by navArgs()
    /**
     * Returns the same lazily created instance as model, so the base class and this fragment work
     * with one view model.
     */
    override fun getAuthStepViewModel(): OtpEntryViewModel = model
    private val model: OtpEntryViewModel by viewModel()

    init {
        configureFragment {
            layout = R.layout.axs_auth_template_entry_fragment
            botBarVisible = false
            toolbarVisible = false
        }
    }

    override fun bind(view: View): AxsAuthTemplateEntryFragmentBinding {
        return AxsAuthTemplateEntryFragmentBinding.bind(view)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Only progress is shown by this fragment; the error group is hidden once here and never
        // shown again.
        binding.axsAuthEntryLoader.axsLoadableScreenErrorGroup.makeGone()
        model.loader.observe(viewLifecycleOwner) { state ->
            binding.axsAuthEntryLoader.axsLoadableScreenProgress.makeVisibleOrGone(state.isLoading)
            // Results are acted on only after loading finishes; while loading, only the spinner
            // changes.
            if (!state.isLoading) {
                when (state.data) {
                    OtpEntryViewModel.State.Unauthorized -> navigateBackToAuthStart()
                    is OtpEntryViewModel.State.VerificationResultReceived ->
                        model.processAuthResult(state.data.result)
                    is OtpEntryViewModel.State.GoToPhoneVerification -> {
                        // The model is told to wait before leaving, because the outcome arrives
                        // later through the fragment result listener below.
                        model.waitForVerification()
                        // The token's subtype picks the argument: an AccessToken fills the first
                        // slot and leaves the second null, a LoginHash does the reverse, and any
                        // other subtype leaves both null.
                        getNavController().navigate(
                            OtpEntryFragmentDirections.actionOtpEntryToEnterPhoneNumber(
                                state.data.token.let {
                                    (it as? AXSTempToken.AccessToken)?.token
                                },
                                state.data.token.let {
                                    (it as? AXSTempToken.LoginHash)?.loginHash
                                },
                                AXSOtpType.AuthAction,
                                phoneNumber = args.phoneNumber,
                            )
                        )
                    }
                    else -> {}
                }
            }
        }
        // Result of the phone number verification step: a cookie means the phone was verified
        setFragmentResultListener("com.belrelia.sdk.auth.otp.phoneNumber") { _, bundle ->
            val success = bundle.getString("com.belrelia.sdk.auth.otp.phone_number.cookie") != null
            // The single-argument getSerializable is deprecated from API 33, but it still works.
            @Suppress("DEPRECATION")
            val token = bundle.getSerializable("com.belrelia.sdk.auth.otp.phone_number.token") as? AXSAccessToken
            // Success depends only on the cookie, so a verified result without a usable token
            // still calls applyVerifiedStatus, with null.
            if (success) {
                model.applyVerifiedStatus(token)
            } else {
                navigateBackToAuthStart()
            }
        }
    }
}
