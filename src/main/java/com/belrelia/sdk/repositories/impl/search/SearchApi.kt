/*
 * Builds, without sending, GET requests for the unified search API: suggestions for a term, and
 * paged results by term and category. Each method fills a query map, sets its endpoint URL through
 * buildVersionUrl with API_VERSION, parses the response stream into its model with the shared
 * Gson, and ends with addRequiredParameters.
 */
package com.belrelia.sdk.repositories.impl.search

import com.belrelia.sdk.api.models.search.SearchByCategoryResult
import com.belrelia.sdk.api.models.search.SearchResultsResponse
import com.belrelia.sdk.core.api.ApiType
import com.belrelia.sdk.core.api.BaseApi
import com.belrelia.sdk.core.networking.AXSApiError
import com.belrelia.sdk.core.networking.AXSRequest
import com.belrelia.sdk.models.AXSLocation
import com.belrelia.sdk.models.AXSSearchCategory
import com.belrelia.sdk.repositories.impl.AxsApiDelegate
import com.google.gson.Gson
import com.google.gson.stream.JsonReader
import java.io.InputStreamReader

class SearchApi(
    apiDelegate: AxsApiDelegate,
    gson: Gson
) : BaseApi<AxsApiDelegate>(apiDelegate, gson) {
    /**
     * Sends only the term as q and the search version as v, and reads a successful body as
     * SearchResultsResponse.
     */
    fun searchSuggested(term: String): AXSRequest<SearchResultsResponse, AXSApiError> {
        val params = hashMapOf(
            "q" to term,
            "v" to PARAM_SEARCH_VERSION
        )
        return AXSRequest(
                url = ApiType.Unified.buildVersionUrl(ENDPOINT_SEARCH_SUGGESTED, API_VERSION),
                method = AXSRequest.Method.GET,
                query = params,
                dataReader = { stream ->
                    gson.fromJson<SearchResultsResponse>(
                        JsonReader(InputStreamReader(stream)),
                        SearchResultsResponse::class.java
                    )
                },
                errorReader = AXSRequest.defaultErrorReader
            ).addRequiredParameters()
    }

    fun searchByTerm(
        term: String,
        category: AXSSearchCategory,
        page: Int,
        rows: Int,
        location: AXSLocation?
    ): AXSRequest<SearchByCategoryResult, AXSApiError> {
        // Page, rows and category id are sent as text, so page 2 with rows 20 becomes "2" and
        // "20".
        val params = hashMapOf(
            "q" to term,
            "page" to "$page",
            "rows" to "$rows",
            "category" to category.id.toString(),
            "v" to PARAM_SEARCH_VERSION
        )
        // Location is optional: with null, lat and long are left out, and with latitude 40.5 the
        // query gets lat "40.5".
        location?.let {
            params["lat"] = "${it.latitude}"
            params["long"] = "${it.longitude}"
        }
        val request = AXSRequest(
                url = ApiType.Unified.buildVersionUrl(ENDPOINT_SEARCH_BY_TERM, API_VERSION),
                method = AXSRequest.Method.GET,
                query = params,
                dataReader = { stream ->
                    gson.fromJson<SearchByCategoryResult>(
                        JsonReader(InputStreamReader(stream)),
                        SearchByCategoryResult::class.java
                    )
                },
                errorReader = AXSRequest.defaultErrorReader
            ).addRequiredParameters()
        // Drops the QUERY_LOCALE key from params only after the request has been built and
        // addRequiredParameters applied.
        params.remove(QUERY_LOCALE)
        return request
    }

    companion object {
        private const val API_VERSION = "v1"
        private const val ENDPOINT_SEARCH_BY_TERM = "search"
        private const val ENDPOINT_SEARCH_SUGGESTED = "search/suggest"
        /**
         * Sent as the v query value, apart from API_VERSION, which goes into the URL through
         * buildVersionUrl.
         */
        private const val PARAM_SEARCH_VERSION = "v2"
    }
}
