/*
 * Puts SearchRepository's two searches on SearchApi, turning each request builder into an AXSCall.
 * Both methods pass their arguments through unchanged.
 */
package com.belrelia.sdk.repositories.impl.search

import com.belrelia.sdk.api.models.search.SearchByCategoryResult
import com.belrelia.sdk.api.models.search.SearchResultsResponse
import com.belrelia.sdk.core.networking.AXSApiError
import com.belrelia.sdk.core.networking.AXSCall
import com.belrelia.sdk.models.AXSLocation
import com.belrelia.sdk.models.AXSSearchCategory
import com.belrelia.sdk.repositories.search.SearchRepository

class SearchApiRepository(private val api:SearchApi) : SearchRepository {
        /**
         * The lambda defers building the SearchApi request until AXSCall invokes it, so nothing is
         * built when this method returns.
         */
        override fun searchSuggested(term: String): AXSCall<SearchResultsResponse, AXSApiError> {
            return AXSCall { api.searchSuggested(term) }
        }

        override fun searchByTerm(
            term: String,
            category: AXSSearchCategory,
            page: Int,
            rows: Int,
            location: AXSLocation?
        ): AXSCall<SearchByCategoryResult, AXSApiError> {
            return AXSCall { api.searchByTerm(term, category, page, rows, location) }
        }
}
