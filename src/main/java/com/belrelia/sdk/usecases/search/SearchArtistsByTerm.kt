/*
 * Narrows the generic term search to the Artist category and reshapes its result into artist-typed
 * data. It delegates to SearchByTerm, passing term, paging and location through unchanged. That
 * call's error is returned as it is.
 */
package com.belrelia.sdk.usecases.search

import com.belrelia.sdk.api.models.search.AXSSearchByCategoryData
import com.belrelia.sdk.models.AXSLocation
import com.belrelia.sdk.models.AXSSearchCategory
import com.belrelia.sdk.models.ticketing.AXSTicketingArtist
import com.belrelia.sdk.usecases.base.AsyncUseCase

class SearchArtistsByTerm internal constructor(
    private val searchInCategoryByTerm: SearchByTerm
) : AsyncUseCase<SearchArtistsByTerm.Request, SearchArtistsByTerm.Response>() {

    data class Request(
        val term: String,
        val page: Int,
        val rows: Int,
        val location: AXSLocation?
    )

    data class Response(
        val results: AXSSearchByCategoryData<AXSTicketingArtist>
    )

    override suspend fun execute(request: Request): Result<Response> {
        val searchResult = searchInCategoryByTerm(
            request = SearchByTerm.Request(
                term = request.term,
                category = AXSSearchCategory.Artist,
                page = request.page,
                rows = request.rows,
                location = request.location
            )
        )

        /**
         * If the search gave no data or no results, data is null while any error still propagates.
         * Otherwise the response is built from the artists, the top match recast to an artist list
         * (null when it is not a List) and the total count.
         */
        val data = searchResult.data?.results?.let {
            SearchArtistsByTerm.Response(
                AXSSearchByCategoryData(
                    it.artists,
                    it.topMatch as? List<AXSTicketingArtist>,
                    it.totalResultsCount
                )
            )
        }
        return Result(
            data = data,
            error = searchResult.error
        )
    }
}
