/*
 * Adapts GeographicalApi to GeographicalRepository by wrapping each request builder in an AXSCall,
 * passing the arguments through unchanged.
 */
package com.belrelia.sdk.repositories.impl.user.geography

import com.belrelia.sdk.api.models.token.AXSAuthorizationApiError
import com.belrelia.sdk.api.models.user.geography.GetCountriesResponse
import com.belrelia.sdk.api.models.user.geography.GetStatesResponse
import com.belrelia.sdk.core.networking.AXSCall
import com.belrelia.sdk.repositories.user.geography.GeographicalRepository

internal class GeographicalApiRepository(
    private val api: GeographicalApi
) : GeographicalRepository {
    override fun getStates(
        email: String,
        memberId: Long,
        regionId: String
    ) = AXSCall<GetStatesResponse, AXSAuthorizationApiError> {
        // The request is built inside the lambda, so apiDelegate tokens are read at whatever point
        // AXSCall invokes it, not necessarily when this method returns.
        api.getStates(
            email = email,
            memberId = memberId,
            regionId = regionId
        )
    }

    override fun getCountries(
        email: String,
        memberId: Long,
        regionId: String
    ) = AXSCall<GetCountriesResponse, AXSAuthorizationApiError> {
        // Same pass-through as getStates, typed for the countries response.
        api.getCountries(
            email = email,
            memberId = memberId,
            regionId = regionId
        )
    }
}
