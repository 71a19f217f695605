package com.belrelia.sdk.repositories.location

import com.belrelia.sdk.api.models.location.LocationSearchResponse
import com.belrelia.sdk.core.networking.AXSApiError
import com.belrelia.sdk.core.networking.AXSCall
import com.belrelia.sdk.models.AXSLocation

/**
 * Every lookup yields a single AXSLocation except the keyword search, which returns a search
 * response; all fail with AXSApiError.
 */
interface LocationRepository {
    /**
     * @return [AXSCall] object of location data
     */
    public fun getLocationByIP(): AXSCall<AXSLocation, AXSApiError>

    /**
     * @return [AXSCall] object of location data
     */
    public fun getLocationById(locationId: Long): AXSCall<AXSLocation, AXSApiError>

    /**
     * @return [AXSCall] object of location data
     */
    public fun getLocationsByKeyword(term: String): AXSCall<LocationSearchResponse, AXSApiError>
}
