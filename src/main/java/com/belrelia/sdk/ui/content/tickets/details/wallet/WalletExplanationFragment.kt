/*
 * Shows an explanation screen for adding an order's tickets to Google Wallet. Tapping continue
 * asks the view model for a wallet pass URI and records an analytics event. The URI's state then
 * drives a progress indicator and the continue button. A non-null URI is opened in an external
 * activity, and the fragment navigates up when that activity returns. A null URI shows a warning
 * banner whose reload button asks the view model again.
 */
package com.belrelia.sdk.ui.content.tickets.details.wallet

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.View
import androidx.activity.result.contract.ActivityResultContracts
import androidx.navigation.fragment.navArgs
import com.belrelia.sdk.analytics.AnalyticsProvider
import com.belrelia.sdk.ui.R
import com.belrelia.sdk.ui.base.template.BaseFragment
import com.belrelia.sdk.ui.base.utils.getNavController
import com.belrelia.sdk.ui.base.utils.observeLater
import com.belrelia.sdk.ui.base.utils.ext.getAnalyticsVeritixEventId
import com.belrelia.sdk.ui.base.utils.ext.makeVisibleOrInvisible
import com.belrelia.sdk.ui.databinding.AxsTicketsWalletExplanationFragmentBinding
import com.belrelia.sdk.ui.template.AXSBanner
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf

open class WalletExplanationFragment : BaseFragment<AxsTicketsWalletExplanationFragmentBinding>() {

	private val args: WalletExplanationFragmentArgs by navArgs()

	/**
	 * The view model is built with the orderId from the navigation arguments.
	 */
	private val model: WalletExplanationViewModel by viewModel { parametersOf(args.orderId) }

	private val analytics: AnalyticsProvider by inject()

	/**
	 * Evaluated once, on first use, which here is the analytics event.
	 */
	private val isUpcomingMode by lazy { getNavController().has(R.id.axs_upcoming_event) }

	/**
	 * The Activity Result API requires the launcher to be registered before the fragment is
	 * started, so it is created as a field. It navigates up whatever result the wallet activity
	 * returns.
	 */
	private val addToWallet = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
		navigateUp()
	}

	init {
		configureFragment {
			setBotBarVisible(false)
			setToolbarVisible(true)
			setLayout(R.layout.axs_tickets_wallet_explanation_fragment)
			setHomeIcon(R.drawable.axs_ic_toolbar_close)
		}
	}

	override fun bind(view: View) = AxsTicketsWalletExplanationFragmentBinding.bind(view)

	override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
		super.onViewCreated(view, savedInstanceState)

		binding.axsWalletExplanationContinueBtn.setOnClickListener {
			model.saveToWallet()
			trackAnalyticsEvent()
		}

		model.walletPassUri.observeLater(viewLifecycleOwner) { state ->
			binding.axsWalletExplanationBanner.hide()

			// While loading, the progress indicator takes the continue button's place, so the
			// button cannot be tapped again.
			binding.axsWalletExplanationProgress.makeVisibleOrInvisible(state.isLoading)
			binding.axsWalletExplanationContinueBtn.makeVisibleOrInvisible(!state.isLoading)

			if (!state.isLoading) {
				if (state.data != null) {
					// The returned data is parsed as a URI and opened with ACTION_VIEW.
					addToWallet.launch(Intent(Intent.ACTION_VIEW, Uri.parse(state.data)))
				} else {
					// When loading has finished without data, the failure is shown with a reload
					// button that repeats saveToWallet.
					binding.axsWalletExplanationBanner.reset()
						.message(AXSBanner.Type.Warning, R.string.axs_app_unknown_error_action_retry)
						.button(R.string.axs_app_error_reload) { model.saveToWallet() }
						.show()
				}
			}
		}
	}

	/**
	 * Reads the event id, title and veritix id from the view model's order, plus whether the
	 * navigation graph includes the upcoming-event destination.
	 */
	private fun trackAnalyticsEvent() {
		val order = model.order
		val values = mapOf(
			"portalEventId" to order.event.id,
			"eventName" to order.event.title,
			"fromUpcomingEvent" to isUpcomingMode,
			"veritixEventId" to order.event.getAnalyticsVeritixEventId()
		)

		analytics.trackEventWithValue(
			eventName = "ticketBarcodeAddGoogleWallet",
			mapping = values
		)
	}
}
