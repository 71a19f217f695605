/*
 * Shows a web page of charities for one order, lets the page report the user's pick, and submits
 * the donation. The page's script calls setSelectedCharity with JSON, which updates
 * DonationsViewModel. The confirm button then calls donate, and donationProgress drives the
 * button, the spinner and the banner. A successful donation is written to the activity-scoped
 * DonationsSharedViewModel before leaving the screen, so the host activity can return it.
 */
package com.belrelia.sdk.ui.content.tickets.details.donations

import android.os.Bundle
import android.view.View
import android.webkit.JavascriptInterface
import androidx.lifecycle.Observer
import androidx.navigation.fragment.navArgs
import com.belrelia.sdk.core.utils.tryOrNull
import com.belrelia.sdk.models.AXSCharity
import com.belrelia.sdk.ui.R
import com.belrelia.sdk.ui.base.template.BaseFragment
import com.belrelia.sdk.ui.base.utils.ext.makeVisibleOrInvisible
import com.belrelia.sdk.ui.base.utils.navController
import com.belrelia.sdk.ui.base.utils.observeLater
import com.belrelia.sdk.ui.databinding.AxsTicketsDonationsFragmentBinding
import com.belrelia.sdk.ui.template.AXSBanner
import com.google.gson.Gson
import org.koin.androidx.viewmodel.ext.android.sharedViewModel
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf

class DonationsFragment : BaseFragment<AxsTicketsDonationsFragmentBinding>() {

    private val args: DonationsFragmentArgs by navArgs()

    /**
     * parametersOf passes the orderId navigation argument into the model's construction.
     */
    internal val model: DonationsViewModel by viewModel { parametersOf(args.orderId) }
    /**
     * Scoped to the host activity, which observes the same instance.
     */
    private val sharedModel: DonationsSharedViewModel by sharedViewModel()

    init {
        configureFragment {
            layout = R.layout.axs_tickets_donations_fragment
            homeIcon = R.drawable.axs_ic_toolbar_close
            toolbarVisible = true
            botBarVisible = false
        }
    }

    override fun bind(view: View) = AxsTicketsDonationsFragmentBinding.bind(view)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Confirm is disabled whenever the selection is null, so donate is only reachable after
        // the page reports a charity.
        model.selectedCharity.observe(viewLifecycleOwner, Observer { charity ->
            binding.axsDonationsConfirmBtn.isEnabled = charity != null
        })
        model.donationProgress.observeLater(viewLifecycleOwner) { progress ->
            binding.axsDonationsBanner.hide()
            binding.axsDonationsConfirmBtn.makeVisibleOrInvisible(!progress.isLoading)
            binding.axsDonationsProgress.makeVisibleOrInvisible(progress.isLoading)

            // Once loading ends, non-null data means success and null means failure.
            if (!progress.isLoading) {
                if (progress.data != null) {
                    // Set before navigating away; the host activity's observer finishes with this
                    // charity.
                    sharedModel.donatedCharity.value = progress.data
                    navController.navigateUp(
                            destination = R.id.axs_order_details,
                            inclusive = true
                    )
                } else {
                    binding.axsDonationsBanner
                            .reset()
                            .message(AXSBanner.Type.Warning, R.string.axs_app_unknown_error_action_close)
                            .icon(R.drawable.axs_ic_toolbar_close)
                            .autoHide()
                            .show()
                }
            }
        }

        binding.axsDonationsConfirmBtn.setOnClickListener {
            model.donate()
        }

        binding.axsDonationsWebView.settings.javaScriptEnabled = true
        // Lets the page's script report the charity the user picked
        binding.axsDonationsWebView.addJavascriptInterface(object {

            @JavascriptInterface
            fun setSelectedCharity(charityStr: String) {
                model.selectCharity(tryOrNull { Gson().fromJson(charityStr, AXSCharity::class.java) })
            }
        }, JS_INTERFACE)
        binding.axsDonationsWebView.loadUrl(model.url)
    }

    companion object {
        private const val JS_INTERFACE = "Android"
    }
}
