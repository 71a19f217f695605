/*
 * Reads each entry of the top-level members array into an AXSFlashUserProfileInfo and adds them,
 * in array order, to a new FlashSeatsPreferencesResponse.
 */
package com.belrelia.sdk.api.deserializers.user.auth

import com.belrelia.sdk.api.models.user.auth.AXSFlashUserProfileInfo
import com.belrelia.sdk.core.api.optString
import com.belrelia.sdk.models.AXSRegionData
import com.belrelia.sdk.repositories.impl.user.auth.FlashSeatsPreferencesResponse
import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import java.lang.reflect.Type

internal class FlashUsersResponseDeserializer : JsonDeserializer<FlashSeatsPreferencesResponse> {

    override fun deserialize(
        root: JsonElement,
        typeOfT: Type?,
        context: JsonDeserializationContext?
    ): FlashSeatsPreferencesResponse {
        val members = root.asJsonObject["members"].asJsonArray.map { broker ->
            val brokerInfo = broker.asJsonObject
            // The name object is required, but its first and last parts are optional and fall back
            // to empty strings.
            val brokerInfoName = brokerInfo["name"].asJsonObject
            // The region string is stored twice: raw as regionId and resolved through
            // AXSRegionData.fromRegionId as region.
            val brokerInfoCountryCode = brokerInfo["region"].asString
            // memberId and mobileId are read as longs; a missing key or a non-numeric value throws
            // and aborts the whole list.
            AXSFlashUserProfileInfo(
                memberId = brokerInfo["memberId"].asLong,
                mobileId = brokerInfo["mobileId"].asLong,
                email = brokerInfo["email"].asString,
                region = AXSRegionData.fromRegionId(brokerInfoCountryCode),
                regionId = brokerInfoCountryCode,
                firstName = brokerInfoName.optString("first") ?: "",
                lastName = brokerInfoName.optString("last") ?: ""
            )
        }
        return FlashSeatsPreferencesResponse().apply {
            addAll(members)
        }
    }
}
