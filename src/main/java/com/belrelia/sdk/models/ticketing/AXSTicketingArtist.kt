/*
 * Immutable artist record combining an identifier, name and category with optional bio and links,
 * plus the artist's events.
 */
package com.belrelia.sdk.models.ticketing

/**
 * Generated equality also compares the events lists element by element.
 */
data class AXSTicketingArtist(val id: String,
                              val name: String,
                              val category: AXSTicketingCategory,
                              val bio: String?,
                              val url: String?,
                              val imageUrl: String?,
                              val events: List<AXSTicketingEvent>)
