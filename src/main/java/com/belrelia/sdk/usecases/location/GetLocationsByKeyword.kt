/*
 * Searches locations by keyword through the repository and wraps the returned list in a use-case
 * result, alongside any error the repository reported.
 */
package com.belrelia.sdk.usecases.location

import com.belrelia.sdk.models.AXSLocation
import com.belrelia.sdk.repositories.location.LocationRepository
import com.belrelia.sdk.usecases.base.AsyncUseCase
import com.belrelia.sdk.usecases.base.UseCase

/**
 * # GetLocationsByKeyword Use-Case
 *
 * Get a list of [AXSLocation] using a search keyword.
 *
 */
class GetLocationsByKeyword(private val repository: LocationRepository) :
    AsyncUseCase<GetLocationsByKeyword.Request, GetLocationsByKeyword.Response>() {
    data class Request(val keyword: String)

    data class Response(val locations: List<AXSLocation>)

    override suspend fun execute(request: Request): UseCase.Result<Response> {
        /**
         * The keyword goes to the repository as given, with no trimming or empty check here.
         */
        val response = repository.getLocationsByKeyword(request.keyword).executeAsync()

        return UseCase.Result(data = response.data?.let { Response(it) }, error = response.error?.let { UseCase.Error(it) })
    }
}
