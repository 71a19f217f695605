/*
 * Adapts EventsApi to the EventsRepository contract by wrapping each API call in an AXSCall. Some
 * methods hand the API call straight through. Others run an inner AXSCall with executeAsync inside
 * the outer block and build a new AXSRequest from the result's data, error and response code. That
 * data is cut down to the event list, the first event or a total count. The api field is the only
 * state the methods share.
 */
package com.belrelia.sdk.repositories.impl.content.events

import com.belrelia.sdk.api.models.content.events.AXSEventsResponse
import com.belrelia.sdk.api.models.content.events.HomeEventsResponse
import com.belrelia.sdk.api.models.token.AXSAuthorizationApiError
import com.belrelia.sdk.core.networking.AXSApiError
import com.belrelia.sdk.core.networking.AXSCall
import com.belrelia.sdk.core.networking.AXSRequest
import com.belrelia.sdk.models.AXSLocation
import com.belrelia.sdk.models.ticketing.AXSTicketingCategory
import com.belrelia.sdk.models.ticketing.AXSTicketingEvent
import com.belrelia.sdk.repositories.content.events.EventsRepository
import java.util.Date

/**
 * Every method delegates to this api and adds no caching or state of its own.
 */
internal class EventsApiRepository(internal val api: EventsApi): EventsRepository {

    override fun getEventsWithPage(
        page: Int,
        rows: Int,
        location: AXSLocation?
    ): AXSCall<HomeEventsResponse, AXSAuthorizationApiError> = AXSCall { api.getHomeEvents(page, rows, location) }

    override fun getEventById(
        eventId: String
    ): AXSCall<AXSTicketingEvent, AXSApiError> = AXSCall {
        // Only the first element of events is kept, so an empty list or a null response gives null
        // data while the error and code still pass through.
        val call = AXSCall { api.getEventById(eventId) }
        val result = call.executeAsync()
        val response = result.data
        AXSRequest(
            data = response?.events?.firstOrNull(),
            error = result.error,
            code = result.responseCode
        )
    }

    override fun getEventsForCategories(
        categories: List<AXSTicketingCategory>,
        page: Int,
        rows: Int,
        start: Date,
        end: Date?,
        location: AXSLocation?
    ): AXSCall<AXSEventsResponse, AXSApiError> = AXSCall {
        // Passed through unchanged, so callers get the API's own response type and error.
        api.getEvents(categories, page, rows, start, end, location)
    }

    override fun getEventsForVenue(
        venueId: String,
        page: Int,
        rows: Int
    ): AXSCall<List<AXSTicketingEvent>, AXSApiError> = AXSCall {
        // The venue id goes after page and rows, matching this API method's parameter order.
        val call = AXSCall { api.getEventForVenue(page, rows, venueId) }
        val result = call.executeAsync()
        val response = result.data
        AXSRequest(
            data = response?.events,
            error = result.error,
            code = result.responseCode
        )
    }

    override fun getEventsFrom(
        page: Int,
        rows: Int,
        start: Date,
        end: Date?,
        location: AXSLocation?
    ): AXSCall<List<AXSTicketingEvent>, AXSApiError> = AXSCall {
        val call = AXSCall { api.getEventsFrom(page, rows, start, end, location) }
        val result = call.executeAsync()
        val response = result.data
        AXSRequest(
            data = response?.events,
            error = result.error,
            code = result.responseCode
        )
    }

    override fun getFeaturedRescheduledEventsForCategory(
        category: AXSTicketingCategory,
        location: AXSLocation?
    ): AXSCall<List<AXSTicketingEvent>, AXSApiError> = AXSCall {
        // The list is read from the response's singular event field, not events.
        val call = AXSCall { api.getFeaturedRescheduledEvents(category, location) }
        val result = call.executeAsync()
        val response = result.data
        AXSRequest(
            data = response?.event,
            error = result.error,
            code = result.responseCode
        )
    }

    override fun getRescheduledEventsForCategory(
        category: AXSTicketingCategory,
        page: Int,
        rows: Int,
        location: AXSLocation?
    ): AXSCall<List<AXSTicketingEvent>, AXSApiError> = AXSCall {
        val call = AXSCall { api.getNonFeaturedRescheduledEventsForCategory(category, location, page, rows) }
        val result = call.executeAsync()
        // Unlike the other wrappers, a call without an error but with null data or null event
        // yields an empty list rather than null. Any error leaves data null.
        val response = if (result.error == null) {
            val response = result.data
            response?.event ?: emptyList()
        } else {
            null
        }
        AXSRequest(
            data = response,
            error = result.error,
            code = result.responseCode
        )
    }

    override fun getRescheduledEventsCountForCategory(
        category: AXSTicketingCategory,
        location: AXSLocation?
    ): AXSCall<Int, AXSApiError> = AXSCall {
        // This is the same endpoint as above but without page and rows. Only meta.total is kept,
        // so a null response or missing meta gives null data.
        val call = AXSCall { api.getNonFeaturedRescheduledEventsForCategory(category, location) }
        val result = call.executeAsync()
        val response = result.data
        AXSRequest(
            data = response?.meta?.total,
            error = result.error,
            code = result.responseCode
        )
    }
}
