/*
 * Drives the ticket-details widget for mobile-ID orders. After the base class loads the order, it
 * sorts the available tickets and builds a State that says whether the sell button, transfer and
 * barcode are shown. Navigation is requested by writing view commands to
 * mobileIdState.viewCommandStream rather than by returning anything. Observers set up in init
 * re-run updateState when a refund completes or the form-1099 requirement changes, and a completed
 * refund also turns refund and barcode off. Seat-locator helpers decide per ticket whether a QR is
 * offered, scanned or stale, and flushTickets swaps in a fresh ticket list taken from a matching
 * order history.
 */
package com.belrelia.sdk.ui.template.tickets.details

import android.graphics.Bitmap
import com.belrelia.sdk.core.AXSSDK
import com.belrelia.sdk.managers.user.tickets.refund.TicketsRefundManager
import com.belrelia.sdk.models.AXSOrder
import com.belrelia.sdk.models.AXSOrderHistory
import com.belrelia.sdk.models.AXSRegionData
import com.belrelia.sdk.models.AXSTicket
import com.belrelia.sdk.repositories.branding.BrandingManager
import com.belrelia.sdk.ui.base.utils.AppLiveData
import com.belrelia.sdk.ui.base.utils.LoadableLiveDataState
import com.belrelia.sdk.ui.base.utils.observeLater
import com.belrelia.sdk.ui.content.tickets.details.base.CommonScreenState
import com.belrelia.sdk.ui.content.tickets.details.base.TicketDetailsBarcodeBaseViewModel
import com.belrelia.sdk.ui.content.tickets.details.base.helpers.TicketDetailsStateHelper
import com.belrelia.sdk.ui.data.Form1099Helper
import com.belrelia.sdk.usecases.content.events.GetEventById
import com.belrelia.sdk.usecases.user.profile.CreateUserProfileImage
import com.belrelia.sdk.usecases.user.profile.GetCurrentUserProfile
import com.belrelia.sdk.usecases.user.tickets.FindOrderById
import com.belrelia.sdk.usecases.user.tickets.livestream.GetLivestreamUrl
import com.belrelia.sdk.usecases.user.tickets.mobileid.GenerateDigitalSeatLocatorQR
import com.belrelia.sdk.usecases.user.tickets.mobileid.IsTransferAllowedForUser
import com.belrelia.sdk.usecases.user.tickets.refund.GetOrderStatus
import java.util.Date

