/*
 * Forwards a region event, made of the action, the region and a timestamp supplied by the caller,
 * to the repository and suspends until the call completes. The timestamp is passed through
 * unchanged, not read from a clock. Nothing is cached or stored locally. The result carries an
 * empty Response when data came back and wraps any repository error.
 */
package com.belrelia.sdk.usecases.identity

import com.belrelia.sdk.models.proximity.AXSRegion
import com.belrelia.sdk.models.proximity.AXSRegionAction
import com.belrelia.sdk.repositories.identity.IdentityRepository
import com.belrelia.sdk.usecases.base.AsyncUseCase

/**
 * Sends triggered region events for the identity.
 * Use UpdateLocationForIdentity for location updates not related to a region event.
 */
class PostIdentityLocation(
    private val identityRepository: IdentityRepository
) : AsyncUseCase<PostIdentityLocation.Request, PostIdentityLocation.Response>() {

    data class Request(val action: AXSRegionAction, val region: AXSRegion, val timestamp: Long)
    class Response

    override suspend fun execute(request: Request): Result<Response> = with(request) {
        val result = identityRepository.postIdentityLocation(action, region, timestamp).executeAsync()
        return Result(
            error = result.error?.let { Error(it) },
            data = result.data?.let { Response() }
        )
    }
}
