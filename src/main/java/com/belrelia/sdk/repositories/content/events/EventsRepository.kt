/*
 * Declares queries for ticketing events, each returned as an AXSCall. Listings are paged by page
 * and rows. Every method that takes a location accepts null; the venue lookup and the single-event
 * lookup take no location. Date-range queries need a start date, but their end date may be null.
 * getEventsWithPage is the only method that fails with AXSAuthorizationApiError and returns a
 * HomeEventsResponse. The category query returns an AXSEventsResponse rather than a plain list.
 */
package com.belrelia.sdk.repositories.content.events

import com.belrelia.sdk.api.models.content.events.AXSEventsResponse
import com.belrelia.sdk.api.models.content.events.HomeEventsResponse
import com.belrelia.sdk.api.models.token.AXSAuthorizationApiError
import com.belrelia.sdk.core.networking.AXSApiError
import com.belrelia.sdk.core.networking.AXSCall
import com.belrelia.sdk.models.AXSLocation
import com.belrelia.sdk.models.ticketing.AXSTicketingCategory
import com.belrelia.sdk.models.ticketing.AXSTicketingEvent
import java.util.Date

interface EventsRepository {

    fun getEventsForVenue(
        venueId: String,
        page: Int,
        rows: Int
    ): AXSCall<List<AXSTicketingEvent>, AXSApiError>

    fun getEventsWithPage(
        page: Int, rows: Int, location: AXSLocation?
    ): AXSCall<HomeEventsResponse, AXSAuthorizationApiError>

    fun getEventsForCategories(
        categories: List<AXSTicketingCategory>,
        page: Int,
        rows: Int,
        start: Date,
        end: Date?,
        location: AXSLocation?,
    ): AXSCall<AXSEventsResponse, AXSApiError>

    fun getEventsFrom(
        page: Int, rows: Int, start: Date, end: Date?, location: AXSLocation?
    ): AXSCall<List<AXSTicketingEvent>, AXSApiError>

    fun getEventById(eventId: String): AXSCall<AXSTicketingEvent, AXSApiError>

    /**
     * Returns only a count for one category, with no paging, unlike the rescheduled-events listing
     * below.
     */
    fun getRescheduledEventsCountForCategory(
        category: AXSTicketingCategory, location: AXSLocation?
    ): AXSCall<Int, AXSApiError>

    /**
     * Takes no page or rows, unlike getRescheduledEventsForCategory.
     */
    fun getFeaturedRescheduledEventsForCategory(
        category: AXSTicketingCategory, location: AXSLocation?
    ): AXSCall<List<AXSTicketingEvent>, AXSApiError>

    fun getRescheduledEventsForCategory(
        category: AXSTicketingCategory, page: Int, rows: Int, location: AXSLocation?
    ): AXSCall<List<AXSTicketingEvent>, AXSApiError>
}
