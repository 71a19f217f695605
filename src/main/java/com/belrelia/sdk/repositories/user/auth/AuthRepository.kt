package com.belrelia.sdk.repositories.user.auth

import com.belrelia.sdk.api.models.token.AXSAuthorizationApiError
import com.belrelia.sdk.api.models.user.auth.AXSAccountValidationResponse
import com.belrelia.sdk.api.models.user.auth.AXSFlashUserInfo
import com.belrelia.sdk.api.models.user.auth.AXSFlashUserProfileInfo
import com.belrelia.sdk.api.models.user.auth.AXSPlusIdResponse
import com.belrelia.sdk.api.models.user.auth.AXSRequestOtpError
import com.belrelia.sdk.api.models.user.auth.AXSRequestVerificationCodeResponse
import com.belrelia.sdk.api.models.user.auth.AXSResetPasswordResponse
import com.belrelia.sdk.api.models.user.auth.AXSSignInError
import com.belrelia.sdk.api.models.user.auth.AXSSignInResponse
import com.belrelia.sdk.api.models.user.auth.AXSTempToken
import com.belrelia.sdk.api.models.user.auth.AXSVerificationCodeResponse
import com.belrelia.sdk.api.models.user.auth.Oauth
import com.belrelia.sdk.core.networking.AXSApiError
import com.belrelia.sdk.core.networking.AXSCall
import com.belrelia.sdk.models.AXSAccessToken
import com.belrelia.sdk.models.AXSLegalData
import com.belrelia.sdk.models.AXSLocation
import com.belrelia.sdk.models.AXSOtpMode
import com.belrelia.sdk.models.AXSOtpType
import com.belrelia.sdk.models.AXSRegionData
import com.belrelia.sdk.models.auth.AXSPlusIdUserDetails
import kotlin.Unit

/**
 * Calls here fail with different error types, so callers cannot share one error handler. The Event
 * Mode calls, submitOtpVerificationCode and getFlashAccounts fail with AXSAuthorizationApiError.
 * Every sign-in variant and signUp fail with AXSSignInError. requestOtp has its own
 * AXSRequestOtpError. resetPassword and both Plus ID calls fail with plain AXSApiError. Event Mode
 * calls identify the user by an AXSTempToken, while both OTP calls need a full AXSAccessToken.
 * submitOtpVerificationCode is documented to follow requestOtp and to reuse the same loginHash.
 * The Plus ID calls take the region explicitly and pass signature and timestamp as strings. Every
 * sign-in path and signUp share the AXSSignInResponse result type, so one response handler can
 * serve them all.
 */
interface AuthRepository {
    /**
     * Check Event Mode User Email status - registered/unregistered, temp account
     */
    fun getEmailVerificationStatus(
        userToken: AXSTempToken
    ): AXSCall<AXSAccountValidationResponse, AXSAuthorizationApiError>

    /**
     * Initiate "Activate Account" process for Event Mode user
     * @param userToken - Token to identify the user
     */
    fun sendVerificationEmail(
        userToken: AXSTempToken
    ): AXSCall<Unit, AXSAuthorizationApiError>

    /**
     * Migrating Event Mode User's email
     * @param userToken - Token to identify the user
     * @param email - String User Email
     */
    fun sendMigrateEmail(
        email: String,
        userToken: AXSTempToken
    ): AXSCall<Unit, AXSAuthorizationApiError>

    /**
     * Sign In operation. Performs Sign in of classic AXS User using email/password auth pair
     * @param email - String User Email
     * @param password - String User Password
     * @throws AXSSignInError
     */

    fun signIn(
        email: String,
        password: String
    ): AXSCall<AXSSignInResponse, AXSSignInError>

    /**
     * Sign In operation.
     * Performs Sign in of classic AXS User using blizzard login token pair
     *
     * @param blizzardAccessToken - String Blizzard's Access Token
     * @param redirectUrl - Blizzard's Landing URL
     */
    fun signInWithBlizzard(
        blizzardAccessToken: String,
        redirectUrl: String
    ): AXSCall<AXSSignInResponse, AXSSignInError>


