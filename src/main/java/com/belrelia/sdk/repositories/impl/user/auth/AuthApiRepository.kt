/*
 * Implements the authentication repository by wrapping each request in an AXSCall built from a
 * lambda that invokes one of two API clients. Most methods forward their arguments unchanged. A
 * few reshape data on the way: getFlashAccounts groups users by region before sending, while
 * requestOtp and submitOtpVerificationCode run an inner call, inspect its success flag and rebuild
 * the result. Both of those keep the error and response code but drop the data when success is not
 * reported. Plus ID requests go to plusIdApi, and every other request goes to api.
 */
package com.belrelia.sdk.repositories.impl.user.auth

import com.belrelia.sdk.api.models.token.AXSAuthorizationApiError
import com.belrelia.sdk.api.models.user.auth.AXSAccountValidationResponse
import com.belrelia.sdk.api.models.user.auth.AXSFlashUserInfo
import com.belrelia.sdk.api.models.user.auth.AXSFlashUserProfileInfo
import com.belrelia.sdk.api.models.user.auth.AXSRequestOtpError
import com.belrelia.sdk.api.models.user.auth.AXSRequestOtpResponse
import com.belrelia.sdk.api.models.user.auth.AXSRequestVerificationCodeResponse
import com.belrelia.sdk.api.models.user.auth.AXSResetPasswordResponse
import com.belrelia.sdk.api.models.user.auth.AXSSignInError
import com.belrelia.sdk.api.models.user.auth.AXSSignInResponse
import com.belrelia.sdk.api.models.user.auth.AXSTempToken
import com.belrelia.sdk.api.models.user.auth.AXSVerificationCodeResponse
import com.belrelia.sdk.core.networking.AXSApiError
import com.belrelia.sdk.core.networking.AXSCall
import com.belrelia.sdk.core.networking.AXSRequest
import com.belrelia.sdk.models.AXSAccessToken
import com.belrelia.sdk.models.AXSLegalData
import com.belrelia.sdk.models.AXSLocation
import com.belrelia.sdk.models.AXSOtpMode
import com.belrelia.sdk.models.AXSOtpType
import com.belrelia.sdk.models.AXSRegionData
import com.belrelia.sdk.models.auth.AXSPlusIdUserDetails
import com.belrelia.sdk.repositories.user.auth.AuthRepository

/**
 * The constructor is internal, so only code in the same module can supply the two API clients.
 */
