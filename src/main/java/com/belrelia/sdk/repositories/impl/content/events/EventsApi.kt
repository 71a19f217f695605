/*
 * Builds AXSRequest objects for event lookups without parsing anything itself. Each public method
 * combines a URL from ApiType and a version, a map of string query parameters, a Gson reader for
 * the success body and an error reader, then passes the request through addRequiredParameters
 * before returning it. The only shared state is the companion's constants and one
 * SimpleDateFormat, which preFormatDate locks on each use. Both rescheduled-event methods go
 * through one private builder and differ only in the sort value and optional paging.
 */
package com.belrelia.sdk.repositories.impl.content.events

import com.belrelia.sdk.api.models.content.events.AXSEventsResponse
import com.belrelia.sdk.api.models.content.events.AXSRescheduledEventsResponse
import com.belrelia.sdk.api.models.content.events.HomeEventsResponse
import com.belrelia.sdk.api.models.token.AXSAuthorizationApiError
import com.belrelia.sdk.core.api.ApiType
import com.belrelia.sdk.core.networking.AXSApiError
import com.belrelia.sdk.core.networking.AXSRequest
import com.belrelia.sdk.models.AXSEventTicketingStatus
import com.belrelia.sdk.models.AXSLocation
import com.belrelia.sdk.models.ticketing.AXSTicketingCategory
import com.belrelia.sdk.repositories.impl.AxsApiDelegate
import com.belrelia.sdk.repositories.impl.token.AuthorizedApi
import com.google.gson.Gson
import com.google.gson.stream.JsonReader

import java.io.InputStream
import java.io.InputStreamReader
import java.text.DateFormat
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.TimeZone

/**
 * The constructor hands the delegate and Gson to AuthorizedApi, and every dataReader below uses
 * that gson to decode the response stream.
 */
