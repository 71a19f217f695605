/*
 * Implements the identity repository by keeping the current identity in the cache manager and
 * sending each identity operation to the identity API. Each network method wraps one API call in
 * an AXSCall without changing its arguments or result.
 */
package com.belrelia.sdk.repositories.impl.identity

import com.belrelia.sdk.cache.CacheManager
import com.belrelia.sdk.core.networking.AXSApiError
import com.belrelia.sdk.core.networking.AXSCall
import com.belrelia.sdk.models.AXSIdentity
import com.belrelia.sdk.models.AXSLocation
import com.belrelia.sdk.models.proximity.AXSRegion
import com.belrelia.sdk.models.proximity.AXSRegionAction
import com.belrelia.sdk.repositories.identity.IdentityRepository

class IdentityApiRepository(
    private val api: IdentityApi,
    private val cacheManager: CacheManager
) : IdentityRepository {

    /**
     * Reads and writes go straight to the cache manager, so the value is shared with anything else
     * that uses the same CacheManager instance.
     */
    override var identity: AXSIdentity?
        get() = cacheManager.identity
        set(value) {
            cacheManager.identity = value
        }

    /**
     * These calls carry Unit as their data, so callers learn the outcome only from the AXSApiError
     * side of the AXSCall.
     */
    override fun postIdentityLocation(
        action: AXSRegionAction,
        region: AXSRegion,
        timestamp: Long
    ): AXSCall<Unit, AXSApiError> = AXSCall { api.postIdentityLocation(action, region, timestamp) }

    override fun updateLocationForIdentity(
        location: AXSLocation
    ): AXSCall<Unit, AXSApiError> = AXSCall { api.updateLocationForIdentity(location) }

    override fun linkIdentity(
        identity: AXSIdentity
    ): AXSCall<Unit, AXSApiError> = AXSCall { api.linkIdentity(identity) }

    override fun updateIdentity(
        identity: AXSIdentity
    ): AXSCall<Unit, AXSApiError> = AXSCall { api.updateIdentity(identity) }
}
