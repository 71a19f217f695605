/*
 * Builds an authorized POST request to the v2 unified Google wallet endpoint for one user profile
 * and yields only the saveUri string from the JSON reply. The client disables connect, write and
 * read timeouts and relies on a fixed 120-second call timeout. The profile id fills the path, and
 * the body is an empty JSON object. Gson parses a successful reply into GetPassUriResponse. Error
 * bodies are parsed, along with their status code, into an AXSAuthorizationApiError.
 */
package com.belrelia.sdk.repositories.impl.user.tickets.wallet

import com.belrelia.sdk.api.models.token.AXSAuthorizationApiError
import com.belrelia.sdk.core.api.ApiType
import com.belrelia.sdk.core.networking.AXSRequest
import com.belrelia.sdk.models.AXSUserProfile
import com.belrelia.sdk.repositories.impl.AxsApiDelegate
import com.belrelia.sdk.repositories.impl.token.AuthorizedApi
import com.google.gson.Gson
import com.google.gson.JsonObject
import com.google.gson.stream.JsonReader
import okhttp3.OkHttpClient
import java.io.InputStreamReader
import java.util.concurrent.TimeUnit

internal class GoogleWalletApi(
    apiDelegate: AxsApiDelegate,
    gson: Gson,
) : AuthorizedApi(apiDelegate, gson) {

    companion object {
        private const val ENDPOINT_GET_PASS_URI = "user/%s/wallet/Google"
        private const val API_VERSION = "v2"
        private const val TIMEOUT: Long = 120
    }

    override fun configureClient(builder: OkHttpClient.Builder): OkHttpClient.Builder {
        val client = super.configureClient(builder)

        // Disable the per-phase timeouts and rely on the overall call timeout instead.
        client.connectTimeout(0, TimeUnit.SECONDS)
        client.writeTimeout(0, TimeUnit.SECONDS)
        client.readTimeout(0, TimeUnit.SECONDS)
        // Fixed at 120 seconds. Unlike the order history client, no delegate override is consulted
        // here.
        client.callTimeout(TIMEOUT, TimeUnit.SECONDS)

        return client
    }

    fun getWalletPassUri(
        profile: AXSUserProfile,
    ): AXSRequest<String, AXSAuthorizationApiError> {
        return AXSRequest(
            url = ApiType.Unified.buildVersionUrl(ENDPOINT_GET_PASS_URI, API_VERSION, profile.id),
            method = AXSRequest.Method.POST,
            body = JsonObject(),
            dataReader = {
                val response = gson.fromJson<GetPassUriResponse>(JsonReader(InputStreamReader(it)), GetPassUriResponse::class.java)
                response.saveUri
            },
            errorReader = { input, code ->
                AXSAuthorizationApiError::class.java.newInstance().apply { parse(input, code) }
            }
        )
            .addRequiredParameters()
            .addAuthorization()
    }
}
