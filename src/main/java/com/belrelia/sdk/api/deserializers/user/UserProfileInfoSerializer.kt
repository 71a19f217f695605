/*
 * Builds the outgoing JSON object for a ProfileUpdateInfo under the same snake_case keys that
 * UserPreferenceResponseDeserializer reads, nesting location and linked social accounts as
 * sub-objects; a null source becomes JsonNull.
 */
package com.belrelia.sdk.api.deserializers.user

import com.belrelia.sdk.api.models.user.ProfileUpdateInfo
import com.google.gson.JsonElement
import com.google.gson.JsonNull
import com.google.gson.JsonObject
import com.google.gson.JsonSerializationContext
import com.google.gson.JsonSerializer
import java.lang.reflect.Type

class UserProfileInfoSerializer : JsonSerializer<ProfileUpdateInfo> {
    override fun serialize(
        src: ProfileUpdateInfo?,
        typeOfSrc: Type?,
        context: JsonSerializationContext?
    ): JsonElement {
        if (src == null) return JsonNull.INSTANCE

        return JsonObject().apply {
            addProperty("first_name", src.firstName)
            addProperty("last_name", src.lastName)
            addProperty("email", src.email)
            addProperty("marketing_consent", src.isMarketingConsent)
            addProperty("privacy_policy", src.acceptedPrivacyPolicyUrl)
            addProperty("terms_conditions", src.acceptedTermsUrl)
            // The location object is always added; when src.location is null, Gson's addProperty
            // stores JsonNull for each of its three keys.
            add("location", JsonObject().apply {
                addProperty("postal_code", src.location?.postalCode)
                addProperty("latitude", src.location?.lat)
                addProperty("longitude", src.location?.lng)
            })

            // Each linked account becomes an object with id and active; an unlinked one stays null
            // here.
            val facebook = src.facebookInfo?.let { facebookInfo ->
                JsonObject().apply {
                    addProperty("id", facebookInfo.id)
                    addProperty("active", facebookInfo.isActive)
                }
            }

            val blizzard = src.blizzardInfo?.let { blizzardInfo ->
                JsonObject().apply {
                    addProperty("id", blizzardInfo.id)
                    addProperty("active", blizzardInfo.isActive)
                }
            }

            // The social block is only sent when at least one account is linked
            if (facebook != null || blizzard != null) {
                // If only one account is linked, the other key is still written, as JsonNull,
                // because add is given a null element.
                add(
                    "social", JsonObject().apply {
                        add("facebook", facebook)
                        add("blizzard", blizzard)
                    }
                )
            }
        }
    }
}
