/*
 * Immutable summary of one event for a home listing, holding its start time, venue name and two
 * display flags.
 */
package com.belrelia.sdk.models.ticketing

import com.belrelia.sdk.models.AXSTime

/**
 * Only url and imageUrl may be null; title, venueName and startTime are always required.
 */
data class AXSTicketingHomeEvent(val id: String,
                                 val title: String,
                                 val url: String?,
                                 val startTime: AXSTime,
                                 val imageUrl: String?,
                                 val venueName: String,
                                 val dateOnly: Boolean,
                                 val hideEventTime: Boolean)
