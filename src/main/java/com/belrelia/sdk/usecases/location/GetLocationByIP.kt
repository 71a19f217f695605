/*
 * Runs the repository's IP-based location lookup asynchronously and converts its response into a
 * use-case result holding either a location response or a wrapped error.
 */
package com.belrelia.sdk.usecases.location

import com.belrelia.sdk.models.AXSLocation
import com.belrelia.sdk.repositories.location.LocationRepository
import com.belrelia.sdk.usecases.base.AsyncUseCase
import com.belrelia.sdk.usecases.base.UseCase

/**
 * # GetLocationByIP Use-Case
 *
 * Get the current user location.
 *
 */
class GetLocationByIP(private val repository: LocationRepository) :
    AsyncUseCase<GetLocationByIP.Request, GetLocationByIP.Response>() {
    class Request

    data class Response(val location: AXSLocation)

    override suspend fun execute(request: Request): UseCase.Result<Response> {
        val response = repository.getLocationByIP().executeAsync()

        /**
         * Data and error are mapped separately, so each stays null whenever the repository left it
         * null.
         */
        return UseCase.Result(data = response.data?.let { Response(it) }, error = response.error?.let { UseCase.Error(it) })
    }
}
