/*
 * Runs the GDPR agreement step of sign-up. It sends checkbox changes and sign-up taps to the view
 * model, then draws two observed states. The legal-data state chooses between the content, an
 * error view with a retry button and a progress view. Once that data arrives, it fills the
 * description with links that each open a web page. The loader state blocks touches during sign-up
 * and passes a finished result to processAuthResult, and failures also show a warning banner.
 */
package com.belrelia.sdk.ui.content.auth.signup.gdpr

import android.os.Bundle
import android.view.View
import androidx.lifecycle.Observer
import com.belrelia.sdk.api.models.user.auth.AXSSignInError
import com.belrelia.sdk.models.AXSLegalData
import com.belrelia.sdk.ui.R
import com.belrelia.sdk.ui.base.utils.LoadableLiveDataState
import com.belrelia.sdk.ui.base.utils.ext.makeVisibleOrGone
import com.belrelia.sdk.ui.base.utils.ext.makeVisibleOrInvisible
import com.belrelia.sdk.ui.base.utils.ext.setWithUrlHandling
import com.belrelia.sdk.ui.base.utils.getNavController
import com.belrelia.sdk.ui.base.utils.observeLater
import com.belrelia.sdk.ui.content.auth.base.AuthStepFragment
import com.belrelia.sdk.ui.databinding.AxsAuthGdprAgreementFragmentBinding
import com.belrelia.sdk.ui.databinding.AxsAuthIncludeGdprBinding
import com.belrelia.sdk.ui.template.AXSBanner
import org.koin.androidx.viewmodel.ext.android.viewModel

internal class GDPRAgreementFragment : AuthStepFragment<AxsAuthGdprAgreementFragmentBinding>() {

    /**
     * Layout, title and the hidden bottom bar are set in init, so they are in place as soon as the
     * fragment is built.
     */
    init {
        configureFragment {
            layout = R.layout.axs_auth_gdpr_agreement_fragment
            title = R.string.axs_gdpr_agreement_title
            botBarVisible = false
        }
    }

    val model: GDPRAgreementViewModel by viewModel()
    override fun getAuthStepViewModel(): GDPRAgreementViewModel = model


    override fun bind(view: View): AxsAuthGdprAgreementFragmentBinding {
        return AxsAuthGdprAgreementFragmentBinding.bind(view)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The GDPR checkbox and description come from an included layout under the same root
        val gdprBinding = AxsAuthIncludeGdprBinding.bind(binding.root)

        binding.axsGdprAgreementSignUpBtn.setOnClickListener { model.signUp() }
        // Every toggle writes straight into gdprAccepted, so the view model always holds the box's
        // current state.
        gdprBinding.axsGdprAcceptedCheckbox.setOnCheckedChangeListener { _, isChecked ->
            model.gdprAccepted.value = isChecked
        }

        binding.axsGdprAgreementLoader.axsLoadableScreenReloadBtn.setOnClickListener {
            model.reloadLegals()
        }

        model.legals.observe(viewLifecycleOwner, object : Observer<LoadableLiveDataState<AXSLegalData>> {
            override fun onChanged(state: LoadableLiveDataState<AXSLegalData>) {
                // The three views are tied to the state so that exactly one shows: loading gives
                // the progress view, a finished load with data gives the content, and a finished
                // load without data gives the error group with its reload button.
                binding.axsGdprAgreementContent.makeVisibleOrGone(!state.isLoading && state.data != null)
                binding.axsGdprAgreementLoader.axsLoadableScreenErrorGroup.makeVisibleOrGone(!state.isLoading && state.data == null)
                binding.axsGdprAgreementLoader.axsLoadableScreenProgress.makeVisibleOrGone(state.isLoading)
                if (!state.isLoading && state.data != null) {
                    // The format arguments go in the order axsUrl, termsUrl, privacyUrl. Tapping
                    // any link opens the web page with that link as its url and an empty title.
                    gdprBinding.axsGdprDescription.setWithUrlHandling(
                        this@GDPRAgreementFragment,
                        getString(R.string.axs_gdpr_agreement_description, model.axsUrl, state.data!!.termsUrl, state.data!!.privacyUrl)
                    ) { link ->
                        getNavController(this@GDPRAgreementFragment).navigate(
                            GDPRAgreementFragmentDirections.actionGdprAgreementToWebPage(link)
                        )
                    }
                }
            }
        })

        model.loader.observeLater(viewLifecycleOwner) { state ->
            binding.axsGdprAgreementTouchBlocker.makeVisibleOrGone(state.isLoading)
            // The button and the progress view flip in opposite directions, so only one of them
            // shows during a sign-up request.
            binding.axsGdprAgreementSignUpBtn.makeVisibleOrInvisible(!state.isLoading)
            binding.axsGdprAgreementProgress.makeVisibleOrInvisible(state.isLoading)
            // Only a finished load that carries data reaches processAuthResult. A finished load
            // with null data just restores the controls.
            if (!state.isLoading && state.data != null) {
                model.processAuthResult(state.data!!)
            }
        }
    }

    /**
     * After the base handling, the same generic warning banner with a close icon appears whatever
     * the error holds, even when it is null.
     */
    override fun showAuthError(error: AXSSignInError?) {
        super.showAuthError(error)
        binding.axsGdprAgreementBanner
            .icon(R.drawable.axs_ic_toolbar_close)
            .message(AXSBanner.Type.Warning, R.string.axs_app_unknown_error_action_close)
            .show()
    }
}
