/*
 * Builds two authorized POST requests against the unified API, version v2. The first starts
 * converting barcodes for a user and context. The second asks for the status of the same barcodes.
 * Both put userId in the path and send a JSON map as the body. Gson reads a successful body
 * straight from the response stream, and parseError turns an error body into
 * AXSAuthorizationApiError. On each request the required parameters are added first, then
 * authorization.
 */
package com.belrelia.sdk.repositories.impl.user.tickets.conversion

import com.belrelia.sdk.api.models.token.AXSAuthorizationApiError
import com.belrelia.sdk.api.models.user.tickets.conversion.AXSCheckConversionStatusResponse
import com.belrelia.sdk.api.models.user.tickets.conversion.AXSConvertTicketsResponse
import com.belrelia.sdk.core.api.ApiType
import com.belrelia.sdk.repositories.impl.AxsApiDelegate
import com.belrelia.sdk.repositories.impl.token.AuthorizedApi
import com.belrelia.sdk.core.networking.AXSRequest
import com.google.gson.Gson
import com.google.gson.stream.JsonReader
import java.io.InputStreamReader

/** Converts e-ticket barcodes of an order into mobile-ID tickets and checks how far that got. */
class TicketsConversionApi(apiDelegate: AxsApiDelegate, gson: Gson) : AuthorizedApi(apiDelegate, gson) {

    companion object {
        private const val API_VERSION = "v2"
        private const val ENDPOINT_CONVERT = "user/%s/tickets/convert"
        /**
         * The status path is the convert path plus /status, under the same userId.
         */
        private const val ENDPOINT_STATUS = "user/%s/tickets/convert/status"
    }

    /**
     * The body holds contextId, barcodes and regionId; the return type is inferred from the
     * AXSRequest built here.
     */
    fun convertTickets(userId: String, contextId: String, barcodes: List<String>, regionId: String) =
        AXSRequest<AXSConvertTicketsResponse, AXSAuthorizationApiError>(
            url = ApiType.Unified.buildVersionUrl(ENDPOINT_CONVERT, API_VERSION, userId),
            method = AXSRequest.Method.POST,
            body = mapOf("contextId" to contextId, "barcodes" to barcodes, "regionId" to regionId).toJson(),
            dataReader = { gson.fromJson<AXSConvertTicketsResponse>(JsonReader(InputStreamReader(it)), AXSConvertTicketsResponse::class.java) },
            errorReader = { input, code -> parseError<AXSAuthorizationApiError>(input, code) }
        ).addRequiredParameters().addAuthorization()

    /**
     * Sends only barcodes and regionId, with no contextId, to look up the barcodes that
     * convertTickets was given.
     */
    fun checkConversionStatus(userId: String, barcodes: List<String>, regionId: String) =
        AXSRequest<AXSCheckConversionStatusResponse, AXSAuthorizationApiError>(
            url = ApiType.Unified.buildVersionUrl(ENDPOINT_STATUS, API_VERSION, userId),
            method = AXSRequest.Method.POST,
            body = mapOf("barcodes" to barcodes, "regionId" to regionId).toJson(),
            dataReader = { gson.fromJson<AXSCheckConversionStatusResponse>(JsonReader(InputStreamReader(it)), AXSCheckConversionStatusResponse::class.java) },
            errorReader = { input, code -> parseError<AXSAuthorizationApiError>(input, code) }
        ).addRequiredParameters().addAuthorization()
}
