/*
 * Serves user-account operations by pairing a cached profile with remote calls. The profile
 * property reads and writes cacheManager.userProfile. The flash-user and token properties are
 * derived from that cached value, so they are all null when no profile is stored. Each operation
 * method forwards its arguments to the matching UserApi method inside a lambda handed to AXSCall,
 * which carries the typed result and error. The class holds no state of its own beyond its two
 * constructor dependencies.
 */
package com.belrelia.sdk.repositories.impl.user

import com.belrelia.sdk.api.models.token.AXSAuthorizationApiError
import com.belrelia.sdk.api.models.user.AXSChangePasswordError
import com.belrelia.sdk.api.models.user.AXSRecentContact
import com.belrelia.sdk.api.models.user.AXSSaveUserProfileError
import com.belrelia.sdk.api.models.user.ProfileUpdateInfo
import com.belrelia.sdk.api.models.user.UserAttribute
import com.belrelia.sdk.api.models.user.UserPreferenceResponse
import com.belrelia.sdk.cache.CacheManager
import com.belrelia.sdk.core.networking.AXSCall
import com.belrelia.sdk.models.AXSAccessToken
import com.belrelia.sdk.models.AXSCustomerInfo
import com.belrelia.sdk.models.AXSFlashUser
import com.belrelia.sdk.models.AXSRegionData
import com.belrelia.sdk.models.AXSUserProfile
import com.belrelia.sdk.repositories.user.UserRepository

@Suppress("TooManyFunctions")
class UserApiRepository(
    private val api: UserApi,
    private val cacheManager: CacheManager,
) : UserRepository {

    /**
     * Backed directly by the cache, so a value set here is what later reads of linkedFlashUsers,
     * defaultFlashUser and accessToken see, and setting null makes all three null.
     */
    override var profile: AXSUserProfile?
        get() = cacheManager.userProfile
        set(value) { cacheManager.userProfile = value }

    override val linkedFlashUsers: List<AXSFlashUser>?
        get() = profile?.linkedFlashUsers

    override val defaultFlashUser: AXSFlashUser?
        get() = profile?.linkedFlashUser

    override val accessToken: AXSAccessToken?
        get() = profile?.token

    override fun saveUserProfile(
        profile: ProfileUpdateInfo,
        token: AXSAccessToken,
        otpCookie: String?
    ): AXSCall<UserPreferenceResponse, AXSSaveUserProfileError> {
        // The optional OTP cookie is passed through unchanged, and the response type is the same
        // one loadUserProfile yields.
        return AXSCall { api.saveUserPreferences(profile, token, otpCookie) }
    }

    override fun getRecentTransferredContactList(
        email: String,
        token: AXSAccessToken,
        memberId: Long,
        region: AXSRegionData
    ): AXSCall<List<AXSRecentContact>, AXSAuthorizationApiError> {
        return AXSCall {
            // Only the raw token string is sent here, whereas the other calls hand UserApi the
            // whole AXSAccessToken.
            api.getRecentTransferredContactList(
                email = email,
                userAccessToken = token.accessToken,
                memberId = memberId,
                region = region
            )
        }
    }

    override fun saveCovidAgreement(
        email: String,
        key: String,
        regionId: String,
        timestamp: Long
    ): AXSCall<Unit, AXSAuthorizationApiError> {
        return AXSCall {
            // The agreement is sent as a generic user attribute whose value is the timestamp as
            // decimal text, so 1700000000000 becomes "1700000000000". It is tagged with the fixed
            // PARAM_COVID_AGREEMENT_CATEGORY and the caller's region id.
            val attribute = UserAttribute(
                key = key,
                value = timestamp.toString(),
                region = regionId,
                category = PARAM_COVID_AGREEMENT_CATEGORY
            )

            api.saveCovidAgreement(email, attribute)
        }
    }

    override fun loadUserProfile(
        accessToken: AXSAccessToken
    ): AXSCall<UserPreferenceResponse, AXSAuthorizationApiError> {
        return AXSCall { api.getUserPreferences(accessToken) }
    }

    override fun changePassword(
        userId: String,
        newPassword: String,
        accessToken: AXSAccessToken
    ): AXSCall<Unit, AXSChangePasswordError> {
        return AXSCall {
            api.changePassword(
                userId = userId,
                newPassword = newPassword,
                token = accessToken
            )
        }
    }

    /**
     * Same arguments and error type as changePassword, so the two differ only in which UserApi
     * method runs.
     */
    override fun setNewPassword(
        userId: String,
        newPassword: String,
        accessToken: AXSAccessToken
    ): AXSCall<Unit, AXSChangePasswordError> {
        return AXSCall {
            api.setNewPassword(
                userId = userId,
                newPassword = newPassword,
                token = accessToken
            )
        }
    }

    override fun mustAgreeWith1099(
        accessToken: AXSAccessToken
    ): AXSCall<Boolean, AXSAuthorizationApiError> {
        // The Boolean comes straight from get1099AgreementStatus, with no mapping or caching here.
        return AXSCall { api.get1099AgreementStatus(accessToken) }
    }

    override fun getCustomersData(
        accessToken: AXSAccessToken
    ): AXSCall<List<AXSCustomerInfo>, AXSAuthorizationApiError> {
        return AXSCall { api.getCustomersData(accessToken) }
    }

    companion object {
        private const val PARAM_COVID_AGREEMENT_CATEGORY = 2019
    }
}