class AuthApiRepository internal constructor(
    private val api: AuthApi,
    private val plusIdApi: PlusIdApi
) :
    AuthRepository {

    override fun signIn(
        email: String,
        password: String
    ): AXSCall<AXSSignInResponse, AXSSignInError> {
        // Email and password are passed straight through. Any failure surfaces as an
        // AXSSignInError inside the returned call.
        return AXSCall { api.signIn(email, password) }
    }

    override fun signInWithFacebook(
        facebookUserId: String,
        facebookAccessToken: String
    ): AXSCall<AXSSignInResponse, AXSSignInError> {
        return AXSCall { api.signInWithFacebook(facebookUserId, facebookAccessToken) }
    }

    override fun signInWithBlizzard(
        blizzardAccessToken: String,
        redirectUrl: String
    ): AXSCall<AXSSignInResponse, AXSSignInError> {
        return AXSCall { api.signInWithBlizzard(blizzardAccessToken, redirectUrl) }
    }

    override fun signInWithApple(
            code: String,
            redirectUrl: String
    ): AXSCall<AXSSignInResponse, AXSSignInError> {
        return AXSCall { api.signInWithApple(code, redirectUrl) }
    }

    override fun signUp(
        firstName: String,
        lastName: String,
        email: String,
        password: String,
        isMarketingConsentAccepted: Boolean,
        acceptedLegalData: AXSLegalData,
        location: AXSLocation?
    ): AXSCall<AXSSignInResponse, AXSSignInError> {
        return AXSCall {
            // From the legal data, only the privacy and terms URLs are sent. Location is nullable
            // and is forwarded as is, including null.
            api.signUp(
                firstName, lastName, email, password, isMarketingConsentAccepted,
                acceptedLegalData.privacyUrl, acceptedLegalData.termsUrl, location
            )
        }
    }

    override fun resetPassword(email: String): AXSCall<AXSResetPasswordResponse, AXSApiError> {
        return AXSCall { api.resetPassword(email) }
    }

    override fun sendMigrateEmail(
        email: String,
        userToken: AXSTempToken
    ): AXSCall<Unit, AXSAuthorizationApiError> {
        return AXSCall { api.sendMigrateEmail(email, userToken) }
    }

    override fun sendVerificationEmail(userToken: AXSTempToken): AXSCall<Unit, AXSAuthorizationApiError> {
        return AXSCall { api.sendVerificationEmail(userToken) }
    }

    override fun getEmailVerificationStatus(userToken: AXSTempToken): AXSCall<AXSAccountValidationResponse, AXSAuthorizationApiError> {
        return AXSCall { api.getEmailVerificationStatus(userToken) }
    }

    override fun getFlashAccounts(users: List<AXSFlashUserInfo>): AXSCall<List<AXSFlashUserProfileInfo>, AXSAuthorizationApiError> {
        return AXSCall {
            // The server expects member ids keyed by region. For users (r1,m1), (r2,m2), (r1,m3)
            // the map is {r1: [m1, m3], r2: [m2]}. groupBy keeps first-appearance order and keeps
            // duplicate member ids. An empty user list yields an empty map.
            api.getFlashAccounts(
                users.groupBy(AXSFlashUserInfo::regionId).map { (regionId, regionUsers) ->
                    regionId to regionUsers.map(AXSFlashUserInfo::memberId)
                }.toMap()
            )
        }
    }

    override fun requestOtp(
        phoneNumber: String,
        mode: AXSOtpMode,
        countryCode: Int,
        phoneId: String?,
        loginHash: String?,
        userToken: AXSAccessToken?
    ): AXSCall<AXSRequestVerificationCodeResponse, AXSRequestOtpError> {
        return AXSCall {
            // The raw response is obtained by executing an inner call inside the outer lambda.
            // This lets the response be converted to the public response type before the outer
            // call returns it.
            val result = AXSCall {
                api.requestOtp(phoneNumber, mode, countryCode, phoneId, loginHash, userToken)
            }.executeAsync()
            AXSRequest(
                data = result.data?.takeIf(AXSRequestOtpResponse::success)?.let {
                    AXSRequestVerificationCodeResponse(
                        resendsCount = it.numberOfRequests,
                        mfaToken = it.mfaToken
                    )
                },
                error = result.error,
                code = result.responseCode
            )
        }
    }

    override fun submitOtpVerificationCode(
        code: String,
        type: AXSOtpType,
        mfaToken: String?,
        loginHash: String?,
        userToken: AXSAccessToken?
    ): AXSCall<AXSVerificationCodeResponse, AXSAuthorizationApiError> {
        return AXSCall {
            val result = AXSCall {
                api.verifyOtp(code, type, mfaToken, loginHash, userToken)
            }.executeAsync()
            when {
                // The comparison with true is needed because data may be null. Both null data and
                // a false success flag fall to the else branch. On success, otpToken is exposed as
                // cookie and oauth is copied as is.
                result.data?.success == true -> AXSRequest(
                    data = AXSVerificationCodeResponse(
                        cookie = result.data?.otpToken,
                        oauth = result.data?.oauth
                    ),
                    error = result.error,
                    code = result.responseCode
                )
                else -> {
                    // On failure, any body returned by the server is discarded. Only the error and
                    // status code reach the caller.
                    AXSRequest(
                        data = null,
                        error = result.error,
                        code = result.responseCode
                    )
                }
            }
        }
    }

    /**
     * The return type is inferred from the AXSCall expression. The token, signature, timestamp and
     * region are all forwarded to the Plus ID client unchanged.
     */
    override fun checkPlusIdStatus(
        token: String,
        signature: String,
        timestamp: String,
        region: AXSRegionData
    ) = AXSCall { plusIdApi.checkPlusIdStatus(token, signature, timestamp, region) }

    /**
     * The user details and region are sent unchanged through the same Plus ID client.
     */
    override fun fillPlusIdDetails(
        token: String,
        userInfo: AXSPlusIdUserDetails,
        region: AXSRegionData
    ) = AXSCall { plusIdApi.fillPlusIdDetails(token, userInfo, region) }
}
