/*
 * Builds the navigation actions that leave the credit-card chooser: one to the listing details
 * screen and one to the add-card screen. Callers use the companion factory functions, which wrap
 * the arguments in private NavDirections classes. Each of these classes pairs a navigation action
 * id with a Bundle that is rebuilt every time arguments is read. The listing-details bundle uses
 * the same keys, and the same Parcelable-then-Serializable choice for SellOptions, as the
 * chooser's own arguments, and adds an optional card.
 */
package com.belrelia.sdk.ui.content.tickets.sell.cards

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.belrelia.sdk.models.AXSCreditCard
import com.belrelia.sdk.ui.R
import com.belrelia.sdk.ui.content.tickets.sell.SellOptions
import java.io.Serializable

class ChooseCreditCardFragmentDirections private constructor() {
    companion object {
        /**
         * card defaults to null but comes before required parameters. A caller that leaves it out
         * must therefore pass ticketIds and orderTicketIds by name.
         */
        fun actionAxsChooseCreditCardToListingDetails(
            orderId: String,
            options: SellOptions,
            card: AXSCreditCard? = null,
            ticketIds: Array<String>,
            orderTicketIds: Array<String>
        ): NavDirections {
            return ActionAxsChooseCreditCardToListingDetails(orderId, options, card, ticketIds, orderTicketIds)
        }

        fun actionAxsChooseCreditCardToAddCreditCard(orderId: String): NavDirections {
            return ActionAxsChooseCreditCardToAddCreditCard(orderId)
        }
    }

    private data class ActionAxsChooseCreditCardToListingDetails(
        val orderId: String,
        val options: SellOptions,
        val card: AXSCreditCard? = null,
        val ticketIds: Array<String>,
        val orderTicketIds: Array<String>
    ) : NavDirections {
        override val actionId: Int
            get() = R.id.action_axs_choose_credit_card_to_listing_details

    override val arguments: Bundle
            get() {
                val result = Bundle()
                result.putString("orderId", this.orderId)
                if (Parcelable::class.java.isAssignableFrom(SellOptions::class.java)) {
                    result.putParcelable("options", this.options as Parcelable)
                } else if (Serializable::class.java.isAssignableFrom(SellOptions::class.java)) {
                    result.putSerializable("options", this.options as Serializable)
                } else {
                    throw UnsupportedOperationException(SellOptions::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
                }

                // For a card type that is neither Parcelable nor Serializable, nothing is written
                // and no exception is thrown, unlike options. A null card is still stored under
                // the "card" key as a null value.
                if (Parcelable::class.java.isAssignableFrom(AXSCreditCard::class.java)) {
                    result.putParcelable("card", this.card as Parcelable?)
                } else if (Serializable::class.java.isAssignableFrom(AXSCreditCard::class.java)) {
                    result.putSerializable("card", this.card as Serializable?)
                }

                result.putStringArray("ticketIds", this.ticketIds)
                result.putStringArray("orderTicketIds", this.orderTicketIds)
                return result
            }
    }

    /**
     * Passes only the order id to the add-card screen.
     */
    private data class ActionAxsChooseCreditCardToAddCreditCard(val orderId: String) : NavDirections {
        override val actionId: Int
            get() = R.id.action_axs_choose_credit_card_to_add_credit_card

        override val arguments: Bundle
            get() {
                val result = Bundle()
                result.putString("orderId", this.orderId)
                return result
            }
    }
}
