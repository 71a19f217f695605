/*
 * Holds the command stream that a ticket-details screen observes. Each command either names a
 * navigation target, most of them carrying the order or a URL, or reports a change in refund
 * loading.
 */
package com.belrelia.sdk.ui.template.tickets.details

import com.belrelia.sdk.models.AXSOrder
import com.belrelia.sdk.ui.utils.SingleLiveEvent

class AXSMobileIdTicketDetailsState {
    val viewCommandStream = SingleLiveEvent<ViewCommand>()

    sealed class ViewCommand {
        data class NavigateToSellTickets(val order: AXSOrder) : ViewCommand()
        data class NavigateToDonationsPage(val order: AXSOrder) : ViewCommand()
        data class NavigateToTransferTickets(val order: AXSOrder) : ViewCommand()
        data class NavigateToWalletExplanation(val order: AXSOrder) : ViewCommand()
        // Carries no data, so one shared object instance serves every emission.
        object NavigateToTempAccountConfirmation : ViewCommand()
        data class RefundLoadingStateChanged(val isLoading: Boolean) : ViewCommand()
        data class NavigateToWebPage(val url: String) : ViewCommand()
    }
}
