/*
 * Builds, but does not send, AXSRequest objects for user account calls: reading and saving
 * preferences, changing or setting a password, listing recent transferred contacts, saving a covid
 * agreement attribute, reading a 1099 status flag and reading customer records. Each method
 * supplies the pieces of a request. These are a URL versioned through ApiType.Unified or
 * ApiType.UnifiedAccounts, an HTTP method, an optional JSON body, a dataReader that turns the
 * response stream into the result with the shared gson, and an errorReader that builds an error
 * object and lets it parse the stream and status code. Chained calls then add required parameters,
 * authorization and, for one call, OTP protection. Callers run the returned request themselves.
 */
package com.belrelia.sdk.repositories.impl.user

import com.belrelia.sdk.api.models.token.AXSAuthorizationApiError
import com.belrelia.sdk.api.models.user.AXSChangePasswordError
import com.belrelia.sdk.api.models.user.AXSRecentContact
import com.belrelia.sdk.api.models.user.AXSSaveUserProfileError
import com.belrelia.sdk.api.models.user.ProfileUpdateInfo
import com.belrelia.sdk.api.models.user.UserAttribute
import com.belrelia.sdk.api.models.user.UserPreferenceResponse
import com.belrelia.sdk.core.api.ApiType
import com.belrelia.sdk.core.networking.AXSRequest
import com.belrelia.sdk.core.networking.AXSRequest.Method
import com.belrelia.sdk.models.AXSAccessToken
import com.belrelia.sdk.models.AXSCustomerInfo
import com.belrelia.sdk.models.AXSRegionData
import com.belrelia.sdk.repositories.impl.AxsApiDelegate
import com.belrelia.sdk.repositories.impl.token.AuthorizedApi
import com.google.gson.Gson
import com.google.gson.stream.JsonReader

import java.io.InputStreamReader

/**
 * The constructor parameters are not stored as properties here. The method bodies reach gson and
 * apiDelegate through AuthorizedApi.
 */
