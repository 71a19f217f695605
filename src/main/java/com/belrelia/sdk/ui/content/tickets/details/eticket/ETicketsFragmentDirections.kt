/*
 * Builds the navigation actions the e-tickets screen can fire, each a NavDirections that pairs a
 * destination action id with its argument Bundle. Callers reach them only through the companion's
 * factories, because the class constructor and all three action types are private. The donations,
 * share and sell actions share one order-id type and differ only in action id. The web page and
 * OTP actions carry their own arguments, and the test-account confirmation carries none.
 */
package com.belrelia.sdk.ui.content.tickets.details.eticket

import android.os.Bundle
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.belrelia.sdk.models.AXSOtpType
import com.belrelia.sdk.ui.R

class ETicketsFragmentDirections private constructor() {
    /**
     * One type serves the donations, share and sell actions. Here the action id is a constructor
     * value, while the other two types fix theirs in a getter.
     */
    private data class ActionWithOrderId(override val actionId: Int, val orderId: String) : NavDirections {
        override val arguments: Bundle
            get() = Bundle().apply { putString("orderId", orderId) }
    }

    private data class ActionAxsETicketsToWebPage(val url: String, val title: String) : NavDirections {
        override val actionId: Int get() = R.id.action_axs_e_tickets_to_web_page

        /**
         * Each read builds a new Bundle, so no Bundle instance is shared between two navigations.
         */
        override val arguments: Bundle
            get() = Bundle().apply {
                putString("url", url)
                putString("title", title)
            }
    }

    private data class ActionAxsETicketsToOtp(val allowPhoneEditing: Boolean, val otpType: AXSOtpType) : NavDirections {
        override val actionId: Int get() = R.id.action_axs_e_tickets_to_otp

        override val arguments: Bundle
            get() = Bundle().apply {
                putBoolean("allowPhoneEditing", allowPhoneEditing)
                // The key is "type", not the parameter name otpType.
                putSerializable("type", otpType)
            }
    }

    companion object {
        fun actionAxsETicketsToWebPage(url: String, title: String = ""): NavDirections = ActionAxsETicketsToWebPage(url, title)

        fun actionAxsETicketsToDonations(orderId: String): NavDirections =
            ActionWithOrderId(R.id.action_axs_e_tickets_to_donations, orderId)

        fun actionAxsETicketsToShareETickets(orderId: String): NavDirections =
            ActionWithOrderId(R.id.action_axs_e_tickets_to_share_e_tickets, orderId)

        fun actionAxsETicketsToSellTickets(orderId: String): NavDirections =
            ActionWithOrderId(R.id.action_axs_e_tickets_to_sell_tickets, orderId)

        fun actionAxsETicketsToOtp(allowPhoneEditing: Boolean = false, otpType: AXSOtpType = AXSOtpType.ProtectedAction): NavDirections =
            ActionAxsETicketsToOtp(allowPhoneEditing, otpType)

        fun actionAxsETicketsToConfirmTestAccount(): NavDirections =
            ActionOnlyNavDirections(R.id.action_axs_e_tickets_to_confirm_test_account)
    }
}
