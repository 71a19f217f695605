/*
 * Wrapper that holds the list of search results from a response.
 */
package com.belrelia.sdk.api.models.search

import androidx.annotation.Keep

@Keep
data class SearchResultsResponse(
    val results: List<AXSSearchResult>
)
