/*
 * Builds AXSRequest descriptions for the gateway's state and country lookups. Both builders POST
 * the same GetCountriesStatesPayload shape to one versioned Unified endpoint and differ only in
 * the path field and the response type. The gateway token goes in the query string and the user
 * access token goes in the body. Success bodies are parsed with the injected Gson, and error
 * bodies become an AXSAuthorizationApiError built from the raw body and HTTP code.
 */
package com.belrelia.sdk.repositories.impl.user.geography

import com.belrelia.sdk.api.models.token.AXSAuthorizationApiError
import com.belrelia.sdk.api.models.user.geography.GetCountriesResponse
import com.belrelia.sdk.api.models.user.geography.GetStatesResponse
import com.belrelia.sdk.core.api.ApiType
import com.belrelia.sdk.core.networking.AXSRequest
import com.belrelia.sdk.repositories.impl.AxsApiDelegate
import com.belrelia.sdk.repositories.impl.token.AuthorizedApi
import com.google.gson.Gson
import com.google.gson.stream.JsonReader
import java.io.InputStreamReader

/**
 * The constructor parameters are not stored here, so the apiDelegate and gson used below are the
 * ones held by AuthorizedApi.
 */
internal class GeographicalApi(
    apiDelegate: AxsApiDelegate,
    gson: Gson
) : AuthorizedApi(apiDelegate, gson) {
    /**
     * Tokens, client id and app id are read from apiDelegate when this runs, so a request built
     * before a token refresh keeps the old values. A null userAccessToken leaves accessToken null
     * in the body. The email is sent as encryptedText as given, and memberId as a decimal string,
     * so 12345L becomes "12345".
     */
    fun getStates(
        email: String,
        memberId: Long,
        regionId: String
    ) = AXSRequest<GetStatesResponse, AXSAuthorizationApiError>(
        url = ApiType.Unified.buildVersionUrl(ENDPOINT_GET_GEO_INFO, API_VERSION),
        method = AXSRequest.Method.POST,
        query = hashMapOf(QUERY_ACCESS_TOKEN to apiDelegate.coreApiGatewayToken),
        body = GetCountriesStatesPayload(
                accessToken = apiDelegate.userAccessToken?.accessToken,
                encryptedText = email,
                method = PARAM_METHOD,
                path = PARAM_GET_STATES_PATH,
                clientdatabaseid = memberId.toString(),
                countryName = regionId,
                params = CountryStateQueryParams(
                    siteSkinId = PARAM_SITE_SKIN,
                    clientId = apiDelegate.shortClientId,
                    axsAppId = apiDelegate.appId,
                    siteId = PARAM_SITE_ID
                )
            ).toJson(),
        dataReader = { stream ->
            gson.fromJson<GetStatesResponse>(
                JsonReader(InputStreamReader(stream)),
                GetStatesResponse::class.java
            )
        },
        errorReader = { body, responseCode ->
            AXSAuthorizationApiError::class.java.newInstance().apply { parse(body, responseCode) }
        }
    )

    /**
     * Identical to getStates except that the path names the Countries service and the body is read
     * as GetCountriesResponse; regionId is still sent as countryName.
     */
    fun getCountries(
        email: String,
        memberId: Long,
        regionId: String
    ) = AXSRequest<GetCountriesResponse, AXSAuthorizationApiError>(
        url = ApiType.Unified.buildVersionUrl(ENDPOINT_GET_GEO_INFO, API_VERSION),
        method = AXSRequest.Method.POST,
        query = hashMapOf(QUERY_ACCESS_TOKEN to apiDelegate.coreApiGatewayToken),
        body = GetCountriesStatesPayload(
                accessToken = apiDelegate.userAccessToken?.accessToken,
                encryptedText = email,
                method = PARAM_METHOD,
                path = PARAM_GET_COUNTRIES_PATH,
                clientdatabaseid = memberId.toString(),
                countryName = regionId,
                params = CountryStateQueryParams(
                    siteSkinId = PARAM_SITE_SKIN,
                    clientId = apiDelegate.shortClientId,
                    axsAppId = apiDelegate.appId,
                    siteId = PARAM_SITE_ID
                )
            ).toJson(),
        dataReader = { stream ->
            gson.fromJson<GetCountriesResponse>(
                JsonReader(InputStreamReader(stream)),
                GetCountriesResponse::class.java
            )
        },
        errorReader = { body, responseCode ->
            AXSAuthorizationApiError::class.java.newInstance().apply { parse(body, responseCode) }
        }
    )

    /**
     * These values are fixed for every request this class builds.
     */
    companion object {
        private const val API_VERSION = "v1"
        private const val ENDPOINT_GET_GEO_INFO = "gateway/core-api"
        // The site id and skin id go into the nested params of every payload without change.
        private const val PARAM_SITE_ID = 1
        private const val PARAM_SITE_SKIN = 0
        // The path strings select the gateway-side service and include their trailing slash.
        private const val PARAM_GET_STATES_PATH = "States.svc/"
        private const val PARAM_GET_COUNTRIES_PATH = "Countries.svc/"
        private const val PARAM_METHOD = "get"
    }
}
