/*
 * Holds a single stream of commands for the tickets screen, each a sealed subtype carrying the
 * order, URL or reload flags its handler needs.
 */
package com.belrelia.sdk.ui.template.tickets

import com.belrelia.sdk.models.AXSOrder
import com.belrelia.sdk.models.AXSTicket
import com.belrelia.sdk.models.AXSTransferRecipient
import com.belrelia.sdk.ui.utils.SingleLiveEvent

class AXSYourTicketsState {
    val viewCommandStream = SingleLiveEvent<ViewCommand>()

    /**
     * Being sealed, a when expression over these commands can be exhaustive, so adding a subtype
     * flags each such handler.
     */
    sealed class ViewCommand {
        class NavigateAvailable(val order: AXSOrder) : ViewCommand()
        class NavigateToWebPage(val url: String) : ViewCommand()
        class SharedOrderClicked(val order: AXSOrder) : ViewCommand()
        class TransferredOrderClicked(
            val order: AXSOrder,
            val pending: Boolean,
            val tickets: List<AXSTicket>,
            val recipient: AXSTransferRecipient
        ) : ViewCommand()

        class ReloadOrderHistory(val allowCache: Boolean, val forceReload: Boolean) : ViewCommand()
        object ShowAppleRegistrationAlert : ViewCommand()
    }
}
