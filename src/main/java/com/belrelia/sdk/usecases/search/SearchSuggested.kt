package com.belrelia.sdk.usecases.search

import com.belrelia.sdk.api.models.search.AXSSearchResult
import com.belrelia.sdk.repositories.search.SearchRepository
import com.belrelia.sdk.usecases.base.AsyncUseCase
import com.belrelia.sdk.usecases.base.UseCase

/**
 * Usecase that calls Search->Get suggested searches
 *
 * @property repository Search repository
 */
class SearchSuggested constructor(
    private val repository: SearchRepository
) : AsyncUseCase<SearchSuggested.Request, SearchSuggested.Response>() {

    /**
     * Data sent when running the use case
     *
     * @property term The search term
     */
    data class Request(
        val term: String
    )

    /**
     * Data returned after running the use case
     *
     * @property results Suggested search results
     */
    data class Response(
        val results: List<AXSSearchResult>
    )

    /**
     * Runs the use case
     *
     * @param param The request sent to the use case
     * @return The [UseCase.Result] returned from the use case
     */
    override suspend fun execute(param: Request): Result<Response> =
        repository.searchSuggested(param.term)
            .executeAsync().let {
                /**
                 * Data is null only when the response data or its results are null, so an empty
                 * list still gives a Response; a repository error is wrapped in UseCase.Error.
                 */
                Result(
                    data = it.data?.results?.let { results ->
                        Response(results = results)
                    },
                    error = it.error?.let { error -> UseCase.Error(error) }
                )
            }

}
