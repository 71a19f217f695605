/*
 * Acts as a routing screen with no content of its own: once the view exists, it reads the view
 * model's authorization flag and most current order, then navigates to sign-in, to that order's
 * details, or to the no-upcoming-events screen.
 */
package com.belrelia.sdk.ui.content.tickets.upcoming

import android.os.Bundle
import android.view.View

import androidx.viewbinding.ViewBinding

import com.belrelia.sdk.analytics.AnalyticsProvider
import com.belrelia.sdk.ui.base.template.BaseFragment
import com.belrelia.sdk.ui.base.utils.getNavController

import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel

/**
 * Data hub fragment which handles navigation logic and does not display any data.
 */
internal class UpcomingEventFragment: BaseFragment<ViewBinding>() {
    private val model: UpcomingEventViewModel by viewModel()
    private val analyticsProvider: AnalyticsProvider by inject()


    init {
        // Sets both the bottom bar and the toolbar to hidden for this screen.
        configureFragment{
            botBarVisible = false
            toolbarVisible =false
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Authorization is checked first, so an unauthorized user goes to sign-in with the default
        // SignIn mode even when an order exists.
        if (!model.authorized)
            getNavController(this).navigate(UpcomingEventFragmentDirections.actionAxsUpcomingEventToAuth())
        else {
            if(model.order != null) {
                // The analytics event is sent only on the path to order details, carrying the
                // event's id and title.
                analyticsProvider.trackEventWithValue("UpcomingEvent",
                    mapOf("eventID" to model.order?.event?.id,
                            "eventName" to model.order?.event?.title)
                )
                getNavController(this).navigate(UpcomingEventFragmentDirections.actionAxsUpcomingEventToOrderDetails(model.order!!.uniqueOrderId))
            }
            else
                rawNavController.navigate(UpcomingEventFragmentDirections.actionAxsUpcomingEventToNoUpcomingEvents())
        }
    }
}
