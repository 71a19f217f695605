/*
 * Defines an abstract ApiDelegate that forwards the ApiDelegate members to the given parent
 * through Kotlin class delegation. It adds abstract accessors for tokens, device info, timeouts,
 * the cache manager and user-profile use cases, plus a signOut action. Subclasses must supply all
 * of these.
 */
package com.belrelia.sdk.repositories.impl

import com.belrelia.sdk.cache.CacheManager
import com.belrelia.sdk.core.api.ApiDelegate
import com.belrelia.sdk.models.AXSAccessToken
import com.belrelia.sdk.models.AXSDeviceInfo
import com.belrelia.sdk.usecases.user.auth.ObtainNewAccessToken
import com.belrelia.sdk.usecases.user.profile.GetCurrentUserProfile
import com.belrelia.sdk.usecases.user.profile.StoreUserProfile

abstract class AxsApiDelegate(
    parent: ApiDelegate
) : ApiDelegate by parent {
    abstract val cacheManager: CacheManager
    abstract val coreApiGatewayToken: String
    abstract val device: AXSDeviceInfo
    abstract val forgetPasswordToken: String
    abstract val getCurrentUserProfile: GetCurrentUserProfile
    abstract val identityToken: String
    abstract val oAuthToken: String
    abstract val obtainNewAccessToken: ObtainNewAccessToken
    abstract val orderHistoryTimeout: Long
    /**
     * Nullable, like userAccessToken and userId, so callers must handle its absence.
     */
    abstract val otpCookie: String?
    abstract val partnerClientId: String
    abstract val storeUserProfile: StoreUserProfile
    abstract val transferTimeout: Long
    abstract fun signOut()
    abstract val userAccessToken: AXSAccessToken?
    abstract val userId: String?
    abstract val version: String
}
