/*
 * Builds, but does not send, a POST to the OAuth token endpoint that trades a refresh token for a
 * new access token. The client id and secret come from the delegate, and the grant fields go in a
 * JSON body. A success body is parsed with Gson into AXSAccessToken, and errors use the default
 * reader. addRequiredParameters is applied to the finished request.
 */
package com.belrelia.sdk.repositories.impl.token

import com.belrelia.sdk.core.api.ApiType
import com.belrelia.sdk.core.api.BaseApi
import com.belrelia.sdk.core.networking.AXSApiError
import com.belrelia.sdk.core.networking.AXSRequest
import com.belrelia.sdk.models.AXSAccessToken
import com.belrelia.sdk.repositories.impl.AxsApiDelegate
import com.google.gson.Gson
import com.google.gson.stream.JsonReader

import java.io.InputStreamReader

class RefreshTokenApi(apiDelegate: AxsApiDelegate, gson: Gson) : BaseApi<AxsApiDelegate>(
    apiDelegate,
    gson
) {

    companion object {
        private const val ENDPOINT_REFRESH_TOKEN = "oauth/v2/token"
        private const val PARAM_REFRESH_TOKEN = "refresh_token"
    }

    fun updateAccessToken(
        refreshToken: String
    ): AXSRequest<AXSAccessToken, AXSApiError> {

        val clientId = apiDelegate.clientId
        val clientSecret = apiDelegate.clientSecret

        return RefreshTokenPayload(
            grant_type = PARAM_REFRESH_TOKEN,
            client_id = clientId,
            client_secret = clientSecret,
            refresh_token = refreshToken
        ).let { payload ->
            AXSRequest(
                url = ApiType.Unified.buildUrl(ENDPOINT_REFRESH_TOKEN),
                method = AXSRequest.Method.POST,
                body = payload.toJson(),
                dataReader = {
                    gson.fromJson<AXSAccessToken>(JsonReader(InputStreamReader(it)), AXSAccessToken::class.java)
                },
                errorReader = AXSRequest.defaultErrorReader
            )
        }.addRequiredParameters()
    }
}
