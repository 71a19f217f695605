/*
 * Sends a single location to the repository's identity location update and suspends until that
 * call completes. It returns an empty Response when data comes back and wraps any error. Unlike
 * PostIdentityLocation, the request carries no region, action or timestamp, and nothing is stored
 * locally.
 */
package com.belrelia.sdk.usecases.identity

import com.belrelia.sdk.models.AXSLocation
import com.belrelia.sdk.repositories.identity.IdentityRepository
import com.belrelia.sdk.usecases.base.AsyncUseCase

/**
 * Updates the location of the identity.
 * Use PostIdentityLocation for triggered region events.
 */
class UpdateLocationForIdentity(
    private val identityRepository: IdentityRepository
) : AsyncUseCase<UpdateLocationForIdentity.Request, UpdateLocationForIdentity.Response>() {

    data class Request(val location: AXSLocation)
    class Response

    override suspend fun execute(request: Request): Result<Response> = with(request) {
        val result = identityRepository.updateLocationForIdentity(location).executeAsync()
        return Result(
            error = result.error?.let { Error(it) },
            data = result.data?.let { Response() }
        )
    }
}