internal class EventsApi constructor(
    apiDelegate: AxsApiDelegate,
    gson: Gson
) : AuthorizedApi(apiDelegate, gson) {

    companion object {
        private const val API_VERSION = "v1"
        /**
         * This value is the path version for the home endpoint and is also sent as the "v" query
         * parameter in the rawSearch requests.
         */
        private const val API_BATCH_VERSION = "v2"

        /**
         * Both this and ENDPOINT_GET_EVENTS resolve to the same path. The venue lookup differs
         * from the general search only by its venueId query parameter.
         */
        private const val ENDPOINT_GET_EVENTS_FOR_VENUE = "events"
        private const val ENDPOINT_GET_EVENTS = "events"
        /**
         * getEventById passes eventId to buildVersionUrl as an extra argument after the version,
         * for this %s placeholder.
         */
        private const val ENDPOINT_GET_EVENT_BY_ID = "events/%s"
        private const val ENDPOINT_GET_HOME_EVENTS = "mobile/home"
        private const val ENDPOINT_GET_RESCHEDULED_EVENTS = "rawSearch"

        /**
         * getRescheduledEvents maps these statuses to their codes and joins them with commas into
         * ticketingStatusIds.
         */
        private val RESCHEDULED_STATUSES = listOf(
            AXSEventTicketingStatus.Rescheduled,
            AXSEventTicketingStatus.RescheduledAndVenueChange
        )

        private val utcTZ = TimeZone.getTimeZone("UTC")
        /**
         * The pattern has second precision and no zone suffix, so the UTC setting decides the
         * clock values sent. An instant at 02:00 local time in a UTC+2 zone is written as
         * 00:00:00.
         */
        private val dateFormat: DateFormat = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss", Locale.US).apply {
            timeZone = utcTZ
        }
    }

    /**
     * Builds a paged event search from a start time, with an optional end time, coordinates and
     * category filter. The response is read as AXSEventsResponse, and errors go through the
     * default reader.
     */
    fun getEvents(
        categories: List<AXSTicketingCategory>,
        page: Int,
        rows: Int,
        start: Date,
        end: Date?,
        location: AXSLocation?
    ): AXSRequest<AXSEventsResponse, AXSApiError> {
        return AXSRequest(
            url = ApiType.Unified.buildVersionUrl(ENDPOINT_GET_EVENTS, API_VERSION),
            method = AXSRequest.Method.GET,
	        query = hashMapOf(
                "page" to page.toString(),
                "rows" to rows.toString(),
                "start" to preFormatDate(start)
            ).apply {
                // A null end or location leaves its keys out of the query. The majorCat key is
                // always set, so an empty categories list still sends it as an empty value.
                // Categories with ordinals 0 and 2 give "0,2".
                end?.let { this["end"] = preFormatDate(it) }
                location?.let {
                    // Latitude and longitude are added only as a pair, using their default
                    // toString forms.
                    this["lat"] = it.latitude.toString()
                    this["long"] = it.longitude.toString()
                }
                // Categories are sent as their ordinals
                this["majorCat"] = categories.joinToString(separator = ",") { it.ordinal.toString() }
            },
            dataReader = { inputStream: InputStream ->
                gson.fromJson<AXSEventsResponse>(JsonReader(InputStreamReader(inputStream)), AXSEventsResponse::class.java)
            },
            errorReader = AXSRequest.defaultErrorReader
        ).addRequiredParameters()
    }

    /**
     * Sends the same query as getEvents except that majorCat is never added, so results are
     * filtered only by time, paging and location.
     */
    fun getEventsFrom(
        page: Int,
        rows: Int,
        start: Date,
        end: Date?,
        location: AXSLocation?
    ): AXSRequest<AXSEventsResponse, AXSApiError> {
        return AXSRequest(
            url = ApiType.Unified.buildVersionUrl(ENDPOINT_GET_EVENTS, API_VERSION),
            method = AXSRequest.Method.GET,
	        query = hashMapOf(
                "page" to page.toString(),
                "rows" to rows.toString(),
                "start" to preFormatDate(start)
            ).apply {
                end?.let { this["end"] = preFormatDate(it) }
                location?.let {
                    this["lat"] = it.latitude.toString()
                    this["long"] = it.longitude.toString()
                }
            },
            dataReader = { inputStream: InputStream ->
                gson.fromJson<AXSEventsResponse>(JsonReader(InputStreamReader(inputStream)), AXSEventsResponse::class.java)
            },
            errorReader = AXSRequest.defaultErrorReader
        ).addRequiredParameters()
    }

    /**
     * Fetches one event by path id. The fixed includes=promotions parameter is the only query
     * value before addRequiredParameters, and the result uses the same list response type as the
     * searches.
     */
    fun getEventById(
        eventId: String
    ): AXSRequest<AXSEventsResponse, AXSApiError> {
        return AXSRequest(
            url = ApiType.Unified.buildVersionUrl(ENDPOINT_GET_EVENT_BY_ID, API_VERSION, eventId),
            method = AXSRequest.Method.GET,
	        query = hashMapOf("includes" to "promotions"),
            dataReader = { inputStream: InputStream ->
                gson.fromJson<AXSEventsResponse>(JsonReader(InputStreamReader(inputStream)), AXSEventsResponse::class.java)
            },
            errorReader = AXSRequest.defaultErrorReader
        ).addRequiredParameters()
    }

    /**
     * Unlike the Unified calls, this uses the Batch API at version v2 without a start date. Its
     * errors are decoded into AXSAuthorizationApiError rather than through the default reader.
     */
    fun getHomeEvents(
        page: Int,
        rows: Int,
        location: AXSLocation?
    ): AXSRequest<HomeEventsResponse, AXSAuthorizationApiError> {
        return AXSRequest(
            url = ApiType.Batch.buildVersionUrl(ENDPOINT_GET_HOME_EVENTS, API_BATCH_VERSION),
            method = AXSRequest.Method.GET,
	        query = hashMapOf(
                "page" to page.toString(),
                "rows" to rows.toString()
            ).apply {
                location?.let {
                    this["lat"] = it.latitude.toString()
                    this["long"] = it.longitude.toString()
                }
            },
            dataReader = { inputStream: InputStream ->
                gson.fromJson<HomeEventsResponse>(JsonReader(InputStreamReader(inputStream)), HomeEventsResponse::class.java)
            },
            errorReader = { json, code -> AXSAuthorizationApiError::class.java.newInstance().also { it.parse(json, code )} }
        ).addRequiredParameters()
    }

    /**
     * Venue events are paged only by page and rows. No dates or coordinates are sent.
     */
    fun getEventForVenue(
        page: Int,
        rows: Int,
        venueId: String
    ): AXSRequest<AXSEventsResponse, AXSApiError> {
        return AXSRequest(
            url = ApiType.Unified.buildVersionUrl(ENDPOINT_GET_EVENTS_FOR_VENUE, API_VERSION),
            method = AXSRequest.Method.GET,
            query = hashMapOf(
                "page" to page.toString(),
                "rows" to rows.toString(),
                "venueId" to venueId
            ),
            dataReader = { inputStream: InputStream ->
                gson.fromJson<AXSEventsResponse>(JsonReader(InputStreamReader(inputStream)), AXSEventsResponse::class.java)
            },
            errorReader = AXSRequest.defaultErrorReader
        ).addRequiredParameters()
    }

    fun getFeaturedRescheduledEvents(
        category: AXSTicketingCategory,
        location: AXSLocation?
    ): AXSRequest<AXSRescheduledEventsResponse, AXSApiError> {
        // Music, Sport and Art each select a fixed featured sort key. Any other category leaves
        // sort as an empty string, which is still passed on as the sort value.
        val sort = when (category) {
            AXSTicketingCategory.Music -> "featured_music"
            AXSTicketingCategory.Sport -> "featured_sport"
            AXSTicketingCategory.Art -> "featured_family"
            else -> ""
        }
        return getRescheduledEvents(category, location, sort)
    }

    fun getNonFeaturedRescheduledEventsForCategory(
        category: AXSTicketingCategory,
        location: AXSLocation?,
        page: Int? = null,
        rows: Int? = null
    ): AXSRequest<AXSRescheduledEventsResponse, AXSApiError> {
        // Sorts by date and then distance. Paging is sent only when the caller supplies page or
        // rows.
        return getRescheduledEvents(category, location, "date,distance", page, rows)
    }

    private fun getRescheduledEvents(
        category: AXSTicketingCategory,
        location: AXSLocation?,
        sort: String,
        page: Int? = null,
        rows: Int? = null
    ): AXSRequest<AXSRescheduledEventsResponse, AXSApiError> {
        // Shared builder for rescheduled-event searches. The category is sent as its ordinal, and
        // the statuses come from RESCHEDULED_STATUSES, so both callers always filter on the same
        // statuses.
        return AXSRequest(
            url = ApiType.Unified.buildVersionUrl(ENDPOINT_GET_RESCHEDULED_EVENTS, API_VERSION),
            method = AXSRequest.Method.GET,
            query = hashMapOf(
                "v" to API_BATCH_VERSION,
                "sort" to sort,
                "type" to "1",
                "axsTicketedEventsOnly" to "true",
                "majorEventCategories" to category.ordinal.toString(),
                "ticketingStatusIds" to RESCHEDULED_STATUSES.map { it.code }.joinToString(",")
            ).apply {
                location?.let {
                    this["lat"] = it.latitude.toString()
                    this["long"] = it.longitude.toString()
                    // The country is added only when a location is given and its countryCode is
                    // non-null.
                    it.countryCode?.let { countryCode -> this["country"] = countryCode }
                }
                // A null page or rows value omits the key entirely. getFeaturedRescheduledEvents
                // therefore never sends either one.
                page?.let {
                    this["page"] = it.toString()
                }
                rows?.let {
                    this["rows"] = it.toString()
                }
            },
            dataReader = { inputStream: InputStream ->
                gson.fromJson<AXSRescheduledEventsResponse>(JsonReader(InputStreamReader(inputStream)), AXSRescheduledEventsResponse::class.java)
            },
            errorReader = AXSRequest.defaultErrorReader
        ).addRequiredParameters()
    }

    /**
     * SimpleDateFormat keeps mutable state while formatting, and this single instance is shared
     * across all EventsApi objects, so concurrent calls are serialized on it.
     */
    private fun preFormatDate(date: Date): String = synchronized(dateFormat) { dateFormat.format(date) }
}
