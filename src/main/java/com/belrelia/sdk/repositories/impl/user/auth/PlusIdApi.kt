/*
 * Builds the POST requests for two Plus ID login steps against the unified identity service,
 * without sending them. Each method puts its arguments into a payload along with the delegate's
 * client id and secret, the default locale string and the numeric region id. It then returns an
 * AXSRequest whose data reader parses the body with the shared Gson instance.
 */
package com.belrelia.sdk.repositories.impl.user.auth

import com.belrelia.sdk.api.models.user.auth.AXSPlusIdResponse
import com.belrelia.sdk.api.models.user.auth.Oauth
import com.belrelia.sdk.core.api.ApiType
import com.belrelia.sdk.core.api.BaseApi
import com.belrelia.sdk.core.networking.AXSApiError
import com.belrelia.sdk.core.networking.AXSRequest
import com.belrelia.sdk.models.AXSRegionData
import com.belrelia.sdk.models.auth.AXSPlusIdUserDetails
import com.belrelia.sdk.repositories.impl.AxsApiDelegate
import com.google.gson.Gson
import com.google.gson.stream.JsonReader
import java.io.InputStreamReader
import java.util.Locale

internal class PlusIdApi(delegate: AxsApiDelegate, gson: Gson) : BaseApi<AxsApiDelegate>(delegate, gson) {

    companion object {
        private const val ENDPOINT_CHECK_STATUS = "login/CheckPlusId"
        private const val ENDPOINT_FILL_DETAILS = "login/PlusId"
    }

    fun checkPlusIdStatus(
        token: String,
        signature: String,
        timestamp: String,
        region: AXSRegionData
    ): AXSRequest<AXSPlusIdResponse, AXSApiError> {
        val url = ApiType.UnifiedIdentity.buildUrl(ENDPOINT_CHECK_STATUS)
        // countryId comes from the device's default locale rather than from the region, so it is a
        // string such as "en_US", while regionId is converted with toInt().
        val requestPayload = CheckPlusIdPayload(
            token,
            signature,
            timestamp,
            apiDelegate.clientId,
            apiDelegate.clientSecret,
            countryId = Locale.getDefault().toString(),
            regionId = region.regionId.toInt()
        )
        // The data reader wraps the response stream in a JsonReader and maps the whole body to
        // AXSPlusIdResponse, and error bodies go through the shared default error reader.
        return AXSRequest(
            url = url,
            method = AXSRequest.Method.POST,
            body = requestPayload.toJson(),
            dataReader = {
                gson.fromJson<AXSPlusIdResponse>(JsonReader(InputStreamReader(it)), AXSPlusIdResponse::class.java)
            },
            errorReader = AXSRequest.defaultErrorReader
        )
    }

    fun fillPlusIdDetails(
        token: String,
        userInfo: AXSPlusIdUserDetails,
        region: AXSRegionData
    ): AXSRequest<Oauth, AXSApiError> {
        val url = ApiType.UnifiedIdentity.buildUrl(ENDPOINT_FILL_DETAILS)
        // Unlike the status check, this payload carries no signature or timestamp, and the user
        // details go in as thirdPartyData.
        val requestPayload = FillPlusIdDetailsPayload(
            token,
            apiDelegate.clientId,
            apiDelegate.clientSecret,
            countryId = Locale.getDefault().toString(),
            regionId = region.regionId.toInt(),
            thirdPartyData = userInfo
        )
        return AXSRequest(
            url = url,
            method = AXSRequest.Method.POST,
            body = requestPayload.toJson(),
            dataReader = {
                val plusIdResponse = gson.fromJson<AXSPlusIdResponse>(JsonReader(InputStreamReader(it)), AXSPlusIdResponse::class.java)
                plusIdResponse.oauth!!
            },
            errorReader = AXSRequest.defaultErrorReader
        )
    }
}
