/*
 * Fetches one location by its numeric id through the repository and adapts the repository response
 * into a use-case result, pairing an optional location response with an optional error.
 */
package com.belrelia.sdk.usecases.location

import com.belrelia.sdk.models.AXSLocation
import com.belrelia.sdk.repositories.location.LocationRepository
import com.belrelia.sdk.usecases.base.AsyncUseCase
import com.belrelia.sdk.usecases.base.UseCase

/**
 * # GetLocationById Use-Case
 *
 * Get a [AXSLocation] using its identifier.
 *
 */
class GetLocationById(private val repository: LocationRepository) :
    AsyncUseCase<GetLocationById.Request, GetLocationById.Response>() {
    data class Request(val id: Long)

    data class Response(val location: AXSLocation)

    override suspend fun execute(request: Request): UseCase.Result<Response> {
        /**
         * The id from the request is passed to the repository unchanged.
         */
        val response = repository.getLocationById(request.id).executeAsync()

        return UseCase.Result(data = response.data?.let { Response(it) }, error = response.error?.let { UseCase.Error(it) })
    }
}
