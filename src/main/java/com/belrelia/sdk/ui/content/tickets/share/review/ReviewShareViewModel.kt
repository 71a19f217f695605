/*
 * Holds an order and the tickets chosen from it for the share-review screen, and sends the share
 * request through the OTP-protected base flow. The order lookup runs eagerly in init, so
 * construction throws when no data comes back.
 */
package com.belrelia.sdk.ui.content.tickets.share.review

import com.belrelia.sdk.models.AXSOrder
import com.belrelia.sdk.models.AXSTicket
import com.belrelia.sdk.ui.content.auth.base.otp.OtpProtectedActionBaseViewModel
import com.belrelia.sdk.usecases.user.tickets.FindOrderById
import com.belrelia.sdk.usecases.user.tickets.etickets.ShareETickets

class ReviewShareViewModel(
    orderId: String,
    ticketIds: List<String>,
    val firstName: String,
    val lastName: String,
    val email: String,
    findOrderById: FindOrderById,
    private val shareETickets: ShareETickets
) : OtpProtectedActionBaseViewModel() {

    val order: AXSOrder
    val tickets: List<AXSTicket>

    init {
        // let this fail if order is not found
        order = findOrderById(FindOrderById.Request(orderId)).data!!.order
        // The result keeps the order's sequence and drops ids the order lacks. For example,
        // tickets a,b,c with ticketIds c,a,x give a,c.
        tickets = order.tickets.filter(fun(it: AXSTicket): Boolean {
            return ticketIds.contains(it.id)
        })
    }

    /**
     * The call passes otpCookie through unchanged, with null by default, and runs inside
     * state.load on scope. It hands the result to handleProtectedOperationResult.
     */
    fun share(otpCookie: String? = null) {
        state.load(scope) {
            handleProtectedOperationResult(shareETickets(ShareETickets.Request(tickets, order, firstName, lastName, email, otpCookie)))
        }
    }
}
