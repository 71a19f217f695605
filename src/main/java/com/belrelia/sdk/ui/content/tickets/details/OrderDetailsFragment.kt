/*
 * Routes an order to the screen that fits it: once its view exists, it asks the view model for a
 * target and navigates there, or navigates up when no case matches. The order id comes from the
 * navigation arguments and reaches the view model as a Koin parameter. Whether the routing runs
 * inside the upcoming-event flow is checked against the navigation controller. The bottom bar and
 * the toolbar are hidden while this fragment shows.
 */
package com.belrelia.sdk.ui.content.tickets.details

import android.os.Bundle
import android.view.View
import androidx.navigation.fragment.navArgs
import androidx.viewbinding.ViewBinding
import com.belrelia.sdk.ui.R
import com.belrelia.sdk.ui.base.template.BaseFragment
import com.belrelia.sdk.ui.base.utils.getNavController
import com.belrelia.sdk.ui.content.tickets.details.OrderDetailsViewModel.TargetScreen
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf

class OrderDetailsFragment : BaseFragment<ViewBinding>() {
    private val args by navArgs<OrderDetailsFragmentArgs>()
    private val model by viewModel<OrderDetailsViewModel> { parametersOf(args.orderId) }
    /**
     * Evaluated lazily, on first use in onViewCreated; true when the navigation controller has the
     * upcoming-event destination.
     */
    private val isUpcomingMode by lazy { getNavController().has(R.id.axs_upcoming_event) }

    init {
        configureFragment {
            isBotBarVisible = false
            isToolbarVisible = false
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Each target carries the order, and every branch passes its uniqueOrderId. Only
        // ListingDetails also passes a listing id and the ticket ids, which are converted to an
        // array for the navigation argument.
        when (val targetScreen = model.getTargetScreen(isUpcomingMode)) {
            is TargetScreen.MobileId -> getNavController().navigate(OrderDetailsFragmentDirections.actionAxsOrderDetailsToMobileId(targetScreen.order.uniqueOrderId))
            is TargetScreen.ETicket -> getNavController().navigate(OrderDetailsFragmentDirections.actionAxsOrderDetailsToETickets(targetScreen.order.uniqueOrderId))
            is TargetScreen.Outbox -> getNavController().navigate(OrderDetailsFragmentDirections.actionAxsOrderDetailsToOutbox(targetScreen.order.uniqueOrderId))
            is TargetScreen.ListingDetails -> getNavController().navigate(
                OrderDetailsFragmentDirections.actionAxsOrderDetailsToReviewListing(targetScreen.order.uniqueOrderId, targetScreen.listing.id, targetScreen.ticketsIds.toTypedArray())
            )
            is TargetScreen.Mixed -> getNavController().navigate(OrderDetailsFragmentDirections.actionAxsOrderDetailsToMixedTickets(targetScreen.order.uniqueOrderId))
            else -> navigateUp()
        }
    }
}
