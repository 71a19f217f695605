/*
 * Extends the shared ticket details view model for one order with two extras. The first is a
 * last-update value, computed once at construction from the order history update date. The second
 * turns a ticket's Base64 barcode string into a bitmap. The other three dependencies are passed
 * straight to the base class.
 */
package com.belrelia.sdk.ui.content.tickets.details.outbox

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.util.Base64

import com.belrelia.sdk.core.utils.secondsAgo
import com.belrelia.sdk.models.AXSTicket
import com.belrelia.sdk.ui.content.tickets.details.base.TicketDetailsBaseViewModel
import com.belrelia.sdk.usecases.content.events.GetEventById
import com.belrelia.sdk.usecases.user.profile.GetCurrentUserProfile
import com.belrelia.sdk.usecases.user.tickets.FindOrderById
import com.belrelia.sdk.usecases.user.tickets.GetOrderHistoryUpdateDate

internal class OutboxViewModel(
    orderId: String,
    findOrderById: FindOrderById,
    getCurrentUserProfile: GetCurrentUserProfile,
    getEventById: GetEventById,
    getOrderHistoryUpdateDate: GetOrderHistoryUpdateDate,
) : TicketDetailsBaseViewModel(orderId, findOrderById, getCurrentUserProfile, getEventById) {

    /**
     * Null when the use case returns no data or no updatedDate.
     */
    val lastUpdated: Int? = getOrderHistoryUpdateDate(GetOrderHistoryUpdateDate.Request())
        .data
        ?.updatedDate
        ?.secondsAgo()

    fun getTicketBarcode(ticket: AXSTicket): Bitmap? {
        // Base64.decode throws IllegalArgumentException on malformed input.
        val bytes = ticket.renderedBarcode?.let { Base64.decode(it, Base64.DEFAULT) }
        return bytes?.let {
            // BitmapFactory returns null if the bytes are not a decodable image, so null means
            // either no barcode or an unreadable one.
            BitmapFactory.decodeByteArray(bytes, 0, it.size)
        }
    }
}
