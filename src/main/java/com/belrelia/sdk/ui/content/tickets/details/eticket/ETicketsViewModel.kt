/*
 * Works out the e-ticket detail screen for one order. getTicketInfo sorts the selected ticket into
 * a TicketStatus, and updateState joins that with the helper's CommonScreenState into a
 * ScreenState on screenState, which also feeds setSellAvailability. updateState runs again when
 * the order loads, the selection, upcoming mode or barcodeEnabled changes, a refund request
 * finishes with data, or form1099Required is observed. The order must be loaded first, because
 * every ticket getter and updateState read order.
 */
package com.belrelia.sdk.ui.content.tickets.details.eticket

import android.graphics.Bitmap
import com.belrelia.sdk.core.AXSSDK
import com.belrelia.sdk.managers.covid.CovidUIManager
import com.belrelia.sdk.managers.user.tickets.refund.TicketsRefundManager
import com.belrelia.sdk.models.AXSDeliveryMethodProcess
import com.belrelia.sdk.models.AXSOrder
import com.belrelia.sdk.models.AXSTicket
import com.belrelia.sdk.repositories.branding.BrandingManager
import com.belrelia.sdk.ui.base.utils.AppLiveData
import com.belrelia.sdk.ui.base.utils.observeLater
import com.belrelia.sdk.ui.content.tickets.details.base.CommonScreenState
import com.belrelia.sdk.ui.content.tickets.details.base.TicketDetailsBarcodeBaseViewModel
import com.belrelia.sdk.ui.content.tickets.details.base.helpers.TicketDetailsStateHelper
import com.belrelia.sdk.ui.data.Form1099Helper
import com.belrelia.sdk.usecases.content.events.GetEventById
import com.belrelia.sdk.usecases.user.profile.GetCurrentUserProfile
import com.belrelia.sdk.usecases.user.tickets.FindOrderById
import com.belrelia.sdk.usecases.user.tickets.etickets.GenerateETicketQR
import com.belrelia.sdk.usecases.user.tickets.livestream.GetLivestreamUrl
import com.belrelia.sdk.usecases.user.tickets.refund.GetOrderStatus

