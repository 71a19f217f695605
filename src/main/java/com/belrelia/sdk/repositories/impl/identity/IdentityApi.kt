/*
 * Builds identity-service requests whose success body is ignored, since each dataReader returns
 * Unit without reading the stream. The identity itself is sent with PUT under its clientId, either
 * as a plain update or as a link. Location updates and region enter or exit events go under
 * apiDelegate.appId instead. Every request gets the required parameters added and reads errors
 * through the default error reader.
 */
package com.belrelia.sdk.repositories.impl.identity

import com.belrelia.sdk.core.api.ApiType
import com.belrelia.sdk.core.api.BaseApi
import com.belrelia.sdk.core.networking.AXSApiError
import com.belrelia.sdk.core.networking.AXSRequest
import com.belrelia.sdk.models.AXSIdentity
import com.belrelia.sdk.models.AXSLocation
import com.belrelia.sdk.models.proximity.AXSRegion
import com.belrelia.sdk.models.proximity.AXSRegionAction
import com.belrelia.sdk.repositories.impl.AxsApiDelegate
import com.google.gson.Gson

/**
 * Requests of the identity service: the device identity is published, linked to a profile and
 * told of location changes. Every call answers with no body.
 */
class IdentityApi(apiDelegate: AxsApiDelegate, gson: Gson) : BaseApi<AxsApiDelegate>(apiDelegate, gson) {

    companion object {
        private const val API_VERSION = "v1"
        private const val ENDPOINT_IDENTITY = "identities/%s"
        private const val ENDPOINT_LINK = "identities/%s/link"
        private const val ENDPOINT_LOCATION = "identities/%s/location"
        private const val ENDPOINT_REGION_EVENT = "identities/%s/regions"
    }

    /**
     * updateIdentity and linkIdentity send the same JSON body and differ only in the path:
     * identities/{clientId} versus identities/{clientId}/link.
     */
    fun updateIdentity(identity: AXSIdentity): AXSRequest<Unit, AXSApiError> =
        put(ApiType.Identity.buildVersionUrl(ENDPOINT_IDENTITY, API_VERSION, identity.clientId), identity.toJson())

    fun linkIdentity(identity: AXSIdentity): AXSRequest<Unit, AXSApiError> =
        put(ApiType.Identity.buildVersionUrl(ENDPOINT_LINK, API_VERSION, identity.clientId), identity.toJson())

    /**
     * Unlike the two identity calls, this path takes its id from apiDelegate.appId, and the body
     * is the location alone.
     */
    fun updateLocationForIdentity(location: AXSLocation): AXSRequest<Unit, AXSApiError> =
        put(ApiType.Identity.buildVersionUrl(ENDPOINT_LOCATION, API_VERSION, apiDelegate.appId), location.toJson())

    /**
     * action is sent as its key, so Enter becomes "enter"; region is serialized whole, and
     * timestamp is sent as given, with no unit conversion.
     */
    fun postIdentityLocation(action: AXSRegionAction, region: AXSRegion, timestamp: Long): AXSRequest<Unit, AXSApiError> =
        AXSRequest<Unit, AXSApiError>(
            url = ApiType.Identity.buildVersionUrl(ENDPOINT_REGION_EVENT, API_VERSION, apiDelegate.appId),
            method = AXSRequest.Method.POST,
            body = mapOf("action" to action.key, "region" to region, "timestamp" to timestamp).toJson(),
            dataReader = {},
            errorReader = AXSRequest.defaultErrorReader
        ).addRequiredParameters()

    /**
     * Shared by the three PUT calls; postIdentityLocation builds its POST directly because it
     * needs a different method.
     */
    private fun put(url: String, body: String) = AXSRequest<Unit, AXSApiError>(
        url = url,
        method = AXSRequest.Method.PUT,
        body = body,
        dataReader = {},
        errorReader = AXSRequest.defaultErrorReader
    ).addRequiredParameters()
}
