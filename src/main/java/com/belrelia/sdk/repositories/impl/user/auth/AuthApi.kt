/*
 * Builds configured AXSRequest objects for account sign-in and sign-up, password reset, email
 * verification, OTP request and verify, and flash account lookup. Each public method wraps its
 * arguments in a payload, serializes it with toJson, and picks a URL through getAuthUrl,
 * getProxiedUrl or a versioned Unified URL. It then attaches a Gson data reader and an error
 * reader, and decorates the request's query map with the private extension helpers. Client id,
 * client secret, OAuth token, region and forget-password token are all read from apiDelegate at
 * the moment each request is built, and each method hands back the result of its chained helper
 * calls.
 */
package com.belrelia.sdk.repositories.impl.user.auth

import com.belrelia.sdk.api.models.token.AXSAuthorizationApiError
import com.belrelia.sdk.api.models.user.auth.AXSAccountValidationResponse
import com.belrelia.sdk.api.models.user.auth.AXSFlashUserProfileInfo
import com.belrelia.sdk.api.models.user.auth.AXSRequestOtpError
import com.belrelia.sdk.api.models.user.auth.AXSRequestOtpResponse
import com.belrelia.sdk.api.models.user.auth.AXSResetPasswordResponse
import com.belrelia.sdk.api.models.user.auth.AXSSignInError
import com.belrelia.sdk.api.models.user.auth.AXSSignInResponse
import com.belrelia.sdk.api.models.user.auth.AXSTempToken
import com.belrelia.sdk.api.models.user.auth.AXSVerifyOtpResponse
import com.belrelia.sdk.api.models.user.auth.Name
import com.belrelia.sdk.core.api.ApiType
import com.belrelia.sdk.core.networking.AXSApiError
import com.belrelia.sdk.core.networking.AXSRequest
import com.belrelia.sdk.core.networking.AXSRequest.Method.GET
import com.belrelia.sdk.core.networking.AXSRequest.Method.POST
import com.belrelia.sdk.models.AXSAccessToken
import com.belrelia.sdk.models.AXSLocation
import com.belrelia.sdk.models.AXSOtpMode
import com.belrelia.sdk.models.AXSOtpType
import com.belrelia.sdk.repositories.impl.AxsApiDelegate
import com.belrelia.sdk.repositories.impl.token.AuthorizedApi
import com.google.gson.Gson
import com.google.gson.stream.JsonReader
import java.io.InputStreamReader

/**
 * Both constructor arguments are forwarded to AuthorizedApi; apiDelegate, gson and locale are used
 * below through that base class.
 */
