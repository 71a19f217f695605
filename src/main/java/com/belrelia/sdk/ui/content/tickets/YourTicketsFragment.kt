/*
 * Shows the signed-in user's ticket orders and turns events from the embedded tickets view into
 * navigation, analytics, order-history reloads and dialogs. Order-history results from the shared
 * app model flow into the view, and a one-shot donation result becomes an in-view notification. An
 * authorization observer sends the user to sign in once, then leaves the screen if they come back
 * still unauthorized. Options-menu actions open the legal pages, the patent page or a sign-out
 * confirmation.
 */
package com.belrelia.sdk.ui.content.tickets

import android.app.AlertDialog
import android.os.Bundle
import android.view.MenuItem
import android.view.View

import com.belrelia.sdk.analytics.AnalyticsProvider
import com.belrelia.sdk.broadcast.InAppBroadcast
import com.belrelia.sdk.core.utils.isAXSApp
import com.belrelia.sdk.core.utils.so
import com.belrelia.sdk.models.AXSLegalData
import com.belrelia.sdk.ui.R
import com.belrelia.sdk.ui.base.data.models.AppViewModel
import com.belrelia.sdk.ui.base.template.BaseFragment
import com.belrelia.sdk.ui.base.utils.getNavController
import com.belrelia.sdk.ui.base.utils.UI
import com.belrelia.sdk.ui.base.utils.ext.getAnalyticsVeritixEventId
import com.belrelia.sdk.ui.content.auth.SharedAuthViewModel
import com.belrelia.sdk.ui.content.auth.base.AuthorizationState
import com.belrelia.sdk.ui.content.tickets.details.donations.DonationsSharedViewModel
import com.belrelia.sdk.ui.databinding.AxsTicketsYourTicketsFragmentBinding
import com.belrelia.sdk.ui.template.tickets.AXSYourTicketsState
import com.belrelia.sdk.ui.template.tickets.AXSYourTicketsState.ViewCommand.NavigateAvailable
import com.belrelia.sdk.ui.template.tickets.AXSYourTicketsState.ViewCommand.NavigateToWebPage
import com.belrelia.sdk.ui.template.tickets.AXSYourTicketsState.ViewCommand.ReloadOrderHistory
import com.belrelia.sdk.ui.template.tickets.AXSYourTicketsState.ViewCommand.SharedOrderClicked
import com.belrelia.sdk.ui.template.tickets.AXSYourTicketsState.ViewCommand.ShowAppleRegistrationAlert
import com.belrelia.sdk.ui.template.tickets.AXSYourTicketsState.ViewCommand.TransferredOrderClicked

import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.sharedViewModel
import org.koin.androidx.viewmodel.ext.android.viewModel

class YourTicketsFragment : BaseFragment<AxsTicketsYourTicketsFragmentBinding>() {

    /**
     * Scoped to this fragment, so the askedForAuth flag lasts across view recreation but not past
     * the fragment itself.
     */
    private val model by viewModel<YourTicketsViewModel>()
    /**
     * Koin's sharedViewModel gives the models below from the host activity, so other screens read
     * and write the same state.
     */
    private val appModel by sharedViewModel<AppViewModel>()
    private val donationsModel by sharedViewModel<DonationsSharedViewModel>()
    private val authModel by sharedViewModel<SharedAuthViewModel>()
    private val ticketsSharedModel by sharedViewModel<TicketsSharedViewModel>()
    private val analyticsProvider by inject<AnalyticsProvider>()

    init {
        configureFragment {
            setLayout(R.layout.axs_tickets_your_tickets_fragment)
            setTitle(R.string.axs_your_tickets_title)
            setToolbarVisible(true)
            setBotBarVisible(true)
            setToolbarElevation(R.dimen.axsToolbarElevationNone)
        }
    }

    override fun bind(view: View): AxsTicketsYourTicketsFragmentBinding {
        return AxsTicketsYourTicketsFragmentBinding.bind(view)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        configureFragment {
            // The menu is added only when a context exists and isAXSApp() returns false. A null
            // context makes the comparison false, so no menu is set.
            if (context?.isAXSApp() == false) {
                setMenu(R.menu.axs_menu_your_tickets)
            }
        }

        // The view is bound to this fragment before its command stream is observed below.
        binding.axsYourTicketsView.init(this).show()

        binding.axsYourTicketsView.getCommands().observe(viewLifecycleOwner) {
            handleCommand(it)
        }

        // Each emission hands the loading flag and the loaded data to the view together, so the
        // view can show a loading state and the data at once.
        appModel.orderHistoryTask.observe(viewLifecycleOwner) {
            binding.axsYourTicketsView.updateOrderHistoryState(it.isLoading, it.data)
        }

        donationsModel.donatedCharity.observe(viewLifecycleOwner) { charity ->
            charity?.let {
                binding.axsYourTicketsView.notify(Tickets.Notification.RefundDonated(it))
                donationsModel.donatedCharity.value = null
            }
        }

        // Asks the auth model to refresh its state; the observer below reacts to each state it
        // emits.
        authModel.updateAuthState()
        authModel.authState.observe(viewLifecycleOwner) { state ->
            if (state == AuthorizationState.Authorized) {
                model.askedForAuth = true
            } else {
                // Sign-in was already offered and not completed, so leave the screen
                if (model.askedForAuth) {
                    getNavController().navigateUp()
                } else {
                    model.askedForAuth = true
                    getNavController().navigate(YourTicketsFragmentDirections.actionAxsYourTicketsToAuth())
                }
            }
        }
    }

