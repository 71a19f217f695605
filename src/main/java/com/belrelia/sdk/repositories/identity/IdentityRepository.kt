/*
 * Declares a mutable current identity and calls that link or update an identity and report its
 * location or region transitions. Each call returns an AXSCall with no payload.
 */
package com.belrelia.sdk.repositories.identity

import com.belrelia.sdk.core.networking.AXSApiError
import com.belrelia.sdk.core.networking.AXSCall
import com.belrelia.sdk.models.AXSIdentity
import com.belrelia.sdk.models.AXSLocation
import com.belrelia.sdk.models.proximity.AXSRegion
import com.belrelia.sdk.models.proximity.AXSRegionAction

interface IdentityRepository {

    var identity: AXSIdentity?

    fun linkIdentity(identity: AXSIdentity): AXSCall<Unit, AXSApiError>

    /**
     * Reports one region action, such as entering or leaving, for the given region at the given
     * timestamp.
     */
    fun postIdentityLocation(
        action: AXSRegionAction,
        region: AXSRegion,
        timestamp: Long
    ): AXSCall<Unit, AXSApiError>

    fun updateIdentity(identity: AXSIdentity): AXSCall<Unit, AXSApiError>

    fun updateLocationForIdentity(location: AXSLocation): AXSCall<Unit, AXSApiError>
}
