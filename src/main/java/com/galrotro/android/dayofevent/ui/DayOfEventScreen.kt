/*
 * Destinations that DayOfEventNavigator.navigate routes to, as a sealed hierarchy, so a when over
 * them can be exhaustive. Each case carries only the data its screen needs: ids, API models, a
 * Uri, or a fragment tag with a request code. Nested sealed classes group related screens, so a
 * when can match a whole group in one branch or each case on its own. Cases that need no data are
 * objects.
 */
package com.galrotro.android.dayofevent.ui

import android.net.Uri
import com.galrotro.android.dayofevent.eventtickets.api.EventTicket
import com.galrotro.android.dayofevent.eventtickets.api.EventTicketGroup
import com.galrotro.android.dayofevent.eventtickets.api.EventTicketsResponse
import com.galrotro.android.dayofevent.mytickets.api.model.MyTicketsBuzzfeedContentTransferIncoming
import com.galrotro.android.transfers.manager.TransferManagerFragment
import com.galrotro.api.model.sales.EligiblePayoutMethod
import com.galrotro.api.model.sales.ListingPayoutMethodStatus
import com.galrotro.api.model.sales.MarketplaceListing
import com.galrotro.domain.common.model.content.GenericContent
import com.galrotro.api.model.sales.MarketplaceListingRequest
import com.galrotro.api.model.sales.PayoutMethod
import com.galrotro.domain.common.model.event.Event
import com.galrotro.domain.common.model.tickets.Ticket
import com.galrotro.domain.common.model.error.ApiError

/**
 * A destination that [DayOfEventNavigator.navigate] routes to.
 */
sealed class DayOfEventScreen {

    /** The host's start screen. */
    object RootDiscovery : DayOfEventScreen()

    /**
     * Screens of the tickets list.
     */
    sealed class MyTickets : DayOfEventScreen() {
        /** Back to the tickets list, with everything above it closed. */
        object Root : MyTickets()

        /**
         * Sign-in from the tickets list; it carries no options, unlike the top-level Auth.
         */
        object Auth : MyTickets()

        object AddTickets : MyTickets()

        object Transactions : MyTickets()

        /** Tickets sent to the user that are paid for on accepting them. */
        data class PaidTransferAccept(val content: MyTicketsBuzzfeedContentTransferIncoming) : MyTickets()
    }

    /**
     * Screens reached from an event's tickets.
     */
    sealed class EventTickets : DayOfEventScreen() {
        /**
         * The link is a plain string; nothing here checks it.
         */
        data class SpotifyOpenApp(val url: String) : EventTickets()

        /**
         * Two ways one ticket is shown: by a file Uri, or as a screenshot of a ticket together
         * with its group.
         */
        sealed class Ticket : EventTickets() {
            data class Pdf(val uri: Uri) : Ticket()

            data class Screenshot(val ticket: EventTicket, val ticketGroup: EventTicketGroup) : Ticket()
        }

        sealed class HelpfulLinks : EventTickets() {
            /**
             * Takes only the action's meta, whereas Directions takes the whole action.
             */
            data class Support(val meta: EventTicketsResponse.Action.Meta) : HelpfulLinks()

            data class Directions(val action: EventTicketsResponse.Action) : HelpfulLinks()
        }

        /**
         * Notes are picked by event id and ticket group together.
         */
        data class AdditionalNotes(val eventId: String, val ticketGroup: EventTicketGroup) : EventTickets()

        /** A widget's list of items, under its banner, as a sheet. */
        data class GenericList(
            val bannerData: GenericContent.Item.ItemImage?,
            val list: List<GenericContent.Item>,
            val widget: String?,
            val eventId: String,
        ) : EventTickets()

        data class Carousel(val data: Data) : EventTickets() {
            /**
             * ticketId is the only optional id; eventId and ticketGroupId must be given.
             */
            data class Data(val eventId: String, val ticketGroupId: String, val ticketId: String?)
        }
    }

    /**
     * Transfer sub-screens; each carries a navigator tag.
     */
    sealed class Transfer : DayOfEventScreen() {
        /**
         * The navigator finds fragments by tag, and requestCode tells apart the requests made
         * under that tag.
         */
        data class EmailContactQuery(val fragmentTag: DayOfEventNavigator.Tag, val requestCode: Int) : Transfer()

        data class EditPayoutMethod(val tag: DayOfEventNavigator.Tag) : Transfer()
    }

