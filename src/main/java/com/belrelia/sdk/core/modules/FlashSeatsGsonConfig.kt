/*
 * Registers FlashUsersResponseDeserializer for FlashSeatsPreferencesResponse on a GsonBuilder and
 * returns that builder. AuthApiDefinition hands this step to buildApi along with the AuthApi
 * constructor.
 */
package com.belrelia.sdk.core.modules

import com.belrelia.sdk.api.deserializers.user.auth.FlashUsersResponseDeserializer
import com.belrelia.sdk.repositories.impl.user.auth.FlashSeatsPreferencesResponse
import com.google.gson.GsonBuilder

internal object FlashSeatsGsonConfig : (GsonBuilder) -> GsonBuilder {
    override fun invoke(builder: GsonBuilder): GsonBuilder =
        builder.registerTypeAdapter(FlashSeatsPreferencesResponse::class.java, FlashUsersResponseDeserializer())
}
