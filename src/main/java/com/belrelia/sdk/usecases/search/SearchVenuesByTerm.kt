package com.belrelia.sdk.usecases.search

import com.belrelia.sdk.api.models.search.AXSSearchByCategoryData
import com.belrelia.sdk.models.AXSLocation
import com.belrelia.sdk.models.AXSSearchCategory
import com.belrelia.sdk.models.ticketing.AXSTicketingVenue
import com.belrelia.sdk.usecases.base.AsyncUseCase
import com.belrelia.sdk.usecases.base.UseCase

/**
 * Usecase that calls Search->Search venues by term
 *
 * @property searchInCategoryByTerm The use case class to search by category
 */
class SearchVenuesByTerm constructor(
    private val searchInCategoryByTerm: SearchByTerm
) : AsyncUseCase<SearchVenuesByTerm.Request, SearchVenuesByTerm.Response>() {

    /**
     * Data sent when running the use case
     *
     * @property term The search term
     * @property page The results page (for pagination)
     * @property rows The number of rows on the results (for pagination)
     * @property location The location of the venue to filter the search around
     */
    data class Request(
        val term: String,
        val page: Int,
        val rows: Int,
        val location: AXSLocation?
    )

    /**
     * Data returned after running the use case
     *
     * @property results Ticketing venue search results
     */
    data class Response(
        val results: AXSSearchByCategoryData<AXSTicketingVenue>
    )

    /**
     * Runs the use case
     *
     * @param param The request sent to the use case
     * @return The [UseCase.Result] returned from the use case
     */
    override suspend fun execute(param: Request): Result<Response> {
        /**
         * The category is always Venue, so only the venues part of the result is read below; page,
         * rows and location are passed through unchanged.
         */
        val result = searchInCategoryByTerm(
            SearchByTerm.Request(
                term = param.term,
                category = AXSSearchCategory.Venue,
                page = param.page,
                rows = param.rows,
                location = param.location
            )
        )
        /**
         * Data is null when the search returned no data or no results; the error is passed on as
         * it came from the search.
         */
        return Result(
            data = result.data?.results?.let {
                // Only the venues list is kept; totalResultsCount is copied as is, not recounted
                // from that list.
                Response(
                    results = AXSSearchByCategoryData(
                        items = it.venues,
                        // Top match is only kept when it is a list
                        topMatch = it.topMatch as? List<AXSTicketingVenue>,
                        total = it.totalResultsCount
                    )
                )
            },
            error = result.error
        )
    }

}
