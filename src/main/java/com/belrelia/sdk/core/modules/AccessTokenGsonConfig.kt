/*
 * Registers AccessTokenDeserializer for AXSAccessToken on the given GsonBuilder and returns that
 * same builder, so the step can be chained with other configuration.
 */
package com.belrelia.sdk.core.modules

import com.belrelia.sdk.api.deserializers.token.AccessTokenDeserializer
import com.belrelia.sdk.models.AXSAccessToken
import com.google.gson.GsonBuilder

internal object AccessTokenGsonConfig : (GsonBuilder) -> GsonBuilder {
    override fun invoke(builder: GsonBuilder): GsonBuilder =
        builder.registerTypeAdapter(AXSAccessToken::class.java, AccessTokenDeserializer())
}