    sealed class TransferAccept : DayOfEventScreen() {
        /**
         * Abstract in the parent, so the navigator can read the tag and request code from any
         * TransferAccept case without matching on it.
         */
        abstract val fragmentTag: DayOfEventNavigator.Tag
        abstract val requestCode: Int

        /**
         * The card's type, last four digits and message pass through as given, each possibly null;
         * they match the parameters of TransferAcceptRouter.verifyCard.
         */
        data class VerifyCard(
            override val fragmentTag: DayOfEventNavigator.Tag,
            override val requestCode: Int,
            val cardType: String?,
            val lastFour: String?,
            val message: String?,
        ) : TransferAccept()

        /**
         * An ArrayList, the type TransferAcceptRouter.paymentMethodsAddIntent takes; it may be
         * null.
         */
        data class PaymentMethodsAdd(
            override val fragmentTag: DayOfEventNavigator.Tag,
            override val requestCode: Int,
            val apiErrors: ArrayList<ApiError>?,
        ) : TransferAccept()
    }

    /**
     * Carries the event with its ticket groups and the tag of the fragment it is shown for.
     */
    data class TransferManager(
        val event: Event,
        val ticketGroups: List<TransferManagerFragment.TicketGroup>,
        val fragmentTag: DayOfEventNavigator.Tag,
    ) : DayOfEventScreen()

    data class TransferDetails(
        val event: Event,
        val ticket: Ticket,
        val fragmentTag: DayOfEventNavigator.Tag,
    ) : DayOfEventScreen()

    /**
     * Sale screens; the companion holds a fixed request code for picking a payment method.
     */
    sealed class TicketSale : DayOfEventScreen() {
        /**
         * Only the verified-phone flag is required; every other field may be null.
         */
        data class SelectPayoutMethod(
            val verifiedPhoneStateRequired: Boolean,
            val payoutMethodStatus: ListingPayoutMethodStatus?,
            val payoutMethods: List<PayoutMethod>?,
            val eligiblePayoutMethods: List<EligiblePayoutMethod>?,
            val selectedPayoutMethodId: String?,
        ) : TicketSale()

        data class SelectPaymentMethod(val fragmentTag: DayOfEventNavigator.Tag) : TicketSale()

        companion object {
            /**
             * A compile-time constant, so every caller that compares against it uses the same
             * value.
             */
            const val REQUEST_SELECT_PAYMENT_METHOD = 4101
        }
    }

    /**
     * The payout method picked for a listing goes back to the sale screen.
     */
    data class ListingPayoutReturn(val payoutMethod: PayoutMethod) : DayOfEventScreen()

    /**
     * The payout method picker closes without a pick.
     */
    object ListingPayoutClose : DayOfEventScreen()

    /** The sale form for tickets of a group, over the event's tickets. */
    data class Sell(
        val parent: EventTicketsResponse,
        val ticketGroup: EventTicketGroup,
        val ticketGroupId: String,
        val tickets: List<EventTicket>,
        val meta: EventTicketsResponse.Meta?,
        val listing: MarketplaceListing?,
    ) : DayOfEventScreen()

    /** A listing went up: the success sheet, then the offer to list it on the marketplace too. */
    data class EnhancedNFLFlow(
        val quantity: Int,
        val listOnGalroTroRequest: MarketplaceListingRequest,
    ) : DayOfEventScreen()

    /**
     * Every field has a default, so Auth() opens sign-in with no options, a request code of 0 and
     * no fragment tag.
     */
    data class Auth(
        val deferConnect: Boolean = false,
        val emailAddress: String? = null,
        val loginOnly: Boolean = false,
        val message: String? = null,
        val requestCode: Int = 0,
        val fragmentTag: DayOfEventNavigator.Tag? = null,
    ) : DayOfEventScreen()

    /**
     * The callback defaults to doing nothing. Lambdas compare by identity, so two instances with
     * the same request code but different callbacks are not equal.
     */
    data class OpenDocumentChooser(
        val requestCode: Int,
        val onActivityNotResolved: () -> Unit = {},
    ) : DayOfEventScreen()

    /**
     * The Uri is required; fileName may be null.
     */
    data class UploadPdfWorker(val data: Uri, val fileName: String?) : DayOfEventScreen()

    /**
     * An object, since this screen needs no data.
     */
    object BarcodeIngestion : DayOfEventScreen()

    /** Sends tickets of a group to someone. */
    data class Send(val ticketGroup: EventTicketGroup, val tickets: List<EventTicket>) : DayOfEventScreen()
}
