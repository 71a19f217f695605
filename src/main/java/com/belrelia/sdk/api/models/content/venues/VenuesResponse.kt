/*
 * Holds the venue list that Gson decodes from the JSON "venues" key.
 */
package com.belrelia.sdk.api.models.content.venues

import com.belrelia.sdk.models.ticketing.AXSTicketingVenue
import com.google.gson.annotations.SerializedName

data class VenuesResponse(
    @SerializedName("venues")
    val venues: List<AXSTicketingVenue>
)
