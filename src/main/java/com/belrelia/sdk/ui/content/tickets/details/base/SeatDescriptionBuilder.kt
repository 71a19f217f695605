/*
 * Builds a ticket's seat description: seat fields ordered by region, blanks dropped and joined,
 * then a formatted seat id for general admission tickets, with the two halves joined by a second
 * separator.
 */
package com.belrelia.sdk.ui.content.tickets.details.base

import android.content.Context

import com.belrelia.sdk.models.AXSOrder
import com.belrelia.sdk.models.AXSRegionData
import com.belrelia.sdk.models.AXSTicket
import com.belrelia.sdk.ui.R

internal object SeatDescriptionBuilder {
    fun buildSeatDescription(context: Context, ticket: AXSTicket, order: AXSOrder): String {
        val orderedParts =
            when (order.region) {
                // UK orders put seatInfo2 before seatInfo, while other regions keep seatInfo
                // first.
                AXSRegionData.UK -> listOf(ticket.seatInfo2, ticket.seatInfo, ticket.seatAttributes)
                else -> listOf(ticket.seatInfo, ticket.seatInfo2, ticket.seatAttributes)
            }
        // Null when every part is blank, so no lone separator appears.
        val seatDetails = orderedParts.filter { !it.isNullOrBlank() }.takeIf { it.isNotEmpty() }
            ?.joinToString(context.getString(R.string.axs_ticket_detail_description_parts_separator))

        // Only GA tickets on Flash or Veritix get an id, each from a different field.
        val seatId = when {
            ticket.isGA && order.system == AXSOrder.System.Flash -> ticket.seatId
            ticket.isGA && order.system == AXSOrder.System.Veritix -> ticket.primarySeatId
            else -> null
        }
        val seatIdDescription = seatId?.let { context.getString(R.string.axs_ticket_detail_seat_id_format, it) }

        // With both halves missing, the result is an empty string.
        return listOf(seatDetails, seatIdDescription)
            .filter { !it.isNullOrBlank() }
            .joinToString(context.getString(R.string.axs_ticket_detail_description_separator)
            )
    }
}