class UserApi(
    apiDelegate: AxsApiDelegate,
    gson: Gson
) : AuthorizedApi(apiDelegate = apiDelegate, gson = gson) {
    /**
     * Templates with %s are filled in before versioning. ENDPOINT_CHANGE_PASSWORD gets its user id
     * through the extra buildVersionUrl argument, so userId "42" gives "users/42/password".
     * ENDPOINT_COVID_AGREEMENT is filled by String.format in saveCovidAgreement.
     */
    companion object {
        private const val API_VERSION = "v1"
        private const val API_UNIFIED_ACCOUNTS_VERSION = "v1"
        private const val API_COVID_VERSION = "v2"
        private const val ENDPOINT_PREFERENCES = "users/0/preferences"
        private const val ENDPOINT_CHANGE_PASSWORD = "users/%s/password"
        private const val ENDPOINT_COVID_AGREEMENT = "users/1/axs/%s"
        private const val ENDPOINT_RECENT_TRANSFERRED_CONTACTS = "gateway/core-api"
        /**
         * These three values are not part of any URL. They travel as fields of the JSON body
         * posted to ENDPOINT_RECENT_TRANSFERRED_CONTACTS.
         */
        private const val PARAM_RECENT_TRANSFERRED_CONTACTS_METHOD = "post"
        private const val PARAM_RECENT_TRANSFERRED_CONTACTS_PATH = "Members.svc/BuddyList"
        private const val PARAM_RECENT_TRANSFERRED_CONTACTS_SITE_SKIN = 0
        private const val PARAM_CONTEXT_ID = "contextId"
        private const val ENDPOINT_1099 = "form-1099/info"
        private const val ENDPOINT_CUSTOMERS_INFO = "customers"
    }

    /**
     * Every errorReader in this class creates its error type with Class.newInstance, so each error
     * class needs a public no-argument constructor. Each errorReader then lets that object fill
     * itself from the input and code.
     */
    fun getUserPreferences(userAccessToken: AXSAccessToken): AXSRequest<UserPreferenceResponse, AXSAuthorizationApiError> =
        AXSRequest<UserPreferenceResponse, AXSAuthorizationApiError>(
            url = ApiType.Unified.buildVersionUrl(ENDPOINT_PREFERENCES, API_VERSION),
            method = Method.GET,
            dataReader = { inputStream ->
                gson.fromJson<UserPreferenceResponse>(
                    JsonReader(InputStreamReader(inputStream)),
                    UserPreferenceResponse::class.java
                )
            },
            errorReader = { input, code ->
                AXSAuthorizationApiError::class.java.newInstance().apply { parse(input, code) }
            }
        ).addRequiredParameters().addAuthorization(userAccessToken)

    /**
     * Uses the same URL as getUserPreferences, but as a POST that carries updateInfo as the body.
     * protectWithOtp runs last and receives otpCookie even when it is null.
     */
    fun saveUserPreferences(
        updateInfo: ProfileUpdateInfo,
        token: AXSAccessToken,
        otpCookie: String?
    ): AXSRequest<UserPreferenceResponse, AXSSaveUserProfileError> =
        AXSRequest<UserPreferenceResponse, AXSSaveUserProfileError>(
            url = ApiType.Unified.buildVersionUrl(ENDPOINT_PREFERENCES, API_VERSION),
            method = Method.POST,
            body = updateInfo.toJson(),
            dataReader = { inputStream ->
                gson.fromJson<UserPreferenceResponse>(
                    JsonReader(InputStreamReader(inputStream)),
                    UserPreferenceResponse::class.java
                )
            },
            errorReader = { input, code ->
                AXSSaveUserProfileError::class.java.newInstance().apply { parse(input, code) }
            }
        ).addRequiredParameters().addAuthorization(token).protectWithOtp(otpCookie)

    /**
     * The dataReader discards the stream, so a successful call yields Unit. Only the error path
     * reads the response.
     */
    fun changePassword(
        userId: String,
        newPassword: String,
        token: AXSAccessToken
    ): AXSRequest<Unit, AXSChangePasswordError> =
        AXSRequest<Unit, AXSChangePasswordError>(
            url = ApiType.Unified.buildVersionUrl(ENDPOINT_CHANGE_PASSWORD, API_VERSION, userId),
            method = Method.POST,
            body = ChangePasswordPayload(newPassword).toJson(),
            dataReader = { _ -> },
            errorReader = { input, code ->
                AXSChangePasswordError::class.java.newInstance().apply { parse(input, code) }
            }
        ).addRequiredParameters()
            .addAuthorization(token)

    /**
     * Sends to the same URL with the same method as changePassword. The only difference is the
     * body: SetPasswordPayload also carries userId.
     */
    fun setNewPassword(
        userId: String,
        newPassword: String,
        token: AXSAccessToken
    ): AXSRequest<Unit, AXSChangePasswordError> =
        AXSRequest<Unit, AXSChangePasswordError>(
            url = ApiType.Unified.buildVersionUrl(ENDPOINT_CHANGE_PASSWORD, API_VERSION, userId),
            method = Method.POST,
            body = SetPasswordPayload(userId = userId, newPassword).toJson(),
            dataReader = { _ -> },
            errorReader = { input, code ->
                AXSChangePasswordError::class.java.newInstance().apply { parse(input, code) }
            }
        ).addRequiredParameters()
            .addAuthorization(token)

    fun getRecentTransferredContactList(
        email: String,
        userAccessToken: String,
        memberId: Long,
        region: AXSRegionData
    ): AXSRequest<List<AXSRecentContact>, AXSAuthorizationApiError> {
        // memberId is used twice, here inside the nested params and again as userId in the outer
        // payload.
        val contactListPrams = RecentTransferredContactListPostParams(
            memberId = memberId,
            siteSkin = PARAM_RECENT_TRANSFERRED_CONTACTS_SITE_SKIN
        )
        val contactListPayload = RecentTransferredContactListPayload(
            method = PARAM_RECENT_TRANSFERRED_CONTACTS_METHOD,
            accessToken = userAccessToken,
            email = email,
            userId = memberId,
            path = PARAM_RECENT_TRANSFERRED_CONTACTS_PATH,
            params = contactListPrams,
            regionId = region.regionId
        )
        // The request carries no addAuthorization call. The user token goes in the body as
        // accessToken, and the gateway token from apiDelegate goes in the query. The URL uses
        // API_VERSION, and the dataReader returns only the transferredContactList field of the
        // wrapper response.
        return AXSRequest<List<AXSRecentContact>, AXSAuthorizationApiError>(
            url = ApiType.Unified.buildVersionUrl(ENDPOINT_RECENT_TRANSFERRED_CONTACTS, API_VERSION),
            method = Method.POST,
            body = contactListPayload.toJson(),
            query = hashMapOf(QUERY_ACCESS_TOKEN to apiDelegate.coreApiGatewayToken),
            dataReader = { inputStream ->
                gson.fromJson<RecentTransferredContactListResponse>(
                    JsonReader(InputStreamReader(inputStream)),
                    RecentTransferredContactListResponse::class.java
                ).transferredContactList
            },
            errorReader = { input, code ->
                AXSAuthorizationApiError::class.java.newInstance().apply { parse(input, code) }
            }
        ).addRequiredParameters()
    }

    fun saveCovidAgreement(
        email: String,
        attribute: UserAttribute
    ): AXSRequest<Unit, AXSAuthorizationApiError> {
        // The endpoint takes a list of attributes, so the single attribute is wrapped in a
        // one-element list.
        val userAttributes = listOf(attribute)
        return AXSRequest<Unit, AXSAuthorizationApiError>(
            url = ApiType.Unified.buildVersionUrl(String.format(
                    ENDPOINT_COVID_AGREEMENT,
                    email
                ), API_COVID_VERSION),
            method = AXSRequest.Method.PUT,
            body = AdditionalAttributesPayload(additionalAttributes = userAttributes).toJson(),
            dataReader = {},
            errorReader = { input, code ->
                AXSAuthorizationApiError::class.java.newInstance().apply { parse(input, code) }
            }
        ).addRequiredParameters()
            .addAuthorization()
    }

    /**
     * Reduces the response to a flag that is true only when status equals "REQUIRED" ignoring
     * case. So "required" gives true and "DONE" gives false. Like getCustomersData, this request
     * skips addRequiredParameters.
     */
    fun get1099AgreementStatus(userAccessToken: AXSAccessToken): AXSRequest<Boolean, AXSAuthorizationApiError> =
        AXSRequest<Boolean, AXSAuthorizationApiError>(
            url = ApiType.UnifiedAccounts.buildVersionUrl(ENDPOINT_1099, API_UNIFIED_ACCOUNTS_VERSION),
            method = Method.GET,
            dataReader = { inputStream ->
                gson.fromJson<Get1099StatusResponse>(
                    JsonReader(InputStreamReader(inputStream)),
                    Get1099StatusResponse::class.java
                ).status.equals("REQUIRED", true)
            },
            errorReader = { input, code ->
                AXSAuthorizationApiError::class.java.newInstance().apply { parse(input, code) }
            }
        ).addAuthorization(userAccessToken)

    /**
     * Targets the UnifiedAccounts API with contextId fixed to "0". The result is the customers
     * list unwrapped from GetCustomersDataResponse.
     */
    fun getCustomersData(userAccessToken: AXSAccessToken): AXSRequest<List<AXSCustomerInfo>, AXSAuthorizationApiError> =
        AXSRequest<List<AXSCustomerInfo>, AXSAuthorizationApiError>(
            url = ApiType.UnifiedAccounts.buildVersionUrl(ENDPOINT_CUSTOMERS_INFO, API_UNIFIED_ACCOUNTS_VERSION),
            method = Method.GET,
            query = hashMapOf(
                PARAM_CONTEXT_ID to "0"
            ),
            dataReader = { inputStream ->
                gson.fromJson<GetCustomersDataResponse>(
                    JsonReader(InputStreamReader(inputStream)),
                    GetCustomersDataResponse::class.java
                ).customers
            },
            errorReader = { input, code ->
                AXSAuthorizationApiError::class.java.newInstance().apply { parse(input, code) }
            }
        ).addAuthorization(userAccessToken)
}
