package com.belrelia.sdk.repositories.search

import com.belrelia.sdk.api.models.search.SearchByCategoryResult
import com.belrelia.sdk.api.models.search.SearchResultsResponse
import com.belrelia.sdk.core.networking.AXSApiError
import com.belrelia.sdk.core.networking.AXSCall
import com.belrelia.sdk.models.AXSLocation
import com.belrelia.sdk.models.AXSSearchCategory

interface SearchRepository {
    /**
     * Takes only a term; category, paging and location apply to searchByTerm alone.
     */
    fun searchSuggested(term: String): AXSCall<SearchResultsResponse, AXSApiError>

    /**
     * @param category Category to search in
     * @param page The page number
     * @param rows The number of documents in the response
     */
    fun searchByTerm(
        term: String,
        category: AXSSearchCategory,
        page: Int,
        rows: Int,
        location: AXSLocation?
    ): AXSCall<SearchByCategoryResult, AXSApiError>
}