    /**
     * Sign In operation. Performs Sign in of classic AXS User
     * using Facebook login token pair
     * @param facebookUserId - String Facebook's User ID
     * @param facebookAccessToken - String Facebook's User Access Token
     * @throws AXSSignInError
     */
    fun signInWithFacebook(
        facebookUserId: String,
        facebookAccessToken: String
    ): AXSCall<AXSSignInResponse, AXSSignInError>


    /**
     * Sign In operation. Performs Sign in of classic AXS User
     * using Apple login
     * @param code - String Apple's authorization code
     * @param redirectUrl - Apple's Landing URL
     * @throws AXSSignInError
     */
    fun signInWithApple(
        code: String,
        redirectUrl: String
    ): AXSCall<AXSSignInResponse, AXSSignInError>

    /**
     *
     * Register a new user
     * @param email User's email
     * @param password User's password
     * @param isMarketingConsentAccepted whether the user accepted marketing emails
     * @param acceptedLegalData Accepted legal data
     * @param location Location data, containing country, state, postalCode and city
     */
    fun signUp(
        firstName: String,
        lastName: String,
        email: String,
        password: String,
        isMarketingConsentAccepted: Boolean,
        acceptedLegalData: AXSLegalData,
        location: AXSLocation?
    ): AXSCall<AXSSignInResponse, AXSSignInError>

    /**
     * Starts reset password flow for the user.
     *
     * @param email - String User's Email Address
     */
    fun resetPassword(
        email: String,
    ): AXSCall<AXSResetPasswordResponse, AXSApiError>

    /**
     * Requests One Time Password for 2FA
     * @param phoneNumber User's phone Number
     * @param mode Mode of OTP to be requested
     * @param countryCode User's Country Code
     * @param phoneId Masked Phone Id generated during initial sign in attempt
     * @param loginHash Login Hash generated during initial sign in attempt
     * @param userToken User's Access token
     * Received during OAuth flow
     */
    fun requestOtp(
        phoneNumber: String,
        mode: AXSOtpMode,
        countryCode: Int,
        phoneId: String?,
        loginHash: String?,
        userToken: AXSAccessToken?
    ):
        AXSCall<AXSRequestVerificationCodeResponse, AXSRequestOtpError>

    /**
     * Sends OTP as a part of 2FA process
     * Should be called after requestOtp
     * @param code Code received on user's phone
     * @param type OTP type
     * @param mfaToken MFA token
     * @param loginHash Same value used in 'request first step code'
     * @param userToken User's Access token
     * Received during OAuth flow
     * @throws AXSAuthorizationApiError
     */
    fun submitOtpVerificationCode(
        code: String,
        type: AXSOtpType,
        mfaToken: String?,
        loginHash: String?,
        userToken: AXSAccessToken?
    ): AXSCall<AXSVerificationCodeResponse, AXSAuthorizationApiError>


    /**
     * Check Plus ID status for the user
     * @param token Plus ID token
     * @param signature request signature
     * @param timestamp request timestamp
     * @param region user's region
     */
    fun checkPlusIdStatus(
        token: String,
        signature: String,
        timestamp: String,
        region: AXSRegionData
    ): AXSCall<AXSPlusIdResponse, AXSApiError>


    /**
     * Submits Plus ID user details
     */
    fun fillPlusIdDetails(
        token: String,
        userInfo: AXSPlusIdUserDetails,
        region: AXSRegionData
    ): AXSCall<Oauth, AXSApiError>

    /**
     * Attempt to get Flash users profiles for provided flash user accounts
     * @param users list of flash users info
     */
    fun getFlashAccounts(
        users: List<AXSFlashUserInfo>
    ): AXSCall<List<AXSFlashUserProfileInfo>, AXSAuthorizationApiError>
}
