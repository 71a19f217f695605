/*
 * Sends the selected tickets of an order to a recipient. The base class supplies order from the
 * order id, and tickets keeps only the ones whose ids were passed in. The user profile is read
 * once, when the object is built. transfer runs the use case inside state.load and passes its
 * result to the base handler.
 */
package com.belrelia.sdk.ui.content.tickets.details.transferred.preview

import com.belrelia.sdk.models.AXSTicket
import com.belrelia.sdk.models.AXSTransferRecipient
import com.belrelia.sdk.models.AXSUserProfile
import com.belrelia.sdk.ui.content.tickets.details.transferred.TransferDetailsViewModel
import com.belrelia.sdk.usecases.user.profile.GetCurrentUserProfile
import com.belrelia.sdk.usecases.user.tickets.FindOrderById
import com.belrelia.sdk.usecases.user.tickets.mobileid.TransferMobileIdTickets

open class PreviewTransferViewModel(
    orderId: String,
    ticketIds: List<String>,
    override val recipient: AXSTransferRecipient,
    findOrderById: FindOrderById,
    private val transferMobileIdTickets: TransferMobileIdTickets,
    getCurrentUserProfile: GetCurrentUserProfile
) : TransferDetailsViewModel(orderId, findOrderById) {

    // Only the tickets of the order that were selected for transfer
    override val tickets: List<AXSTicket> = order.tickets.filter { ticketIds.contains(it.id) }
    /**
     * This is read synchronously during construction, and the !! throws if the profile request
     * returns no data.
     */
    val profile: AXSUserProfile = getCurrentUserProfile.invoke(GetCurrentUserProfile.Request()).data!!.profile

    /**
     * When otpCookie is left as null, the transfer request is built without a cookie.
     */
    fun transfer(otpCookie: String? = null) {
        state.load(scope) {
            val result = transferMobileIdTickets.invoke(
                TransferMobileIdTickets.Request(tickets, order, recipient, otpCookie)
            )
            handleProtectedOperationResult(result)
        }
    }
}
