/*
 * Builds the analytics parameter map for an order, which holds only its total ticket count.
 */
package com.belrelia.sdk.ui.template.tickets.details

import com.belrelia.sdk.models.AXSOrder

internal object NumberOfTicketsParams : (AXSOrder) -> Map<String, Any> {
    override fun invoke(order: AXSOrder): Map<String, Any> = mapOf("numberOfTickets" to order.totalTicketsCount)
}
