package com.belrelia.sdk.ui.content.tickets.details.eticket

import com.belrelia.sdk.models.AXSOrder

/**
 * Builds the parameter map for an order: the member ID converted to a string, plus the region ID.
 */
internal object ETicketsModeParams : (AXSOrder) -> Map<String, Any?> {
  override fun invoke(order: AXSOrder) = mapOf(
    "memberID" to order.memberId.toString(),
    "regionID" to order.region.regionId
  )
}
