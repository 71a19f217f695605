/*
 * Builds the request that fetches one performer by ID from the v1 Unified API and parses its JSON
 * body into an ArtistsResponse.
 */
package com.belrelia.sdk.repositories.impl.content.artists

import com.belrelia.sdk.api.models.content.artists.ArtistsResponse
import com.belrelia.sdk.core.api.ApiType
import com.belrelia.sdk.core.api.BaseApi
import com.belrelia.sdk.core.networking.AXSApiError
import com.belrelia.sdk.core.networking.AXSRequest
import com.belrelia.sdk.repositories.impl.AxsApiDelegate
import com.google.gson.Gson
import com.google.gson.stream.JsonReader

import java.io.InputStreamReader

internal class ArtistsApi(apiDelegate: AxsApiDelegate, gson: Gson) : BaseApi<AxsApiDelegate>(apiDelegate, gson) {

  companion object {
    private const val API_VERSION = "v1"
    private const val ENDPOINT_GET_ARTIST_BY_ID = "performers/%s"
  }

  fun getArtistById(
    artistId: String,
  ): AXSRequest<ArtistsResponse, AXSApiError> {
    // The artistId is handed to buildVersionUrl for the %s placeholder in the endpoint. The body
    // stream is read with Gson and errors with the default error reader, and addRequiredParameters
    // is applied to the finished request.
    return AXSRequest(
        ApiType.Unified.buildVersionUrl(ENDPOINT_GET_ARTIST_BY_ID, API_VERSION, artistId),
        method = AXSRequest.Method.GET,
        dataReader = {
          gson.fromJson<ArtistsResponse>(
            JsonReader(InputStreamReader(it)),
            ArtistsResponse::class.java,
          )
        },
        errorReader = AXSRequest.defaultErrorReader,
      ).addRequiredParameters()
  }

}
