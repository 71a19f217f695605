/*
 * Builds the request that fetches one venue by id from the unified API, version v1. The id fills
 * the endpoint path through buildVersionUrl. A successful body is read by Gson straight from the
 * response stream into VenuesResponse, and an error body goes through the shared default error
 * reader. addRequiredParameters is applied before the request is returned.
 */
package com.belrelia.sdk.repositories.impl.content.venues

import com.belrelia.sdk.api.models.content.venues.VenuesResponse
import com.belrelia.sdk.core.api.ApiType
import com.belrelia.sdk.core.api.BaseApi
import com.belrelia.sdk.core.networking.AXSApiError
import com.belrelia.sdk.core.networking.AXSRequest
import com.belrelia.sdk.repositories.impl.AxsApiDelegate
import com.google.gson.Gson
import com.google.gson.stream.JsonReader
import java.io.InputStreamReader

/** Reads venues of the ticketing catalogue; the answer is a list under "venues". */
class VenuesApi(apiDelegate: AxsApiDelegate, gson: Gson) : BaseApi<AxsApiDelegate>(apiDelegate, gson) {

    companion object {
        private const val API_VERSION = "v1"
        /**
         * The %s takes the venue id passed to buildVersionUrl.
         */
        private const val ENDPOINT_GET_VENUE_BY_ID = "venues/%s"
    }

    fun getVenueById(id: String): AXSRequest<VenuesResponse, AXSApiError> =
        AXSRequest<VenuesResponse, AXSApiError>(
            url = ApiType.Unified.buildVersionUrl(ENDPOINT_GET_VENUE_BY_ID, API_VERSION, id),
            method = AXSRequest.Method.GET,
            dataReader = { gson.fromJson<VenuesResponse>(JsonReader(InputStreamReader(it)), VenuesResponse::class.java) },
            errorReader = AXSRequest.defaultErrorReader
        ).addRequiredParameters()
}
