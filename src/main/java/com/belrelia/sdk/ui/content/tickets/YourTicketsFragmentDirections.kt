/*
 * Builds navigation actions from the your-tickets screen, with one factory per destination. Each
 * factory wraps its arguments in a private data class. That class's actionId names the navigation
 * action, and its arguments getter builds a new Bundle on every read, so callers pass the returned
 * NavDirections to navigation instead of building actions themselves. The Bundle keys must match
 * the argument names the destination reads.
 */
package com.belrelia.sdk.ui.content.tickets

import android.os.Bundle
import android.os.Parcelable

import androidx.navigation.NavDirections

import com.belrelia.sdk.ui.R
import com.belrelia.sdk.ui.content.auth.AuthMode

import java.io.Serializable

class YourTicketsFragmentDirections private constructor() {
    companion object {
        fun actionAxsYourTicketsToOrderDetails(
            orderId: String
        ): NavDirections = ActionAxsYourTicketsToOrderDetails(
            orderId
        )

        fun actionAxsYourTicketsToTransferDetails(
            orderId: String,
            recipientEmail: String
        ): NavDirections = ActionAxsYourTicketsToTransferDetails(
            orderId, recipientEmail
        )

        /**
         * A title left out is sent as an empty string, not omitted from the Bundle.
         */
        fun actionAxsYourTicketsToWebPage(
            url: String,
            title: String = ""
        ): NavDirections = ActionAxsYourTicketsToWebPage(
            url, title
        )

        /**
         * With no argument the action carries AuthMode.SignIn.
         */
        fun actionAxsYourTicketsToAuth(
            mode: AuthMode = AuthMode.SignIn
        ): NavDirections = ActionAxsYourTicketsToAuth(
            mode
        )
    }

    /**
     * Being a data class, two actions with equal arguments compare equal.
     */
    private data class ActionAxsYourTicketsToOrderDetails(
        val orderId: String
    ) : NavDirections {
        override val actionId: Int get() = R.id.action_axs_your_tickets_to_order_details

        override val arguments: Bundle get() = Bundle().apply {
            putString("orderId", this@ActionAxsYourTicketsToOrderDetails.orderId)
        }
    }

    private data class ActionAxsYourTicketsToTransferDetails(
        val orderId: String,
        val recipientEmail: String
    ) : NavDirections {
        override val actionId: Int get() = R.id.action_axs_your_tickets_to_transfer_details

        override val arguments: Bundle get() = Bundle().apply {
            putString("orderId", this@ActionAxsYourTicketsToTransferDetails.orderId)
            putString("recipientEmail", this@ActionAxsYourTicketsToTransferDetails.recipientEmail)
        }
    }

    private data class ActionAxsYourTicketsToWebPage(
        val url: String,
        val title: String = ""
    ) : NavDirections {
        override val actionId: Int get() = R.id.action_axs_your_tickets_to_web_page

        override val arguments: Bundle get() = Bundle().apply {
            putString("url", this@ActionAxsYourTicketsToWebPage.url)
            putString("title", this@ActionAxsYourTicketsToWebPage.title)
        }
    }

    private data class ActionAxsYourTicketsToAuth(
        val mode: AuthMode = AuthMode.SignIn
    ) : NavDirections {
        override val actionId: Int get() = R.id.action_axs_your_tickets_to_auth

        @Suppress("UNCHECKED_CAST", "DEPRECATION")
        override val arguments: Bundle get() = Bundle().apply {
            // AuthMode's type is checked at runtime: Parcelable is tried first and Serializable
            // second. If it is neither, no "mode" entry is written and the Bundle stays empty.
            if (Parcelable::class.java.isAssignableFrom(AuthMode::class.java)) {
                putParcelable("mode", this@ActionAxsYourTicketsToAuth.mode as Parcelable)
            } else if (Serializable::class.java.isAssignableFrom(AuthMode::class.java)) {
                putSerializable("mode", this@ActionAxsYourTicketsToAuth.mode as Serializable)
            }
        }
    }
}