    /**
     * Dispatches on the command's runtime type; a command matching none of the branches does
     * nothing.
     */
    private fun handleCommand(command: AXSYourTicketsState.ViewCommand) {
        if (command is NavigateAvailable) {
            // Navigation happens before the analytics call, so a failure building the analytics
            // map cannot block opening the order.
            getNavController().navigate(YourTicketsFragmentDirections.actionAxsYourTicketsToOrderDetails(command.order.uniqueOrderId))
            val eventDateUTC = command.order.event.startDateUTC
            // Milliseconds become whole seconds by integer division, so 1700000000123 gives
            // "1700000000". A missing date is sent as an empty string.
            val eventDateUTCInSeconds = eventDateUTC.date?.let { (it.time / 1000).toString() } ?: ""
            val currentTime = (System.currentTimeMillis() / 1000).toString()
            val veritixEventId = command.order.event.getAnalyticsVeritixEventId()
            analyticsProvider.trackEventWithValue(
                "yourTicketsEventsSelection",
                mapOf(
                    "portalEventId" to command.order.event.id,
                    "eventName" to command.order.event.title,
                    "veritixEventId" to veritixEventId,
                    "ticketViewEventTime" to eventDateUTCInSeconds,
                    "ticketViewCurrentTime" to currentTime
                )
            )
        } else if (command is NavigateToWebPage) {
            getNavController().navigate(YourTicketsFragmentDirections.actionAxsYourTicketsToWebPage(command.url))
        } else if (command is SharedOrderClicked) {
            // Shared orders open the same order-details screen as available ones, but no analytics
            // event is sent for them.
            getNavController().navigate(YourTicketsFragmentDirections.actionAxsYourTicketsToOrderDetails(command.order.uniqueOrderId))
        } else if (command is TransferredOrderClicked) {
            val uniqueOrderId = command.order.uniqueOrderId
            val recipientEmail = command.recipient.email
            getNavController().navigate(
                YourTicketsFragmentDirections.actionAxsYourTicketsToTransferDetails(
                    uniqueOrderId,
                    recipientEmail ?: ""
                )
            )
        } else if (command is ReloadOrderHistory) {
            // Both flags pass through unchanged; the app model decides how cache use and forced
            // reload interact.
            appModel.reloadOrderHistory(command.allowCache, command.forceReload)
        } else if (command is ShowAppleRegistrationAlert) {
            // Uses the model's message when it is set and falls back to the bundled string
            // otherwise. The dialog cannot be cancelled, so only the OK button closes it.
            AlertDialog.Builder(context)
                    .setMessage(model.appleEventMessage ?: context?.getString(R.string.axs_your_tickets_apple_registration_message))
                    .setPositiveButton(R.string.axs_your_tickets_apple_registration_message_ok) { dialog, _ ->
                        dialog.dismiss()
                    }
                    .setCancelable(false)
                    .show()
        }
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return when (item.itemId) {
            R.id.axs_menu_your_tickets_terms_conditions -> {
                openLegals(R.string.axs_account_about_terms_and_conditions_title, AXSLegalData::termsUrl)
                Unit.so(true)
            }
            R.id.axs_menu_your_tickets_privacy_policy -> {
                openLegals(R.string.axs_account_about_privacy_policy_title, AXSLegalData::privacyUrl)
                Unit.so(true)
            }
            R.id.axs_menu_your_tickets_patent -> {
                getNavController().navigate(
                    YourTicketsFragmentDirections.actionAxsYourTicketsToWebPage(
                        model.patentsUrl,
                        getString(R.string.axs_account_about_patent_title)
                    )
                )
                Unit.so(true)
            }
            // Asks for confirmation and shows the user's email in the message. On confirm, the
            // my-account broadcast is sent, the shared signed-out flag is set, the session is
            // logged out and pending app-model work is cancelled, in that order.
            R.id.axs_menu_your_tickets_sign_out -> {
                AlertDialog.Builder(requireContext())
                    .setTitle(requireContext().getString(R.string.axs_account_info_alert_title))
                    .setMessage(requireContext().getString(R.string.axs_account_info_alert_message, model.getUserEmail()))
                    .setCancelable(false)
                    .setPositiveButton(requireContext().getString(R.string.axs_account_info_alert_positive_btn_text)) { _, _ ->
                        InAppBroadcast.NavigateToMyAccount.send(requireContext())
                        ticketsSharedModel.signedOut.value = true
                        authModel.logout()
                        appModel.cancelAll()
                    }
                    .setNegativeButton(requireContext().getString(R.string.axs_account_info_alert_negative_btn_text)) { dialog, _ ->
                        dialog.dismiss()
                    }
                    .show()
                // Reports the item as handled after showing the dialog; the actual sign-out
                // happens later, in the button callback.
                true
            }
            else -> super.onOptionsItemSelected(item)
        }

    }

    /**
     * Fetches a legal URL chosen by the selector, such as the terms or privacy address, and opens
     * it in the web-page screen with the given title. The work runs on the UI context inside the
     * fragment scope, and a null URL from loadLegal means no navigation.
     */
    private fun openLegals(titleRes: Int, selector: (AXSLegalData) -> String?) {
        scope.launch {
            withContext(UI) {
                model.loadLegal(selector)?.let {
                    getNavController().navigate(
                        YourTicketsFragmentDirections.actionAxsYourTicketsToWebPage(
                            it,
                            getString(titleRes)
                        )
                    )
                }
            }
        }
    }
}
