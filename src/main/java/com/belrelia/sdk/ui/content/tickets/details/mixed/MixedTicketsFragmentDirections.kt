/*
 * Builds the navigation actions that leave the mixed tickets screen: one to review a listing,
 * carrying the order id, the listing id and the chosen ticket ids, and one to the mobile ID
 * screen, carrying only the order id. The constructor and both action classes are private, so the
 * companion functions are the only way to create these actions. Each action builds a fresh Bundle
 * every time its arguments property is read.
 */
package com.belrelia.sdk.ui.content.tickets.details.mixed

import android.os.Bundle
import androidx.navigation.NavDirections
import com.belrelia.sdk.ui.R

class MixedTicketsFragmentDirections private constructor() {
    /**
     * As a data class with an Array field, its equality compares ticketIds by reference, not by
     * content.
     */
    private data class ActionAxsMixedTicketsToReviewListing(
        public val orderId: String,
        public val listingId: String,
        public val ticketIds: Array<String>,
    ) : NavDirections {
        public override val actionId: Int =
                R.id.action_axs_mixed_tickets_to_review_listing

        public override val arguments: Bundle
        get() {
            val result = Bundle()
            result.putString("orderId", this.orderId)
            result.putString("listingId", this.listingId)
            result.putStringArray("ticketIds", this.ticketIds)
            return result
        }
    }

    private data class ActionAxsMixedTicketsToMobileId(
        public val orderId: String,
    ) : NavDirections {
        public override val actionId: Int = R.id.action_axs_mixed_tickets_to_mobile_id

        public override val arguments: Bundle
        get() {
            val result = Bundle()
            result.putString("orderId", this.orderId)
            return result
        }
    }

    companion object {
        public fun actionAxsMixedTicketsToReviewListing(
            orderId: String,
            listingId: String,
            ticketIds: Array<String>,
        ): NavDirections = ActionAxsMixedTicketsToReviewListing(
            orderId,
            listingId,
            ticketIds
        )

        public fun actionAxsMixedTicketsToMobileId(orderId: String): NavDirections =
                ActionAxsMixedTicketsToMobileId(orderId)
    }
}