internal class MobileIdTicketDetailsWidgetViewModel(
    orderId: String,
    val mobileIdState: AXSMobileIdTicketDetailsState,
    private val config: AXSSDK.Config,
    private val generateDigitalSeatLocatorQR: GenerateDigitalSeatLocatorQR,
    private val stateHelper: TicketDetailsStateHelper,
    private val refundManager: TicketsRefundManager,
    form1099Helper: Form1099Helper,
    findOrderById: FindOrderById,
    getCurrentUserProfile: GetCurrentUserProfile,
    getEventById: GetEventById,
    getLivestreamUrl: GetLivestreamUrl,
    createUserProfileImage: CreateUserProfileImage,
    brandingManager: BrandingManager,
    private val isTransferAllowedForUser: IsTransferAllowedForUser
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
    /**
     * Resolved once, synchronously, at construction; it is null when the use case returns no data.
     */
    val userImage =
        createUserProfileImage(CreateUserProfileImage.Request()).data?.profileImage
    val state = AppLiveData<State?>(null)
    val fanclubMemberIdEnabled = config.fanclubMembershipEnabled
    /**
     * Stays empty until an order loads, then is replaced as a whole, never edited in place.
     */
    var availableTickets = listOf<AXSTicket>()
        private set
    /**
     * flushTickets accepts a history only if its matching order holds a ticket with this target's
     * id.
     */
    var seatBarcodeReloadingTarget: AXSTicket? = null

    /**
     * When false, updateState blanks lastUpdatedIn so the view gets no last-updated text.
     */
    private var lastUpdatedTextEnabled = true
    var isUpcomingMode = false
    /**
     * Cleared when a refund completes; nothing in this class sets it back to true.
     */
    private var isBarcodeEnabled = true

    init {
        // Only a finished load carrying non-null data counts as a completed refund; a state that
        // is still loading, or one with null data, leaves the flags unchanged.
        refundProgress.observe(this, { it: LoadableLiveDataState<Unit> ->
            if (!it.isLoading && it.data != null) {
                isRefundEnabled = false
                isBarcodeEnabled = false
                updateState()
            }
        })
        form1099Required.observeLater(this) {
            updateState()
        }
    }

    val canTransfer: Boolean
        get() {
            // A ticket qualifies if it can be transferred now or has a transfer start date, and it
            // is also available; the marketplace flag gates everything, and an order with no
            // tickets gives false.
            return config.axsMobileIdMarketPlaceEnabled && order.tickets.any {
                (it.canTransfer || it.transferStartDate.date != null) &&
                    it.status.isAvailable
            }
        }

    private val canSell: Boolean
        get() {
            return config.axsMobileIdMarketPlaceEnabled && order.tickets.any {
                (it.canSell || it.listingStartDate.date != null) &&
                    it.status.isAvailable
            }
        }

    val orderStatus: GetOrderStatus.Status
        get() = refundManager.getOrderStatus(GetOrderStatus.Request(order)).data!!.status

    override fun onOrderLoaded(order: AXSOrder) {
        super.onOrderLoaded(order)
        // Tickets are sorted before state is built, so availableTickets is in order by the time
        // the view reads it.
        updateAvailableTickets(order.availableTickets.sorted())
        updateState()
    }

    fun sellClick() {
        mobileIdState.viewCommandStream.value =
            AXSMobileIdTicketDetailsState.ViewCommand.NavigateToSellTickets(order)
    }

    fun transferClick() {
        mobileIdState.viewCommandStream.value =
            AXSMobileIdTicketDetailsState.ViewCommand.NavigateToTransferTickets(order)
    }

    fun navigateToAccountConfirmation() {
        mobileIdState.viewCommandStream.value =
            AXSMobileIdTicketDetailsState.ViewCommand.NavigateToTempAccountConfirmation
    }

    fun navigateToWebPage(url: String) {
        mobileIdState.viewCommandStream.value =
            AXSMobileIdTicketDetailsState.ViewCommand.NavigateToWebPage(url)
    }

    fun navigateToDonationsPage() {
        mobileIdState.viewCommandStream.value =
            AXSMobileIdTicketDetailsState.ViewCommand.NavigateToDonationsPage(order)
    }

    fun navigateToWalletExplanation() {
        mobileIdState.viewCommandStream.value =
            AXSMobileIdTicketDetailsState.ViewCommand.NavigateToWalletExplanation(order)
    }

    fun refundLoadingStateChanged(visible: Boolean) {
        mobileIdState.viewCommandStream.value =
            AXSMobileIdTicketDetailsState.ViewCommand.RefundLoadingStateChanged(visible)
    }

    fun getSeatBarcode(ticket: AXSTicket): Bitmap? {
        val response = generateDigitalSeatLocatorQR(GenerateDigitalSeatLocatorQR.Request(ticket))
            .data
        return response?.qrBitmap
    }

    fun isSeatBarcodeSupported(ticket: AXSTicket): Boolean {
        // An order in a suppressed region such as UK gives false for every ticket; elsewhere the
        // ticket must allow a seat locator and the event must start today or earlier.
        return order.region !in SEAT_LOCATORS_SUPPRESS_REGIONS &&
            ticket.displaySeatLocator &&
            (order.event.startDateUTC.isToday() || order.event.startDateUTC.isBeforeToday())
    }

    fun isSeatBarcodeScanned(ticket: AXSTicket): Boolean {
        // True only when both a flash barcode and a scan date exist; isSeatBarcodeNeedUpdate is
        // its exact negation.
        return ticket.flashBarcode != null && ticket.lastScannedDate.date != null
    }

    fun isSeatBarcodeNeedUpdate(ticket: AXSTicket): Boolean {
        return ticket.flashBarcode == null || ticket.lastScannedDate.date == null
    }

    fun isSeatLocationDisplaying(ticket: AXSTicket): Boolean {
        // A missing hide date yields null, which is not false, so the location shows; a hide date
        // still in the future gives false and hides it.
        return ticket.hideLocationUntil?.date?.let { date ->
            Date() > date
        } != false
    }

    fun flushTickets(orderHistory: AXSOrderHistory?) {
        // A null history, no matching order, or null availableTickets each return early and leave
        // the current list unchanged.
        orderHistory ?: return
        val order = orderHistory.orders?.find {
            it.uniqueOrderId == order.uniqueOrderId &&
                it.system == order.system &&
                it.tickets.any { t -> t.id == seatBarcodeReloadingTarget?.id }
        } ?: return

        updateAvailableTickets(order.availableTickets?.sorted() ?: return)
    }

    fun setLastUpdatedTextEnabled(enabled: Boolean) {
        lastUpdatedTextEnabled = enabled
        updateState()
    }

    private fun updateAvailableTickets(tickets: List<AXSTicket>) {
        this.availableTickets = tickets
    }

    fun updateState() {
        // commonState.ticketOperationsAllowed gates both sell and transfer on top of their own
        // checks.
        val commonState = stateHelper.getState(order, isRefundEnabled)
        val canTransfer = canTransfer && commonState.ticketOperationsAllowed
        val canSell = canSell && commonState.ticketOperationsAllowed
        val transferState = when {
            !canTransfer -> State.TransferState.Unavailable
            // The per-user check runs only when transfer is otherwise possible; a null response
            // throws because of the assertion.
            !isTransferAllowedForUser(IsTransferAllowedForUser.Request(order)).data!!.isAllowed -> State.TransferState.Blocked
            else -> State.TransferState.Available
        }
        val barcodeVisible = isBarcodeEnabled && commonState.barcodeAvailable
        val newState = State(
            sellBtnVisible = canSell,
            transferState = transferState,
            barcodeEnabled = barcodeVisible,
            commonScreenState = commonState.copy(
                lastUpdatedIn = if (lastUpdatedTextEnabled) commonState.lastUpdatedIn else null
            )
        )
        state.value = newState
        // Selling is marked available only when the button is visible and the common sell state is
        // not NotAvailable.
        setSellAvailability(newState.sellBtnVisible && commonState.sellState !is CommonScreenState.SellState.NotAvailable)
    }

    data class State(
        val sellBtnVisible: Boolean = true,
        val transferState: TransferState = TransferState.Available,
        val barcodeEnabled: Boolean = true,
        val commonScreenState: CommonScreenState
    ) {
        enum class TransferState {
            Available,
            Unavailable,
            Blocked
        }
    }

    val transferCount: Int
        get() {
            // Counts tickets that were forwarded or received by forwarding and that have a
            // non-empty recipient email.
            return order.tickets.count {
                (
                    it.status == AXSTicket.Status.Forwarded ||
                        it.status == AXSTicket.Status.ForwardReceived
                    ) && !it.forwardedTo?.email.isNullOrEmpty()
            }
        }

    companion object {
        /**
         * Regions where seat locators are never offered, whatever the ticket or the event date.
         */
        private val SEAT_LOCATORS_SUPPRESS_REGIONS = listOf(
            AXSRegionData.UK,
            AXSRegionData.SE
        )
    }
}
