/*
 * Builds the navigation action from the e-ticket sharing screen to the review-share screen. The
 * outer class has a private constructor and the action type is private, so the companion factory
 * is the only way to get one, typed as NavDirections. The action packs the order id, ticket ids,
 * first and last name and email into a Bundle whose keys match the property names.
 */
package com.belrelia.sdk.ui.content.tickets.share

import android.os.Bundle
import androidx.navigation.NavDirections
import com.belrelia.sdk.ui.R

class ShareETicketsFragmentDirections private constructor() {
    /**
     * Because ticketIds is an Array, the generated equals and hashCode compare it by reference,
     * not by content.
     */
    private data class ActionAxsShareETicketsToReviewShare(
        val orderId: String,
        val ticketIds: Array<String>,
        val firstName: String,
        val lastName: String,
        val email: String
    ) : NavDirections {
        override val actionId: Int get() = R.id.action_axs_share_e_tickets_to_review_share

        /**
         * A new Bundle is built on every read of arguments.
         */
        override val arguments: Bundle get() {
            val result = Bundle()
            result.putString("orderId", this.orderId)
            result.putStringArray("ticketIds", this.ticketIds)
            result.putString("firstName", this.firstName)
            result.putString("lastName", this.lastName)
            result.putString("email", this.email)
            return result
        }
    }

    companion object {
        fun actionAxsShareETicketsToReviewShare(
            orderId: String,
            ticketIds: Array<String>,
            firstName: String,
            lastName: String,
            email: String
        ): NavDirections = ActionAxsShareETicketsToReviewShare(orderId, ticketIds, firstName, lastName,
                email)
    }
}
