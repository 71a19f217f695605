package com.belrelia.sdk.ui.content.tickets.details.base.helpers

import android.content.Context
import android.net.Uri
import android.view.View

import com.belrelia.sdk.analytics.AnalyticsProvider
import com.belrelia.sdk.models.AXSOrder
import com.belrelia.sdk.ui.base.utils.ext.getAnalyticsVeritixEventId
import com.belrelia.sdk.ui.base.utils.ext.launchInBrowser
import com.belrelia.sdk.usecases.user.tickets.GetHelpUrlForOrder

/**
 * Helper class, that setups FAQ part in Ticket Details [View]
 */
internal class TicketDetailsFaqHelper constructor(
    private val context: Context,
    private val getHelpUrlForOrder: GetHelpUrlForOrder,
    private val analytics: AnalyticsProvider
) {

    /**
     * Setup FAQ click actions
     *
     * @property order Instance of [AXSOrder], that will be used to populate URL (AXS Mobile Browser)
     * @property faqView [View] to be clicked to perform open of browser action
     */
    fun setupFaq(order: AXSOrder, faqView: View, isUpcomingMode: Boolean) {
        // The help URL is fetched inside the click handler, so each tap calls the use case again
        // for the order captured when the listener was set.
        faqView.setOnClickListener {
            val url = getHelpUrlForOrder(GetHelpUrlForOrder.Request(order)).data!!.helpUrl
            context.launchInBrowser(Uri.parse(url))

            // Tracking runs after the browser launch, so if the launch throws, no analytics event
            // is sent.
            trackFaqClick(order, isUpcomingMode)
        }
    }

    /**
     * Sends the FAQ event with the order's event identifiers and title, and whether the screen was
     * opened in upcoming mode.
     */
    private fun trackFaqClick(order: AXSOrder, isUpcomingMode: Boolean) {
        analytics.trackEventWithValue("ticketBarcodeFaqLink",
            mapOf(
                "portalEventId" to order.event.id,
                "fromUpcomingEvent" to isUpcomingMode,
                "veritixEventId" to order.event.getAnalyticsVeritixEventId(),
                "eventName" to order.event.title
            )
        )
    }
}
