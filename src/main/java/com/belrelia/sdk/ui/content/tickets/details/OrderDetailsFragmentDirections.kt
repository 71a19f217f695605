/*
 * Navigation actions out of the order-details screen. Four of them share ActionWithOrderId, which
 * puts the order id under "orderId". The review-listing action also sends the listing id and the
 * ticket ids. Callers see only NavDirections, because both implementing classes are private.
 */
package com.belrelia.sdk.ui.content.tickets.details

import android.os.Bundle
import androidx.navigation.NavDirections
import com.belrelia.sdk.ui.R

class OrderDetailsFragmentDirections private constructor() {
    /**
     * One class serves every action whose only argument is the order id, with the action id passed
     * in.
     */
    private data class ActionWithOrderId(override val actionId: Int, val orderId: String) : NavDirections {
        override val arguments: Bundle
            get() = Bundle().apply { putString("orderId", orderId) }
    }

    /**
     * Data-class equality compares ticketsIds by reference, so two such directions with equal
     * array contents are not equal.
     */
    private data class ActionAxsOrderDetailsToReviewListing(
        val orderId: String,
        val listingId: String,
        val ticketsIds: Array<String>
    ) : NavDirections {
        override val actionId: Int get() = R.id.action_axs_order_details_to_review_listing

        /**
         * Builds a new Bundle on each read, with the ticket ids stored as a string array.
         */
        override val arguments: Bundle
            get() = Bundle().apply {
                putString("orderId", orderId)
                putString("listingId", listingId)
                putStringArray("ticketsIds", ticketsIds)
            }
    }

    companion object {
        fun actionAxsOrderDetailsToMobileId(orderId: String): NavDirections =
            ActionWithOrderId(R.id.action_axs_order_details_to_mobile_id, orderId)

        fun actionAxsOrderDetailsToETickets(orderId: String): NavDirections =
            ActionWithOrderId(R.id.action_axs_order_details_to_e_tickets, orderId)

        fun actionAxsOrderDetailsToOutbox(orderId: String): NavDirections =
            ActionWithOrderId(R.id.action_axs_order_details_to_outbox, orderId)

        fun actionAxsOrderDetailsToMixedTickets(orderId: String): NavDirections =
            ActionWithOrderId(R.id.action_axs_order_details_to_mixed_tickets, orderId)

        /**
         * The array is kept, not copied, so changing it afterwards changes the bundle built later.
         */
        fun actionAxsOrderDetailsToReviewListing(orderId: String, listingId: String, ticketsIds: Array<String>): NavDirections =
            ActionAxsOrderDetailsToReviewListing(orderId, listingId, ticketsIds)
    }
}
