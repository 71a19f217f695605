/*
 * Implements LocationRepository by forwarding each call to LocationApi. Every override passes
 * AXSCall a lambda that builds the matching request.
 */
package com.belrelia.sdk.repositories.impl.location

import com.belrelia.sdk.api.models.location.LocationSearchResponse
import com.belrelia.sdk.core.networking.AXSApiError
import com.belrelia.sdk.core.networking.AXSCall
import com.belrelia.sdk.models.AXSLocation
import com.belrelia.sdk.repositories.location.LocationRepository

internal class LocationApiRepository(private val api: LocationApi) : LocationRepository {
    /**
     * The term is captured by the lambda and forwarded unchanged to searchByTerm.
     */
    override fun getLocationsByKeyword(term: String): AXSCall<LocationSearchResponse, AXSApiError> = AXSCall {
        api.searchByTerm(term)
    }

    override fun getLocationByIP(): AXSCall<AXSLocation, AXSApiError> = AXSCall{
        api.lookupByIp()
    }

    /**
     * The id reaches getLocationById as given, with no range check here.
     */
    override fun getLocationById(locationId: Long): AXSCall<AXSLocation, AXSApiError> = AXSCall {
        api.getLocationById(locationId)
    }
}
