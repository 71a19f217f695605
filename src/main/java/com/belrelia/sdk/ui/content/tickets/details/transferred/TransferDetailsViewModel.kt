/*
 * Holds the data for a transfer details screen. The order is loaded synchronously by id when the
 * view model is built. Subclasses decide which recipient and tickets to expose.
 */
package com.belrelia.sdk.ui.content.tickets.details.transferred

import com.belrelia.sdk.models.AXSOrder
import com.belrelia.sdk.models.AXSTicket
import com.belrelia.sdk.models.AXSTransferRecipient
import com.belrelia.sdk.ui.content.auth.base.otp.OtpProtectedActionBaseViewModel
import com.belrelia.sdk.usecases.user.tickets.FindOrderById

abstract class TransferDetailsViewModel(orderId: String, findOrderById: FindOrderById) :
    OtpProtectedActionBaseViewModel() {

    val order: AXSOrder = run {
        // This runs during construction. If the response has no data, the !! throws and the view
        // model is never created.
        val orderResponse = findOrderById.invoke(FindOrderById.Request(orderId)).data
        orderResponse!!.order
    }

    abstract val recipient: AXSTransferRecipient

    abstract val tickets: List<AXSTicket>
}
