/*
 * Shows the tickets screen for when there are no upcoming events, choosing one of five modes from
 * the order-history loading state, the order history itself and connectivity. onCreate has the
 * view model work out the mode and then sets the layout and toolbar flags for it. bind stores a
 * setup lambda for that mode, and onViewCreated runs it before it starts watching the shared app
 * model's order-history task. A successful history load sends the user to the upcoming events
 * screen. The FlashSeats modes also show user info and a Mobile ID barcode pager.
 */
package com.belrelia.sdk.ui.content.tickets.upcoming.empty

import android.app.AlertDialog
import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.viewbinding.ViewBinding
import com.belrelia.sdk.broadcast.InAppBroadcast
import com.belrelia.sdk.core.utils.secondsAgo
import com.belrelia.sdk.ui.R
import com.belrelia.sdk.ui.base.data.models.AppViewModel
import com.belrelia.sdk.ui.base.template.BaseFragment
import com.belrelia.sdk.ui.base.utils.getNavController
import com.belrelia.sdk.ui.base.utils.observeWith
import com.belrelia.sdk.ui.base.utils.ext.hasInternetConnection
import com.belrelia.sdk.ui.base.utils.ext.makeVisibleOrGone
import com.belrelia.sdk.ui.base.utils.ext.setHtmlText
import com.belrelia.sdk.ui.base.utils.widgets.RecyclerViewPagerIndicator
import com.belrelia.sdk.ui.content.tickets.details.Details
import com.belrelia.sdk.ui.databinding.AxsTicketsNoUpcomingEventFsNoEventsFragmentBinding
import com.belrelia.sdk.ui.databinding.AxsTicketsNoUpcomingEventFsNoInternetFragmentBinding
import com.belrelia.sdk.ui.databinding.AxsTicketsNoUpcomingEventNoEventsFragmentBinding
import com.belrelia.sdk.ui.template.AXSBanner
import com.belrelia.sdk.ui.template.AXSFlashUserInfo
import com.belrelia.sdk.ui.template.mobileid.AXSMobileIdView
import org.koin.androidx.viewmodel.ext.android.sharedViewModel
import org.koin.androidx.viewmodel.ext.android.viewModel

class NoUpcomingEventsFragment : BaseFragment<ViewBinding>() {
    private val model by viewModel<NoUpcomingEventsViewModel>()
    private val appModel by sharedViewModel<AppViewModel>()

