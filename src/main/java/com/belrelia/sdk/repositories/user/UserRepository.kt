package com.belrelia.sdk.repositories.user

import com.belrelia.sdk.api.models.token.AXSAuthorizationApiError
import com.belrelia.sdk.api.models.user.AXSChangePasswordError
import com.belrelia.sdk.api.models.user.AXSRecentContact
import com.belrelia.sdk.api.models.user.AXSSaveUserProfileError
import com.belrelia.sdk.api.models.user.ProfileUpdateInfo
import com.belrelia.sdk.api.models.user.UserPreferenceResponse
import com.belrelia.sdk.core.networking.AXSCall
import com.belrelia.sdk.models.AXSAccessToken
import com.belrelia.sdk.models.AXSCustomerInfo
import com.belrelia.sdk.models.AXSFlashUser
import com.belrelia.sdk.models.AXSRegionData
import com.belrelia.sdk.models.AXSUserProfile
import kotlin.Unit

interface UserRepository {
    /**
     * This is the only mutable member; the flash users and accessToken are read-only through this
     * interface.
     */
    var profile: AXSUserProfile?
    /**
     * Contains default flash user which can be used if user has no token yet
     */
    val defaultFlashUser: AXSFlashUser?
    /**
     * Contains all linked flash users
     */
    val linkedFlashUsers: List<AXSFlashUser>?

    /**
     * Null while no profile is stored; the calls below take the token as a parameter rather than
     * reading this one.
     */
    val accessToken: AXSAccessToken?

    /**
     * @param email user's email
     * @param token user's access token
     * @param memberId user's member id
     * @param region user's region
     */
    fun getRecentTransferredContactList(
        email: String,
        token: AXSAccessToken,
        memberId: Long,
        region: AXSRegionData
    ): AXSCall<List<AXSRecentContact>, AXSAuthorizationApiError>

    /**
     * @param accessToken user's access token
     */
    fun loadUserProfile(accessToken: AXSAccessToken):
        AXSCall<UserPreferenceResponse, AXSAuthorizationApiError>

    /**
     * Save user profile data
     * @param profile profile data
     * @param token user's access token
     * @param otpCookie user's OTP cookie
     */
    fun saveUserProfile(
        profile: ProfileUpdateInfo,
        token: AXSAccessToken,
        otpCookie: String?
    ): AXSCall<UserPreferenceResponse, AXSSaveUserProfileError>

    /**
     * @param userId logged user id
     * @param newPassword new user password
     * @param accessToken user's access token
     */
    fun changePassword(
        userId: String,
        newPassword: String,
        accessToken: AXSAccessToken
    ): AXSCall<Unit, AXSChangePasswordError>

    /**
     * @param userId logged user id
     * @param newPassword new user password
     * @param accessToken user's access token
     */
    fun setNewPassword(
        userId: String,
        newPassword: String,
        accessToken: AXSAccessToken
    ): AXSCall<Unit, AXSChangePasswordError>

    /**
     * Identifies the user by email and region id instead of an access token; the caller supplies
     * the timestamp.
     */
    fun saveCovidAgreement(
        email: String,
        key: String,
        regionId: String,
        timestamp: Long
    ): AXSCall<Unit, AXSAuthorizationApiError>

    /**
     * Checks whether user should sign 1099 terms and conditions
     * @return true if user should sign 1099 terms and conditions
     */
    fun mustAgreeWith1099(accessToken: AXSAccessToken): AXSCall<Boolean, AXSAuthorizationApiError>


    /**
     * Returns the customers for the given token as a list rather than a single record.
     */
    fun getCustomersData(accessToken: AXSAccessToken): AXSCall<List<AXSCustomerInfo>, AXSAuthorizationApiError>
}
