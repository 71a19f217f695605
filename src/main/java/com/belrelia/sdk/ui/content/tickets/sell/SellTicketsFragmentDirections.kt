/*
 * Builds the navigation directions that leave the sell-tickets screen: one action with no
 * arguments, and four actions that carry an order, sell options, ticket id arrays and, for two of
 * them, an optional card. Callers get a direction from a companion factory and hand it to the
 * navigation controller. The controller reads actionId to choose the destination and arguments to
 * fill its Bundle. Each argument goes in under a fixed string key that the receiving screen must
 * read back under the same name.
 */
package com.belrelia.sdk.ui.content.tickets.sell

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.belrelia.sdk.models.AXSCreditCard
import com.belrelia.sdk.ui.R
import java.io.Serializable

/**
 * The private constructor means the class is never instantiated; only its companion functions are
 * used.
 */
class SellTicketsFragmentDirections private constructor() {
    /**
     * Holds the arguments for the preview-listing action; card is the only nullable value.
     */
    private data class ActionAxsSellTicketsToPreviewListing(
        public val orderId: String,
        public val options: SellOptions,
        public val card: AXSCreditCard? = null,
        public val ticketIds: Array<String>,
        public val orderTicketIds: Array<String>
    ) : NavDirections {
        public override val actionId: Int
            get() = R.id.action_axs_sell_tickets_to_preview_listing

        /**
         * Each read of arguments builds a new Bundle, so changing it does not change the stored
         * values.
         */
        @Suppress("CAST_NEVER_SUCCEEDS")
        public override val arguments: Bundle
            get() {
                val result = Bundle()
                result.putString("orderId", this.orderId)
                // The check tests the declared class, not the runtime object, so the branch is the
                // same on every call; Parcelable is checked first, so a type that implements both
                // interfaces is stored as Parcelable.
                if (Parcelable::class.java.isAssignableFrom(SellOptions::class.java)) {
                    result.putParcelable("options", this.options as Parcelable)
                } else if (Serializable::class.java.isAssignableFrom(SellOptions::class.java)) {
                    result.putSerializable("options", this.options as Serializable)
                } else {
                    // The exception is thrown only when arguments is read, not when the direction
                    // is created, so an unsupported SellOptions type fails at navigation time.
                    throw UnsupportedOperationException(SellOptions::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
                // A null card is still written under the "card" key; if AXSCreditCard were neither
                // Parcelable nor Serializable, the key would be skipped silently rather than
                // throwing as options does.
                if (Parcelable::class.java.isAssignableFrom(AXSCreditCard::class.java)) {
                    result.putParcelable("card", this.card as Parcelable?)
                } else if (Serializable::class.java.isAssignableFrom(AXSCreditCard::class.java)) {
                    result.putSerializable("card", this.card as Serializable?)
                }
                // The arrays are put into the Bundle as the same objects, so changing them before
                // the Bundle is parceled changes what the destination receives.
                result.putStringArray("ticketIds", this.ticketIds)
                result.putStringArray("orderTicketIds", this.orderTicketIds)
                return result
            }
    }

    /**
     * Carries the same fields and keys as the preview-listing action and differs only in the
     * action id it reports.
     */
    private data class ActionAxsSellTicketsConvertedToPreviewListing(
        public val orderId: String,
        public val options: SellOptions,
        public val card: AXSCreditCard? = null,
        public val ticketIds: Array<String>,
        public val orderTicketIds: Array<String>
    ) : NavDirections {
        public override val actionId: Int
            get() = R.id.action_axs_sell_tickets_converted_to_preview_listing

        @Suppress("CAST_NEVER_SUCCEEDS")
        public override val arguments: Bundle
            get() {
                val result = Bundle()
                result.putString("orderId", this.orderId)
                if (Parcelable::class.java.isAssignableFrom(SellOptions::class.java)) {
                    result.putParcelable("options", this.options as Parcelable)
                } else if (Serializable::class.java.isAssignableFrom(SellOptions::class.java)) {
                    result.putSerializable("options", this.options as Serializable)
                } else {
                    throw UnsupportedOperationException(SellOptions::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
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
     * Unlike the preview-listing actions, it carries no card, so its Bundle has four keys:
     * orderId, options, ticketIds and orderTicketIds.
     */
    private data class ActionAxsSellTicketsToChooseCreditCard(
        public val orderId: String,
        public val options: SellOptions,
        public val ticketIds: Array<String>,
        public val orderTicketIds: Array<String>
    ) : NavDirections {
        public override val actionId: Int
            get() = R.id.action_axs_sell_tickets_to_choose_credit_card

        @Suppress("CAST_NEVER_SUCCEEDS")
        public override val arguments: Bundle
            get() {
                val result = Bundle()
                result.putString("orderId", this.orderId)
                if (Parcelable::class.java.isAssignableFrom(SellOptions::class.java)) {
                    result.putParcelable("options", this.options as Parcelable)
                } else if (Serializable::class.java.isAssignableFrom(SellOptions::class.java)) {
                    result.putSerializable("options", this.options as Serializable)
                } else {
                    throw UnsupportedOperationException(SellOptions::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
                result.putStringArray("ticketIds", this.ticketIds)
                result.putStringArray("orderTicketIds", this.orderTicketIds)
                return result
            }
    }

    /**
     * Matches the choose-credit-card action field for field; only the action id differs.
     */
    private data class ActionAxsSellTicketsConvertedToChooseCreditCard(
        public val orderId: String,
        public val options: SellOptions,
        public val ticketIds: Array<String>,
        public val orderTicketIds: Array<String>
    ) : NavDirections {
        public override val actionId: Int
            get() = R.id.action_axs_sell_tickets_converted_to_choose_credit_card

        @Suppress("CAST_NEVER_SUCCEEDS")
        public override val arguments: Bundle
            get() {
                val result = Bundle()
                result.putString("orderId", this.orderId)
                if (Parcelable::class.java.isAssignableFrom(SellOptions::class.java)) {
                    result.putParcelable("options", this.options as Parcelable)
                } else if (Serializable::class.java.isAssignableFrom(SellOptions::class.java)) {
                    result.putSerializable("options", this.options as Serializable)
                } else {
                    throw UnsupportedOperationException(SellOptions::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
                result.putStringArray("ticketIds", this.ticketIds)
                result.putStringArray("orderTicketIds", this.orderTicketIds)
                return result
            }
    }

    /**
     * Because the action classes are private, these functions are the only way to get their
     * directions, and callers see them only as NavDirections.
     */
    public companion object {
        /**
         * ActionOnlyNavDirections returns an empty arguments Bundle, so the price-range
         * explanation screen receives no values.
         */
        public fun actionAxsSellTicketsToPriceRangeExplanation(): NavDirections =
                ActionOnlyNavDirections(R.id.action_axs_sell_tickets_to_price_range_explanation)

        /**
         * The card default of null sits before the required arrays, so a caller that leaves card
         * out must pass ticketIds and orderTicketIds by name.
         */
        public fun actionAxsSellTicketsToPreviewListing(
            orderId: String,
            options: SellOptions,
            card: AXSCreditCard? = null,
            ticketIds: Array<String>,
            orderTicketIds: Array<String>
        ): NavDirections = ActionAxsSellTicketsToPreviewListing(orderId, options, card, ticketIds,
                orderTicketIds)

        /**
         * Takes the same parameters and card default as actionAxsSellTicketsToPreviewListing but
         * returns the converted variant.
         */
        public fun actionAxsSellTicketsConvertedToPreviewListing(
            orderId: String,
            options: SellOptions,
            card: AXSCreditCard? = null,
            ticketIds: Array<String>,
            orderTicketIds: Array<String>
        ): NavDirections = ActionAxsSellTicketsConvertedToPreviewListing(orderId, options, card,
                ticketIds, orderTicketIds)

        /**
         * Has no card parameter, so the directions it returns never add a "card" key.
         */
        public fun actionAxsSellTicketsToChooseCreditCard(
            orderId: String,
            options: SellOptions,
            ticketIds: Array<String>,
            orderTicketIds: Array<String>
        ): NavDirections = ActionAxsSellTicketsToChooseCreditCard(orderId, options, ticketIds,
                orderTicketIds)

        /**
         * Takes the same four values as actionAxsSellTicketsToChooseCreditCard and differs only in
         * the action id.
         */
        public fun actionAxsSellTicketsConvertedToChooseCreditCard(
            orderId: String,
            options: SellOptions,
            ticketIds: Array<String>,
            orderTicketIds: Array<String>
        ): NavDirections = ActionAxsSellTicketsConvertedToChooseCreditCard(orderId, options,
                ticketIds, orderTicketIds)
    }
}
