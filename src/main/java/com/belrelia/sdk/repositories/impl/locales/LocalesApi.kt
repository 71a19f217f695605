/*
 * Builds the GET request for the supported-locales list, addressed to a versioned web URL with the
 * default content-type header added. Gson parses a successful response into CountriesData, and
 * errors go through AXSRequest's default error reader.
 */
package com.belrelia.sdk.repositories.impl.locales

import com.belrelia.sdk.api.models.locales.CountriesData
import com.belrelia.sdk.core.api.ApiType
import com.belrelia.sdk.core.api.BaseApi
import com.belrelia.sdk.core.networking.AXSApiError
import com.belrelia.sdk.core.networking.AXSRequest
import com.belrelia.sdk.repositories.impl.AxsApiDelegate
import com.google.gson.Gson
import com.google.gson.stream.JsonReader

import java.io.InputStreamReader

class LocalesApi(
    apiDelegate: AxsApiDelegate,
    gson: Gson
) : BaseApi<AxsApiDelegate>(apiDelegate, gson) {

    companion object {
        /**
         * buildVersionUrl combines this version string with the endpoint file name to form the
         * request URL.
         */
        private const val API_VERSION = "v4"
        private const val SUPPORTED_LOCALES_ENDPOINT = "supportedLocales.json"
    }

    /**
     * The dataReader wraps the response input stream in an InputStreamReader and a JsonReader, so
     * Gson reads the body straight from the stream.
     */
    fun getSupportedLocales(): AXSRequest<CountriesData, AXSApiError> =
        AXSRequest(
                ApiType.Web.buildVersionUrl(SUPPORTED_LOCALES_ENDPOINT, API_VERSION),
                method = AXSRequest.Method.GET,
                dataReader = { s ->
                    gson.fromJson<CountriesData>(JsonReader(InputStreamReader(s)), CountriesData::class.java)
                },
                errorReader = AXSRequest.defaultErrorReader
            ).addDefaultContentTypeHeader()
}