internal class AuthApi(
    apiDelegate: AxsApiDelegate,
    gson: Gson
) : AuthorizedApi(apiDelegate, gson) {

    companion object {
        /**
         * Sent as axsClientId in the email sign-in payload and as clientId in the sign-up payload,
         * paired with AXS as type or loginSource.
         */
        private const val AXS_CLIENT_ID = 1
        private const val AXS = "axs"

        /**
         * getAuthUrl always combines API_PROXIED_PATH with v3, while getProxiedUrl uses v2 and
         * adds API_PROXIED_PATH only when asked; reset password alone uses v1 through
         * buildVersionUrl.
         */
        private const val API_AUTH_VERSION = "v3"
        private const val API_PROXIED_VERSION = "v2"
        private const val API_RESET_PASSWORD_VERSION = "v1"
        private const val API_PROXIED_PATH = "proxy/"

        private const val ENDPOINT_SIGN_UP = "flash/migrate/create"
        private const val ENDPOINT_SIGN_IN = "flash/migrate/authenticate"
        private const val ENDPOINT_RESET_PASSWORD = "forgetpassword"
        private const val ENDPOINT_SEND_MIGRATE_EMAIL = "flash/migrate/verify"
        private const val ENDPOINT_REQUEST_OTP: String = "user/otp/request"
        private const val ENDPOINT_VERIFY_OTP: String = "user/otp/verify"
        private const val ENDPOINT_SEND_VERIFICATION_EMAIL: String = "user/sendVerificationEmail"
        private const val ENDPOINT_GET_VERIFICATION_STATUS: String = "account/verification"
        private const val ENDPOINT_GET_FS_PREFS: String = "flash/users/member"

        private const val PARAM_FLASH_EMAIL = "flash_email"
        private const val QUERY_LOGIN_HASH: String = "login_hash"
        private const val QUERY_CLIENT_SECRET: String = "client_secret"
    }

    /**
     * Email sign-in sends the credentials in the JSON body and carries the API client id and
     * secret inside the payload rather than in the query.
     */
    fun signIn(
        email: String, password: String
    ) = SignInPayload(
        email = email,
        password = password,
        axsClientId = AXS_CLIENT_ID,
        type = AXS,
        client_id = apiDelegate.clientId,
        client_secret = apiDelegate.clientSecret
    ).run {

        // The data reader streams the response into AXSSignInResponse; the error reader creates a
        // fresh AXSSignInError by reflection, so that class needs a public no-argument
        // constructor, then lets it parse the raw body and status code.
        AXSRequest<AXSSignInResponse, AXSSignInError>(
            method = POST,
            url = getAuthUrl(ENDPOINT_SIGN_IN),
            body = this.toJson(),
            dataReader = { input -> gson.fromJson<AXSSignInResponse>(JsonReader(InputStreamReader(input)), AXSSignInResponse::class.java) },
            errorReader = { body, code -> AXSSignInError::class.java.newInstance().apply { parse(body, code) } },
        ).run {
            // Helpers run in this order on the same request, and each later one writes further
            // keys into its query map.
            addRequiredParameters()
            addOAuthToken()
            addRegion()
            addOtpAuthAuthorization()
        }
    }

    /**
     * Facebook sign-in posts to the same authenticate endpoint as email sign-in with the same
     * query decoration; only the payload differs.
     */
    fun signInWithFacebook(
        facebookUserId: String, accessToken: String
    ) = FacebookSignInPayload(
        facebookUserId = facebookUserId,
        accessToken = accessToken,
        apiClientId = apiDelegate.clientId,
        apiClientSecret = apiDelegate.clientSecret
    ).run {

        AXSRequest<AXSSignInResponse, AXSSignInError>(
            method = POST,
            url = getAuthUrl(ENDPOINT_SIGN_IN),
            body = this.toJson(),
            dataReader = { input -> gson.fromJson<AXSSignInResponse>(JsonReader(InputStreamReader(input)), AXSSignInResponse::class.java) },
            errorReader = { body, code -> AXSSignInError::class.java.newInstance().apply { parse(body, code) } },
        ).run {
            addRequiredParameters()
            addOAuthToken()
            addRegion()
            addOtpAuthAuthorization()
        }
    }

    /**
     * Blizzard sign-in targets the same endpoint but decorates the query differently from email
     * and Facebook sign-in.
     */
    fun signInWithBlizzard(
        accessToken: String, redirectUrl: String
    ) = BlizzardSignInPayload(
        accessToken = accessToken,
        redirectUrl = redirectUrl,
        clientId = apiDelegate.clientId,
        clientSecret = apiDelegate.clientSecret
    ).run {

        AXSRequest<AXSSignInResponse, AXSSignInError>(
            method = POST,
            url = getAuthUrl(ENDPOINT_SIGN_IN),
            body = this.toJson(),
            dataReader = { input -> gson.fromJson<AXSSignInResponse>(JsonReader(InputStreamReader(input)), AXSSignInResponse::class.java) },
            errorReader = { body, code -> AXSSignInError::class.java.newInstance().apply { parse(body, code) } },
        ).run {
            addRequiredParameters()
            // Unlike email and Facebook sign-in, this puts client_id and client_secret in the
            // query as well as the access token.
            addOAuthParameters()
            addRegion()
            addOtpAuthAuthorization()
        }
    }

    /**
     * Apple sign-in mirrors Blizzard: the code and redirect URL go in the body, client credentials
     * go in both body and query.
     */
    fun signInWithApple(
        appleCode: String, redirectUrl: String) = AppleSignInPayload(
        code = appleCode,
        redirectUrl = redirectUrl,
        clientId = apiDelegate.clientId,
        clientSecret = apiDelegate.clientSecret
    ).run {

        AXSRequest<AXSSignInResponse, AXSSignInError>(
            method = POST,
            url = getAuthUrl(ENDPOINT_SIGN_IN),
            body = this.toJson(),
            dataReader = { input -> gson.fromJson<AXSSignInResponse>(JsonReader(InputStreamReader(input)), AXSSignInResponse::class.java) },
            errorReader = { body, code -> AXSSignInError::class.java.newInstance().apply { parse(body, code) } },
        ).run {
            addRequiredParameters()
            addOAuthParameters()
            addRegion()
            addOtpAuthAuthorization()
        }
    }

    /**
     * Sign-up posts to the create endpoint and, unlike the sign-in methods, skips
     * addOtpAuthAuthorization; location is passed through and may be null.
     */
    fun signUp(
        firstName: String,
        lastName: String,
        email: String,
        password: String,
        isMarketingConsentAccepted: Boolean,
        acceptedPrivacyUrl: String,
        acceptedTermsUrl: String,
        location: AXSLocation?
    ) = MigrateSignUpPayload(
        email = email,
        password = password,
        clientId = AXS_CLIENT_ID,
        loginSource = AXS,
        name = Name(firstName, lastName),
        acceptedPrivacyUrl = acceptedPrivacyUrl,
        acceptedTermsUrl = acceptedTermsUrl,
        isMarketingConsentAccepted = isMarketingConsentAccepted,
        location = location,
        apiClientId = apiDelegate.clientId,
        apiClientSecret = apiDelegate.clientSecret
    ).run {

        AXSRequest<AXSSignInResponse, AXSSignInError>(
            method = POST,
            url = getAuthUrl(ENDPOINT_SIGN_UP),
            body = this.toJson(),
            dataReader = { input -> gson.fromJson<AXSSignInResponse>(JsonReader(InputStreamReader(input)), AXSSignInResponse::class.java) },
            errorReader = { body, code -> AXSSignInError::class.java.newInstance().apply { parse(body, code) } },
        ).run {
            addRequiredParameters()
            addOAuthToken()
            addRegion()
        }
    }

    /**
     * Reset password is the only request whose access_token comes from forgetPasswordToken instead
     * of the OAuth token, and it uses the shared default error reader.
     */
    fun resetPassword(
        email: String
    ) = ForgetPasswordPayload(
        email = email,
        locale = locale
    ).run {

        AXSRequest<AXSResetPasswordResponse, AXSApiError>(
            method = POST,
            url = ApiType.Unified.buildVersionUrl(ENDPOINT_RESET_PASSWORD, API_RESET_PASSWORD_VERSION),
            body = this.toJson(),
            query = hashMapOf(
                QUERY_ACCESS_TOKEN to apiDelegate.forgetPasswordToken
            ),
            dataReader = { input -> gson.fromJson<AXSResetPasswordResponse>(JsonReader(InputStreamReader(input)), AXSResetPasswordResponse::class.java) },
            errorReader = AXSRequest.defaultErrorReader,
        ).run {
            addRequiredParameters()
            addRegion()
        }
    }

    /**
     * The body is a one-entry map from flash_email to the given address.
     */
    fun sendMigrateEmail(
        email: String,
        userToken: AXSTempToken
    ) = hashMapOf(
        PARAM_FLASH_EMAIL to email
    ).run {

        AXSRequest<Unit, AXSAuthorizationApiError>(
            method = POST,
            url = getProxiedUrl(ENDPOINT_SEND_MIGRATE_EMAIL, true),
            body = this.toJson(),
            dataReader = { },
            errorReader = { body, code -> AXSAuthorizationApiError::class.java.newInstance().apply { parse(body, code) } },
        ).run {
            addRequiredParameters()
            addRegion()
            // Allowed here because the error type is AXSAuthorizationApiError, which
            // addTempAuthorization requires.
            addTempAuthorization(userToken)
        }
    }

    /**
     * The proxy prefix is used only for a LoginHash token; an AccessToken or None selects the
     * plain v2 path, and no region is added.
     */
    fun sendVerificationEmail(
        userToken: AXSTempToken
    ) = AXSRequest<Unit, AXSAuthorizationApiError>(
        method = GET,
        url = getProxiedUrl(ENDPOINT_SEND_VERIFICATION_EMAIL, userToken is AXSTempToken.LoginHash),
        dataReader = { },
        errorReader = { body, code -> AXSAuthorizationApiError::class.java.newInstance().apply { parse(body, code) } },
    ).run {
        addRequiredParameters()
        addTempAuthorization(userToken)
    }

    /**
     * Same URL and authorization rules as sendVerificationEmail, but decodes the body into
     * AXSAccountValidationResponse.
     */
    fun getEmailVerificationStatus(
        userToken: AXSTempToken
    ) = AXSRequest<AXSAccountValidationResponse, AXSAuthorizationApiError>(
        method = GET,
        url = getProxiedUrl(ENDPOINT_GET_VERIFICATION_STATUS, userToken is AXSTempToken.LoginHash),
        dataReader = { gson.fromJson<AXSAccountValidationResponse>(JsonReader(InputStreamReader(it)), AXSAccountValidationResponse::class.java) },
        errorReader = { body, code -> AXSAuthorizationApiError::class.java.newInstance().apply { parse(body, code) } },
    ).run {
        addRequiredParameters()
        addTempAuthorization(userToken)
    }

    /**
     * The users map is sent as is in GetFsPrefsPayload; the request always uses the proxied path
     * and authorizes with the OAuth token only.
     */
    fun getFlashAccounts(
        users: Map<String, List<Long>>
    ) = GetFsPrefsPayload(users = users).run {

        AXSRequest<List<AXSFlashUserProfileInfo>, AXSAuthorizationApiError>(
            method = POST,
            url = getProxiedUrl(ENDPOINT_GET_FS_PREFS, true),
            body = this.toJson(),
            dataReader = { input ->
                gson.fromJson<FlashSeatsPreferencesResponse>(
                    JsonReader(InputStreamReader(input)),
                    FlashSeatsPreferencesResponse::class.java
                )
            },
            errorReader = { body, code -> AXSAuthorizationApiError::class.java.newInstance().apply { parse(body, code) } },
        ).run {
            addRequiredParameters()
            addOAuthToken()
        }
    }

    /**
     * countryCode is sent as text, so 44 becomes "44"; a null loginHash or phoneId is sent as an
     * empty string.
     */
    fun requestOtp(
        phoneNumber: String,
        mode: AXSOtpMode,
        countryCode: Int,
        phoneId: String?,
        loginHash: String?,
        userToken: AXSAccessToken?,
    ) = RequestOtpPayload(
        countryCode = countryCode.toString(),
        phone = phoneNumber,
        loginHash = loginHash.orEmpty(),
        method = mode.code,
        mfaId = phoneId.orEmpty()
    ).run {

        AXSRequest<AXSRequestOtpResponse, AXSRequestOtpError>(
            method = POST,
            url = getProxiedUrl(ENDPOINT_REQUEST_OTP, loginHash != null),
            body = this.toJson(),
            dataReader = { input -> gson.fromJson<AXSRequestOtpResponse>(JsonReader(InputStreamReader(input)), AXSRequestOtpResponse::class.java) },
            errorReader = { body, code -> AXSRequestOtpError::class.java.newInstance().apply { parse(body, code) } }
        ).run {
            // A supplied user token becomes the authorization; otherwise the OAuth token goes into
            // the query instead, so exactly one of the two is added.
            addRequiredParameters().apply {
                if (userToken != null) addAuthorization(userToken) else addOAuthToken()
            }
        }
    }

    /**
     * mfaToken is passed through unchanged and may be null, while a null loginHash becomes an
     * empty string, as in requestOtp.
     */
    fun verifyOtp(
        verificationCode: String,
        type: AXSOtpType,
        mfaToken: String?,
        loginHash: String?,
        userToken: AXSAccessToken?
    ) = VerifyOtpPayload(
        token = mfaToken,
        loginHash = loginHash.orEmpty(),
        type = type.typeCode,
        code = verificationCode
    ).run {

        // Failures here are parsed as AXSAuthorizationApiError, not the OTP-specific error type
        // used by requestOtp.
        AXSRequest<AXSVerifyOtpResponse, AXSAuthorizationApiError>(
            method = POST,
            url = getProxiedUrl(ENDPOINT_VERIFY_OTP, loginHash != null),
            body = this.toJson(),
            dataReader = { input -> gson.fromJson<AXSVerifyOtpResponse>(JsonReader(InputStreamReader(input)), AXSVerifyOtpResponse::class.java) },
            errorReader = { body, code -> AXSAuthorizationApiError::class.java.newInstance().apply { parse(body, code) } },
        ).run {
            addRequiredParameters().apply {
                if (userToken != null) addAuthorization(userToken) else addOAuthToken()
            }
        }
    }

    /**
     * Each helper uses apply, so it returns the same request and can be chained; assigning an
     * existing query key replaces its earlier value.
     */
    private fun <Data, Error> AXSRequest<Data, Error>.addOAuthParameters() = apply {
        addOAuthToken()
        query[QUERY_CLIENT_ID] = apiDelegate.clientId
        query[QUERY_CLIENT_SECRET] = apiDelegate.clientSecret
    }

    private fun <Data, Error> AXSRequest<Data, Error>.addOAuthToken() = apply {
        query[QUERY_ACCESS_TOKEN] = apiDelegate.oAuthToken
    }

    private fun <Data, Error> AXSRequest<Data, Error>.addRegion() = apply {
        query[QUERY_REGION] = apiDelegate.regionId
    }

    /**
     * For example, ENDPOINT_SIGN_IN yields buildUrl("proxy/v3/flash/migrate/authenticate").
     */
    private fun getAuthUrl(endpoint: String) =
        ApiType.Unified.buildUrl("$API_PROXIED_PATH$API_AUTH_VERSION/$endpoint")

    /**
     * For example, ENDPOINT_REQUEST_OTP with proxied false yields buildUrl("v2/user/otp/request");
     * with true it yields "proxy/v2/user/otp/request".
     */
    private fun getProxiedUrl(endpoint: String, proxied: Boolean) =
        ApiType.Unified.buildUrl("${if (proxied) API_PROXIED_PATH else ""}$API_PROXIED_VERSION/$endpoint")

    // A login hash goes in the query together with the OAuth token; an access token becomes the authorization
    private fun <Data, Error : AXSAuthorizationApiError> AXSRequest<Data, Error>.addTempAuthorization(
        token: AXSTempToken
    ) = apply {

        // The when covers every token kind shown; None adds nothing, leaving only the parameters
        // the caller already set.
        when (token) {
            is AXSTempToken.AccessToken -> addAuthorization(token.token)
            AXSTempToken.None -> {}
            is AXSTempToken.LoginHash -> {
                // The login hash is written under login_hash before the access token is added, and
                // both end up in the query.
                query[QUERY_LOGIN_HASH] = token.loginHash
                addOAuthToken()
            }
        }
    }
}