internal class ETicketsViewModel(
    orderId: String,
    val covidManager: CovidUIManager,
    private val generateETicketQR: GenerateETicketQR,
    private val stateHelper: TicketDetailsStateHelper,
    private val refundManager: TicketsRefundManager,
    config: AXSSDK.Config,
    form1099Helper: Form1099Helper,
    findOrderById: FindOrderById,
    getCurrentUserProfile: GetCurrentUserProfile,
    brandingManager: BrandingManager,
    getEventById: GetEventById,
    getLivestreamUrl: GetLivestreamUrl,
) : TicketDetailsBarcodeBaseViewModel(
    orderId,
    getLivestreamUrl,
    refundManager.requestRefund,
    form1099Helper,
    brandingManager,
    findOrderById,
    getCurrentUserProfile,
    getEventById
) {

    enum class State {
        Available, Shared, Cancelled, DeliveryDelayed, DifferentMOD, BarcodeDisabled, Unavailable, Unknown
    }

    /**
     * Flags default to false, so states built with only a State (Unknown, Cancelled, Unavailable,
     * BarcodeDisabled) allow no selling or sharing and give no valid barcode.
     */
    data class TicketStatus(
        val state: State,
        val sellable: Boolean = false,
        val sharable: Boolean = false,
        val barcodeValid: Boolean = false
    )

    data class ScreenState(
        val sellBtnState: ButtonState = ButtonState.Normal,
        val shareBtnState: ButtonState = ButtonState.Normal,
        val barcodeEnabled: Boolean = true,
        val deliveryDelayed: Boolean = false,
        val indicatorVisible: Boolean = true,
        val commonScreenState: CommonScreenState,
    ) {
        enum class ButtonState {
            Normal, Disabled, Hidden
        }
    }

    val fanclubMemberIdEnabled = config.fanclubMembershipEnabled
    /**
     * Setting this rebuilds the screen, and a false value makes getTicketInfo report
     * BarcodeDisabled for any ticket.
     */
    var barcodeEnabled: Boolean = true
        set(value) {
            field = value
            updateState()
        }

    val screenState = AppLiveData<ScreenState?>(null)

    init {
        // Refreshes only once the refund call has finished and returned data, so loading and empty
        // results leave the screen unchanged.
        refundProgress.observe(this) {
            if (!it.isLoading && it.data != null) {
                updateState()
            }
        }
        form1099Required.observeLater(this) {
            updateState()
        }
    }

    val ticketsCount: Int
        get() = order.totalTicketsCount

    val tickets
        get() = order.tickets.sorted()

    val canShare
        get() = order.tickets.any { isSharable(it) }

    val shareCount
        get() = order.tickets.count { it.status.isShared }

    /**
     * ticketsCount comes from the order total, while shareCount counts the ticket list: with a
     * total of 4 and 1 shared this gives 3 > 0, true; with 4 shared it gives 0, false.
     */
    val hasAvailableTickets
        get() = ticketsCount - shareCount > 0

    private var selectedTicket: AXSTicket? = null

    override fun onOrderLoaded(order: AXSOrder) {
        super.onOrderLoaded(order)
        // The order needs at least one ticket, because first() throws on an empty list; the sorted
        // first ticket becomes the default selection.
        selectedTicket = tickets.first()
        updateState()
    }

    val orderStatus
        get() =
            refundManager.getOrderStatus(GetOrderStatus.Request(order)).data!!.status

    fun shouldShowCovidNotice(): Boolean {
        return covidManager.shouldShowCovidAgreement(order)
    }

    fun getTicketBarcode(ticket: AXSTicket): Bitmap? {
        val response: GenerateETicketQR.Response? =
            generateETicketQR.invoke(GenerateETicketQR.Request(ticket, order)).data
        return response?.qrBitmap
    }

    fun isBrandingRequiredForTicket(ticket: AXSTicket): Boolean {
        // Branding is only needed when a ticket classifies as Available, which includes Redeemed
        // tickets.
        return isBrandingRequired && getTicketInfo(ticket).state == State.Available
    }

    fun getTicketInfo(ticket: AXSTicket?): TicketStatus {
        return if (ticket == null) {
            TicketStatus(State.Unknown)
        } else if (!(barcodeEnabled && stateHelper.getState(order, isRefundEnabled, ticket).barcodeAvailable)) {
            TicketStatus(State.BarcodeDisabled)
        } else if (ticket.isDeliveryDelayed) {
            TicketStatus(State.DeliveryDelayed, isSellable(ticket), isSharable(ticket))
        } else if (order.orderStateCode == "cancel") {
            TicketStatus(State.Cancelled)
        } else if (ticket.status.isShared) {
            TicketStatus(State.Shared, barcodeValid = true)
        } else if (!ticket.status.isAvailable && ticket.deliveryMethodProcess != AXSDeliveryMethodProcess.WillCall || ticket.isETicket) {
            when (ticket.status) {
                AXSTicket.Status.Available -> TicketStatus(
                    State.Available,
                    isSellable(ticket),
                    isSharable(ticket),
                    true
                )
                // Redeemed tickets show as Available with a valid barcode, but they can't be sold
                // or shared.
                AXSTicket.Status.Redeemed -> TicketStatus(
                    State.Available,
                    barcodeValid = true
                )
                AXSTicket.Status.Unavailable -> TicketStatus(State.Unavailable)
                else -> TicketStatus(State.Unknown)
            }
        } else {
            // Covers non-e-tickets that are available or use WillCall; they keep only the sellable
            // flag.
            TicketStatus(State.DifferentMOD, isSellable(ticket))
        }
    }

    // Sharing needs a forwardable ticket with a valid barcode and fulfillment id, not yet bound to a customer name
    private fun isSharable(ticket: AXSTicket): Boolean {
        return ticket.run {
            canForward && isBarcodeValid && !fulfillmentId.isNullOrBlank()
                    && barcodeCustomerName.isNullOrBlank() && !status.isShared
        }
    }

    private fun isSellable(ticket: AXSTicket): Boolean {
        return ticket.canSell
    }

    fun setSelectedTicket(ticket: AXSTicket) {
        selectedTicket = ticket
        updateState()
    }

    private var upcomingMode = false

    fun setUpcomingMode(mode: Boolean) {
        upcomingMode = mode
        updateState()
    }

    private fun updateState() {
        val ticketState = getTicketInfo(selectedTicket)
        val state = stateHelper.getState(order, isRefundEnabled, selectedTicket)

        // Order matters here: a sellable but delayed ticket is Hidden, while a delayed ticket that
        // can't be sold is Disabled, because the sellable check runs first.
        val sellBtnState = if (!state.ticketOperationsAllowed) ScreenState.ButtonState.Hidden
        else if (!ticketState.sellable) ScreenState.ButtonState.Disabled
        else if (ticketState.state == State.DeliveryDelayed) ScreenState.ButtonState.Hidden
        else if (state.sellState is CommonScreenState.SellState.NotAvailable) ScreenState.ButtonState.Disabled
        else ScreenState.ButtonState.Normal

        // Uses the same precedence as the sell button, minus the sell-state check.
        val shareBtnState = if (!state.ticketOperationsAllowed) ScreenState.ButtonState.Hidden
        else if (!ticketState.sharable) ScreenState.ButtonState.Disabled
        else if (ticketState.state == State.DeliveryDelayed) ScreenState.ButtonState.Hidden
        else ScreenState.ButtonState.Normal

        // The barcode shows only when both the helper state and the barcodeEnabled setting allow
        // it.
        val barcodeAvailable = state.barcodeAvailable && barcodeEnabled
        val deliveryDelayed: Boolean = ticketState.state == State.DeliveryDelayed
        // The page indicator shows only when the order holds two or more tickets.
        val indicatorVisible = tickets.size > 1

        state.run {
            // Inside run, copy applies to the helper state, and lastUpdatedIn is kept only in
            // upcoming mode, otherwise it is cleared to null.
            val screenState = ScreenState(
                sellBtnState,
                shareBtnState,
                barcodeAvailable,
                deliveryDelayed,
                indicatorVisible,
                copy(lastUpdatedIn = if (upcomingMode) lastUpdatedIn else null)
            )

            // Qualified with the outer this so it targets the LiveData and not the local
            // screenState.
            this@ETicketsViewModel.screenState.value = screenState

            // Selling is reported as available only when the sell button ends up Normal.
            setSellAvailability(screenState.sellBtnState == ScreenState.ButtonState.Normal &&
                    !(state.sellState is CommonScreenState.SellState.NotAvailable))
        }
    }
}
