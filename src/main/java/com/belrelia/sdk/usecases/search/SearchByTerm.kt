/*
 * Runs a term search in one category by forwarding every request field to
 * SearchRepository.searchByTerm and awaiting it with executeAsync. The raw result is wrapped in
 * Response, and a repository error becomes a UseCase.Error.
 */
package com.belrelia.sdk.usecases.search

import com.belrelia.sdk.api.models.search.SearchByCategoryResult
import com.belrelia.sdk.models.AXSLocation
import com.belrelia.sdk.models.AXSSearchCategory
import com.belrelia.sdk.repositories.search.SearchRepository
import com.belrelia.sdk.usecases.base.AsyncUseCase
import com.belrelia.sdk.usecases.base.UseCase

class SearchByTerm internal constructor(
    private val repository: SearchRepository
) : AsyncUseCase<SearchByTerm.Request, SearchByTerm.Response>() {

    data class Request(
        val term: String,
        val category: AXSSearchCategory,
        val page: Int,
        val rows: Int,
        val location: AXSLocation?
    )

    data class Response(
        val results: SearchByCategoryResult
    )

    override suspend fun execute(request: Request): Result<Response> {
        val result = repository.searchByTerm(
            term = request.term,
            category = request.category,
            page = request.page,
            rows = request.rows,
            location = request.location
        ).executeAsync()

        /**
         * Data and error are mapped independently, so when both are null the Result is empty
         * rather than a failure.
         */
        return Result(
            data = result.data?.let(SearchByTerm::Response),
            error = result.error?.let { UseCase.Error(it) }
        )
    }
}
