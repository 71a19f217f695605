/*
 * Fetches the states of one region for a member by calling the geographical repository with the
 * request's email, member id and the region's id, then awaiting that call. The awaited response is
 * turned into a Result that carries the states or an authorization error.
 */
package com.belrelia.sdk.usecases.geo

import com.belrelia.sdk.api.models.token.AXSAuthorizationApiError
import com.belrelia.sdk.api.models.user.geography.GetStatesResponse
import com.belrelia.sdk.models.AXSRegionData
import com.belrelia.sdk.models.AXSState
import com.belrelia.sdk.repositories.user.geography.GeographicalRepository
import com.belrelia.sdk.usecases.base.AsyncUseCase
import com.belrelia.sdk.usecases.base.UseCase

class GetStates(private val repository: GeographicalRepository) : AsyncUseCase<GetStates.Request, GetStates.Response>() {

    data class Request(
        val email: String,
        val memberId: Long,
        val region: AXSRegionData
    )

    data class Response(val states: List<AXSState>)

    override suspend fun execute(request: Request): Result<Response> {

        val response = repository.getStates(
            request.email,
            request.memberId,
            request.region.regionId
        ).executeAsync()

        /**
         * Both fields use safe casts. Data of any type other than GetStatesResponse gives null
         * data, and an error that is not an AXSAuthorizationApiError gives a null error.
         */
        return Result(
            data = (response.data as? GetStatesResponse)?.let { Response(it.states) },
            error = (response.error as? AXSAuthorizationApiError)?.let {
                Error(it)
            }
        )
    }
}
