/*
 * Reads access_token and refresh_token from the root object into AXSAccessToken. asString is
 * called on each with no null check, so a response missing either field fails deserialization.
 */
package com.belrelia.sdk.api.deserializers.token

import com.belrelia.sdk.models.AXSAccessToken
import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import java.lang.reflect.Type

class AccessTokenDeserializer : JsonDeserializer<AXSAccessToken> {

    override fun deserialize(root: JsonElement, typeOfT: Type?, context: JsonDeserializationContext?): AXSAccessToken {
        val rootObject = root.asJsonObject
        val accessToken = rootObject["access_token"].asString
        val refreshToken = rootObject["refresh_token"].asString
        return AXSAccessToken(accessToken = accessToken, refreshToken = refreshToken)
    }

}
