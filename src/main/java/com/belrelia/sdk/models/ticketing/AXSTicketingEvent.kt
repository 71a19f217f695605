package com.belrelia.sdk.models.ticketing

import com.belrelia.sdk.models.AXSEventTicketingStatus
import com.belrelia.sdk.models.AXSSafetyIcon
import com.belrelia.sdk.models.AXSTime

/**
 * A ticketing event model for event detail pages.
 *
 * ## Core Fields
 * - `id` - Unique event identifier
 * - `title` - Event title for display
 * - `doorDateTime` - When doors open to the public
 * - `eventDateTime` - When the event begins
 * - `ticketing` - Ticketing-specific information (veritixEventId, status, urls)
 * - `category` - Event category
 *
 * ## Optional Fields
 * - `venue` - Venue information
 * - `imageUrl` - Main event image
 * - `description` - Event description/details
 * - `supportedBy` - Supporting acts
 * - `ticketPrice` - Standard ticket price
 */
data class AXSTicketingEvent(
    // Core identifiers
    val id: String,
    val title: String,

    // Optional metadata
    val supportedBy: String?,
    val presentedBy: String?,
    val tour: String?,
    val age: String?,

    // Required date/time fields
    val doorDateTime: AXSTime,
    val eventDateTime: AXSTime,
    val eventDateTimeIso: AXSTime,
    val eventDateTimeUTC: AXSTime,
    val presaleDateTime: AXSTime,
    val onsaleDateTime: AXSTime,
    val onsaleDateTimeUtc: AXSTime,
    val presaleDateTimeUtc: AXSTime,

    // Ticketing information
    val ticketing: TicketingInfo,

    // Optional pricing
    val ticketPrice: String?,
    val doorPrice: String?,

    // Content
    val description: String?,
    val category: AXSTicketingCategory,

    // Optional venue
    val venue: AXSTicketingVenue?,

    // Optional media
    val imageUrl: String?,

    val isDateOnly: Boolean,
    val promotions: List<PromotionInfo>,
    val safetyIcons: List<AXSSafetyIcon>,
    val ticketBack: String?,
    val minorCategory: String?,
    val hideEventTime: Boolean,
) {
    /**
     * Ticketing information for AXS events.
     */
    data class TicketingInfo(
        val status: String?,
        val url: String?,
        val eventUrl: String?,
        val ticketURL: String?,
        val accessibleURL: String?,
        val presaleUrl: String?,
        val presaleAccessibleUrl: String?,
        val veritixEventId: String?,
        val eventStatus: AXSEventTicketingStatus,
    )

    /**
     * Promotion information for events.
     */
    data class PromotionInfo(
        val name: String,
        val description: String?,
        val url: String?,
        val startDateTime: AXSTime,
    )
}