    /**
     * Assigned in bind and invoked in onViewCreated; if it is read before bind assigns it, Kotlin
     * throws UninitializedPropertyAccessException.
     */
    private lateinit var initializeMode: () -> Unit

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // updateMode must run first, because configureFragment reads model.mode to pick the layout
        // and flags.
        model.updateMode(appModel.isOrderHistoryLoading(), appModel.getOrderHistory(), requireContext().hasInternetConnection)
            .apply { configureFragment(model.mode) }
    }

    override fun bind(view: View): ViewBinding? {
        // The work is wrapped in a lambda so that views are filled in only once onViewCreated
        // runs. Each binding class must match the layout configureFragment chose for the same
        // mode. MobileId and FSNoInternet share one layout and differ only in the noInternet flag.
        initializeMode = when(model.mode) {
            NoUpcomingEventsViewModel.Mode.MobileId      ->  {{ initModeMobileId(AxsTicketsNoUpcomingEventFsNoInternetFragmentBinding.bind(view), false) }}
            NoUpcomingEventsViewModel.Mode.FSNoInternet  ->  {{ initModeMobileId(AxsTicketsNoUpcomingEventFsNoInternetFragmentBinding.bind(view), true) }}
            NoUpcomingEventsViewModel.Mode.FSNoEvents    ->  {{ initModeFSNoEvents(AxsTicketsNoUpcomingEventFsNoEventsFragmentBinding.bind(view)) }}
            NoUpcomingEventsViewModel.Mode.NoInternet    ->  {{ initModeNoInternet() }}
            NoUpcomingEventsViewModel.Mode.NoEvents      ->  {{ initModeNoEvents(AxsTicketsNoUpcomingEventNoEventsFragmentBinding.bind(view)) }}
        }
        return null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initializeMode()
        setupReloadOnHistoryUpdate()
    }

    private fun configureFragment(mode: NoUpcomingEventsViewModel.Mode) {
        configureFragment {
            // MobileId maps to the FlashSeats no-internet layout. NoEvents is handled by the else
            // branch.
            layout = when (mode) {
                NoUpcomingEventsViewModel.Mode.FSNoInternet,
                NoUpcomingEventsViewModel.Mode.MobileId -> R.layout.axs_tickets_no_upcoming_event_fs_no_internet_fragment
                NoUpcomingEventsViewModel.Mode.FSNoEvents -> R.layout.axs_tickets_no_upcoming_event_fs_no_events_fragment
                NoUpcomingEventsViewModel.Mode.NoInternet -> R.layout.axs_tickets_no_upcoming_event_no_internet_fragment
                else -> R.layout.axs_tickets_no_upcoming_event_no_events_fragment
            }
            // The toolbar shows only for the two non-FlashSeats modes, NoInternet and NoEvents.
            isToolbarVisible = mode == NoUpcomingEventsViewModel.Mode.NoInternet || mode == NoUpcomingEventsViewModel.Mode.NoEvents
            homeIcon = R.drawable.axs_ic_toolbar_close
            isBotBarVisible = false
            // The bars are made translucent only when the user has a FlashSeats account, whatever
            // the mode.
            isTranslucentToolbar = model.hasFSAccount
            isTranslucentStatusBar = model.hasFSAccount
            // Only FSNoInternet and FSNoEvents are secure; MobileId is not, even though it uses
            // the same layout as FSNoInternet.
            isSecure = mode == NoUpcomingEventsViewModel.Mode.FSNoInternet || mode == NoUpcomingEventsViewModel.Mode.FSNoEvents
        }
    }

    /**
     * FlashSeats - Mobile ID
     */

    private fun initModeMobileId(binding: AxsTicketsNoUpcomingEventFsNoInternetFragmentBinding, noInternet: Boolean) {
        // The no-internet label appears only when called from FSNoInternet.
        binding.axsNoUpcomingEventsFsNoInternetLabel.makeVisibleOrGone(noInternet)
        this.setupFSContent(binding.axsNoUpcomingEventsFsNoInternetUserInfo, binding.axsNoUpcomingEventsFsNoInternetHome)
        binding.let {
            this.setupFSBarcodeContent(
                it.axsNoUpcomingEventsFsNoInternetBarcodes,
                it.axsNoUpcomingEventsFsNoInternetPagerIndicator,
                it.axsNoUpcomingEventsFsNoInternetBanner
            )
        }
    }

    /**
     * FlashSeats - No Events
     */

    private fun initModeFSNoEvents(binding: AxsTicketsNoUpcomingEventFsNoEventsFragmentBinding) {
        this.setupFSContent(binding.axsNoUpcomingEventsFsNoEventsUserInfo, binding.axsNoUpcomingEventsFsNoEventsHome)
        this.setupSeeAll(binding.axsNoUpcomingEventsFsNoEventsSeeAllBtn)
        this.setupLastUpdatedLastUpdated(binding.axsNoUpcomingEventsFsNoEventsLastUpdated)
    }

    /**
     * No Internet
     */
    private fun initModeNoInternet() {
    }

    /**
     * No Events
     */
    private fun initModeNoEvents(binding: AxsTicketsNoUpcomingEventNoEventsFragmentBinding) {
        this.setupSeeAll(binding.axsNoUpcomingEventsSeeAllBtn)
        this.setupLastUpdatedLastUpdated(binding.axsNoUpcomingEventsLastUpdated)
    }

    // ---- Setup Common sections

    private fun setupFSContent(info: AXSFlashUserInfo, home: View) {
        // A missing profile or name becomes an empty string, so the formatted username is still
        // built.
        val username = getString(
            R.string.axs_shared_account_username_format,
            model.userProfile?.firstName ?: "",
            model.userProfile?.lastName ?: ""
        )

        home.setOnClickListener {
            navigateUp()
        }

        // The trailing lambda runs when the user info asks for the Mobile ID explanation, and it
        // shows an about dialog whose OK button only dismisses it.
        info.init(
            requireContext().getString(R.string.axs_mobile_id_caption),
            username,
            model.userImage
        ) {
            AlertDialog.Builder(context)
                .setTitle(R.string.axs_mobile_id_about_title)
                .setMessage(R.string.axs_mobile_id_about_content)
                .setPositiveButton(R.string.axs_mobile_id_about_btn_ok) { dialog, _ ->
                    dialog?.dismiss()
                }
                .show()
        }
    }

    private fun setupFSBarcodeContent(mobileId: AXSMobileIdView, indicator: RecyclerViewPagerIndicator, banner: AXSBanner) {
        mobileId.init(this)
            .setOnRefreshListener {
                // The page indicator shows only when there is more than one barcode; with a single
                // barcode it is gone.
                indicator.makeVisibleOrGone(it.itemsCount > 1)
                indicator.flush(true)
            }
            .setOnReloadListener {
            }
            .onNavigateToWebPage {
                // The value passed by the Mobile ID view is forwarded as the web page navigation
                // argument.
                getNavController().navigate(NoUpcomingEventsFragmentDirections.actionAxsNoUpcomingEventToWebPage(it))
            }
            .show()

        // Highlight the indicator dot of the selected barcode page
        indicator.bind(mobileId.barcodesViewPager, R.layout.axs_indicator_light) { v, _, selected ->
            v.isActivated = selected
        }
    }

    private fun setupSeeAll(seeAll: View) {
        seeAll.setOnClickListener {
            // Tapping the button sends the SeeAllOffers in-app broadcast with the fragment's
            // context.
            InAppBroadcast.SeeAllOffers.send(requireContext())
        }
    }

    private fun setupReloadOnHistoryUpdate() {
        // Loading and error states are ignored. Each success navigates to the upcoming events
        // screen, and the observer is tied to the view lifecycle.
        appModel.orderHistoryTask.observeWith(viewLifecycleOwner, onLoading = { }, onError = { }, onSuccess = {
            getNavController().navigate(NoUpcomingEventsFragmentDirections.actionAxsNoUpcomingEventToUpcomingEvent())
        })
    }

    private fun setupLastUpdatedLastUpdated(lastUpdated: TextView) {
        appModel.orderHistoryTask.observe(viewLifecycleOwner, {
            // ago stays null when there is no data or no updated timestamp, and null is then
            // passed to Details.lastUpdateDescription.
            val ago = if(it.data != null && it.data?.updated != null) it.data?.updated!!.secondsAgo() else null

            // While the task is loading, the label shows the refreshing text instead of the
            // last-updated description.
            lastUpdated.setHtmlText( if (it.isLoading) getString(R.string.axs_shared_order_history_state_refreshing) else Details.lastUpdateDescription(ago, context) )
        })
    }
}
