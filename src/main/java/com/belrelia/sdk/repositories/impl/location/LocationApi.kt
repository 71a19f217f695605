/*
 * Builds the HTTP requests for the location endpoints of the unified API. There are three:
 * free-text search, a parameterless lookup, and details for one location by numeric id. Each
 * method builds an AXSRequest with GET, a URL from ApiType.Unified.buildVersionUrl at the shared
 * API_VERSION, and the shared default error reader. Each also supplies a data reader that parses
 * the response stream with the injected Gson into the expected model. The request then passes
 * through addRequiredParameters before it is returned, and LocationApiRepository wraps each one in
 * an AXSCall.
 */
package com.belrelia.sdk.repositories.impl.location

import com.belrelia.sdk.api.models.location.LocationSearchResponse
import com.belrelia.sdk.core.api.ApiType
import com.belrelia.sdk.core.api.BaseApi
import com.belrelia.sdk.core.networking.AXSApiError
import com.belrelia.sdk.core.networking.AXSRequest
import com.belrelia.sdk.models.AXSLocation
import com.belrelia.sdk.repositories.impl.AxsApiDelegate
import com.google.gson.Gson
import com.google.gson.stream.JsonReader
import java.io.InputStream
import java.io.InputStreamReader

class LocationApi constructor(apiDelegate: AxsApiDelegate, gson: Gson) : BaseApi<AxsApiDelegate>(apiDelegate, gson) {
    /**
     * The term goes in as the only query entry, unchanged, so "rock" yields the query map {"term":
     * "rock"}; an empty term is sent as-is.
     */
    fun searchByTerm(term: String): AXSRequest<LocationSearchResponse, AXSApiError> {
        val params = hashMapOf(
            "term" to term
        )
        return AXSRequest(
            ApiType.Unified.buildVersionUrl(SEARCH_LOCATION_ENDPOINT, API_VERSION),
            AXSRequest.Method.GET,
            query = params,
            errorReader = AXSRequest.defaultErrorReader,
            dataReader = { stringInputStream: InputStream ->
                gson.fromJson<LocationSearchResponse>(
                    JsonReader(
                        InputStreamReader(
                            stringInputStream
                        )
                    ), LocationSearchResponse::class.java
                )
            }
        ).addRequiredParameters()
    }

    /**
     * Sends no query map, so the endpoint alone decides the result, and the body is read as a
     * single AXSLocation.
     */
    fun lookupByIp(): AXSRequest<AXSLocation, AXSApiError> {
        return AXSRequest(
            ApiType.Unified.buildVersionUrl(LOOKUP_LOCATION_ENDPOINT, API_VERSION),
            AXSRequest.Method.GET,
            errorReader = AXSRequest.defaultErrorReader,
            dataReader = { stringInputStream: InputStream ->
                gson.fromJson<AXSLocation>(
                    JsonReader(
                        InputStreamReader(
                            stringInputStream
                        )
                    ), AXSLocation::class.java
                )
            }
        ).addRequiredParameters()
    }

    /**
     * LOCATION_DETAILS_ENDPOINT holds one %s placeholder, and locationId is passed to
     * buildVersionUrl as the extra argument for it.
     */
    fun getLocationById(locationId: Long): AXSRequest<AXSLocation, AXSApiError> {
        return AXSRequest(
            ApiType.Unified.buildVersionUrl(LOCATION_DETAILS_ENDPOINT, API_VERSION, locationId),
            AXSRequest.Method.GET,
            errorReader = AXSRequest.defaultErrorReader,
            dataReader = { stringInputStream: InputStream ->
                gson.fromJson<AXSLocation>(
                    JsonReader(
                        InputStreamReader(
                            stringInputStream
                        )
                    ), AXSLocation::class.java
                )
            }
        ).addRequiredParameters()
    }

    companion object {
        /**
         * All three endpoints share this version, so changing it moves every request at once.
         */
        private const val API_VERSION = "v1"

        private const val SEARCH_LOCATION_ENDPOINT = "location"
        private const val LOOKUP_LOCATION_ENDPOINT = "location/geo"
        /**
         * Unlike the other two paths, this one sits under "cities" and needs exactly one argument.
         */
        private const val LOCATION_DETAILS_ENDPOINT = "cities/%s"
    }
}
