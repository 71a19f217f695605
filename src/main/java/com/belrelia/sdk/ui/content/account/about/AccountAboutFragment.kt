/*
 * Shows an about screen with the app's version name, read from the package info, and rows that
 * open URLs in a web page destination. The URLs come from the view model: two fixed region URLs,
 * and the rest from legal data that loads in the background. The legal data observer switches
 * between the loader, error and content groups. The reload button asks the view model to load
 * again. Every row click goes through openWebPage, which navigates with the URL and a resolved
 * title string.
 */
package com.belrelia.sdk.ui.content.account.about

import android.os.Bundle
import android.view.View
import androidx.annotation.StringRes
import com.belrelia.sdk.models.AXSLegalData
import com.belrelia.sdk.ui.R
import com.belrelia.sdk.ui.base.template.BaseFragment
import com.belrelia.sdk.ui.base.utils.LoadableLiveDataState
import com.belrelia.sdk.ui.base.utils.getNavController
import com.belrelia.sdk.ui.base.utils.ext.makeVisibleOrGone
import com.belrelia.sdk.ui.databinding.AxsAccountAboutFragmentBinding
import org.koin.androidx.viewmodel.ext.android.viewModel

class AccountAboutFragment : BaseFragment<AxsAccountAboutFragmentBinding>() {

    /**
     * Resolved lazily through Koin; the view model starts loading legal data when it is created,
     * so the observer below receives its state.
     */
    private val model by viewModel<AccountAboutViewModel>()

    init {
        // Screen setup for BaseFragment: layout, toolbar title, back icon, and the bottom bar
        // turned off.
        configureFragment {
            layout = R.layout.axs_account_about_fragment
            title = R.string.axs_account_about_title
            homeIcon = R.drawable.axs_ic_toolbar_back
            isBotBarVisible = false
        }
    }

    override fun bind(view: View) = AxsAccountAboutFragmentBinding.bind(view)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Show version.
        context?.let { context ->
            binding.axsAccountAboutBuildVersion.secondaryText =
                context.packageManager.getPackageInfo(context.packageName, 0).versionName
        }

        // Configure item listeners.
        with(binding) {
            axsAccountAboutAboutAxs.setOnClickListener { openWebPage(model.aboutAxsUrl, R.string.axs_account_about_about_axs) }
            // These rows read the loaded legal data at click time, which relies on the content
            // group being shown only once data exists, as the observer below arranges.
            axsAccountAboutTermsConditions.setOnClickListener { openWebPage(model.legalData.data!!.termsUrl, R.string.axs_account_about_terms_and_conditions_title) }
            axsAccountAboutPrivacyPolicyTitle.setOnClickListener { openWebPage(model.legalData.data!!.privacyUrl, R.string.axs_account_about_privacy_policy_title) }
            axsAccountAboutPatents.setOnClickListener { openWebPage(model.aboutAxsPatentUrl, R.string.axs_account_about_patent_title) }
            axsAccountAboutOptOut.setOnClickListener { openWebPage(model.legalData.data!!.optOutUrl!!, R.string.axs_account_about_opt_out_title) }

            // The loader's reload button re-runs the view model's load, and the observer below
            // picks up the new states.
            axsAccountAboutLoader.axsLoadableScreenReloadBtn.setOnClickListener { model.reload() }
        }

        // Update the screen from the legal data state.
        model.legalData.observe(viewLifecycleOwner) { currentDataState: LoadableLiveDataState<AXSLegalData> ->
            with(binding) {
                // Exactly one of progress, error and content is shown: isLoading=true shows only
                // progress, while isLoading=false with data=null shows only the error group.
                axsAccountAboutLoader.axsLoadableScreenProgress.makeVisibleOrGone(currentDataState.isLoading)
                axsAccountAboutLoader.axsLoadableScreenErrorGroup.makeVisibleOrGone(!currentDataState.isLoading && currentDataState.data == null)
                axsAccountAboutContentGroup.makeVisibleOrGone(!currentDataState.isLoading && currentDataState.data != null)
                // The opt-out row needs a non-blank URL, so an optOutUrl of "  " keeps it hidden
                // even after data has loaded.
                axsAccountAboutOptOut.makeVisibleOrGone(currentDataState.data != null && currentDataState.data!!.optOutUrl != null && currentDataState.data!!.optOutUrl!!.isNotBlank())

                val purchaseAgreementUrl = currentDataState.data?.purchaseAgreementUrl
                // The purchase agreement row appears only when the region flag is set and the
                // loaded data has a URL; its listener is attached again on each emission and
                // captures that emission's URL.
                axsAccountAboutPurchaseAgreementTitle.makeVisibleOrGone(model.shouldShowPurchaseAgreement && purchaseAgreementUrl != null)
                if (purchaseAgreementUrl != null) {
                    axsAccountAboutPurchaseAgreementTitle.setOnClickListener { openWebPage(purchaseAgreementUrl, R.string.axs_account_about_terms_and_conditions_title) }
                }
            }
        }
    }

    /**
     * Open web-view fragment to show the passed URL.
     *
     * @param url The URL to show in a web-view.
     * @param titleRes The resource id of the title of the web-view fragment.
     */
    private fun openWebPage(url: String, @StringRes titleRes: Int) {
        // The title is resolved to a string here because the navigation action takes a String
        // argument, not a resource id.
        getNavController().navigate(AccountAboutFragmentDirections.actionAxsAccountAboutToWebPage(url, getString(titleRes)))
    }
}
