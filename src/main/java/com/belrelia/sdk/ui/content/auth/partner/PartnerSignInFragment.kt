/*
 * Shows a full-screen partner sign-in step with no bottom bar and a close icon, getting the shared
 * AuthFlow through a Koin-injected view model. The button, the toolbar home icon and the back key
 * all lead to onBackPressed. It first drops the CorrectEmail requirement from the flow and then
 * finishes the whole auth flow.
 */
package com.belrelia.sdk.ui.content.auth.partner

import android.os.Bundle
import android.view.View
import com.belrelia.sdk.api.models.user.auth.AXSAuthRequirement
import com.belrelia.sdk.core.utils.so
import com.belrelia.sdk.ui.R
import com.belrelia.sdk.ui.content.auth.base.AuthStepFragment
import com.belrelia.sdk.ui.databinding.AxsAuthPartnerSignInFragmentBinding
import org.koin.androidx.viewmodel.ext.android.viewModel

internal class PartnerSignInFragment : AuthStepFragment<AxsAuthPartnerSignInFragmentBinding>() {

    override fun getAuthStepViewModel() = model
    private val model: PartnerSignInViewModel by viewModel()

    init {
        configureFragment {
            botBarVisible = false
            layout = R.layout.axs_auth_partner_sign_in_fragment
            homeIcon = R.drawable.axs_ic_toolbar_close
        }
    }

    override fun bind(view: View) = AxsAuthPartnerSignInFragmentBinding.bind(view)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The button does not move to a new step; it leaves through the same exit as the back key.
        binding.axsPartnerSignInBtn.setOnClickListener { onBackPressed() }
    }

    /**
     * Makes the close icon behave exactly like back, so both routes strip the requirement before
     * finishing.
     */
    override fun onHomePressed() = onBackPressed()

    override fun onBackPressed() = run {
        // Removing the requirement before finishAuthFlow means the flow no longer lists
        // CorrectEmail by the time it finishes.
        model.authFlow.removeRequirement(AXSAuthRequirement.CorrectEmail)
        // The run block's result is passed to so with true, which is what onBackPressed returns.
        finishAuthFlow()
    }.so(true)
}
