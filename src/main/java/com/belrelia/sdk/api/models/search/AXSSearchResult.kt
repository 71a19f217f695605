/*
 * Search hit that pairs an id and an optional title and description with its category and
 * ticketing status.
 */
package com.belrelia.sdk.api.models.search

import androidx.annotation.Keep
import com.belrelia.sdk.models.AXSEventTicketingStatus
import com.belrelia.sdk.models.AXSSearchCategory

@Keep
data class AXSSearchResult(
    val id: String,
    val description: String?,
    val title: String?,
    val category: AXSSearchCategory,
    val ticketingStatus: AXSEventTicketingStatus
)
