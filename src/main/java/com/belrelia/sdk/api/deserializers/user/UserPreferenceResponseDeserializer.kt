/*
 * Turns the user-preference JSON body into a UserPreferenceResponse. Top-level fields are read
 * directly, and the nested validations, social, location and communications blocks go to small
 * private builders or to the Gson context. Keys read with plain indexing and asString, asBoolean
 * or asJsonArray are treated as required, since a missing key makes the call throw, while
 * opt-prefixed reads give nullable results. The social object is read once and shared by both
 * linked-account fields.
 */
package com.belrelia.sdk.api.deserializers.user

import com.belrelia.sdk.api.models.user.UserAttribute
import com.belrelia.sdk.api.models.user.UserPreferenceResponse
import com.belrelia.sdk.core.api.optBoolean
import com.belrelia.sdk.core.api.optDouble
import com.belrelia.sdk.core.api.optJsonArray
import com.belrelia.sdk.core.api.optJsonObject
import com.belrelia.sdk.core.api.optString
import com.belrelia.sdk.models.AXSAccountPhoneNumber
import com.belrelia.sdk.models.AXSUserProfile
import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import com.google.gson.JsonObject
import java.lang.reflect.Type

class UserPreferenceResponseDeserializer : JsonDeserializer<UserPreferenceResponse> {

    override fun deserialize(
        root: JsonElement,
        typeOfT: Type?,
        context: JsonDeserializationContext
    ): UserPreferenceResponse {
        val body = root.asJsonObject
        val social = body.optJsonObject("social")

        // Each attribute entry must be an object; its mapping is left to whatever adapter the
        // context has registered for UserAttribute.
        val additionalUserAttributes = body["additionalUserAttributes"].asJsonArray.map { attr ->
            context.deserialize<UserAttribute>(attr.asJsonObject, UserAttribute::class.java)
        }
        // validations becomes null both when the key is absent and when it holds a non-object such
        // as an array, so every field derived from it is then null or false.
        val validations = body.takeIf { it.has("validations") }?.get("validations")
            ?.takeIf { it.isJsonObject }
            ?.asJsonObject

        return UserPreferenceResponse(
            id = body["id"].asString,
            firstName = body.optString("first_name") ?: "",
            lastName = body.optString("last_name") ?: "",
            email = body["email"].asString,
            phone = validations?.optJsonArray("phoneNumbersForUser")
                ?.firstOrNull()
                ?.let { context.deserialize<AXSAccountPhoneNumber>(it, AXSAccountPhoneNumber::class.java) },
            otpSetUp = validations?.optBoolean("otp_verified"),
            emailVerificationSupported = validations?.optBoolean("email_verified") != null,
            isMarketingConsent = body.optBoolean("marketing_consent"),
            acceptedPrivacyPolicyUrl = body.optString("privacy_policy"),
            acceptedTermsUrl = body.optString("terms_conditions"),
            isNative = body["isNative"].asBoolean,
            communications = body["communications"].asJsonArray.map { comm ->
                deserializeCommunication(comm.asJsonObject)
            },
            location = body.optJsonObject("location")?.let { deserializeLocation(it) },
            facebookInfo = social?.optJsonObject("facebook")?.let { deserializeSocial(it) },
            blizzardInfo = social?.optJsonObject("blizzard")?.let { deserializeSocial(it) },
            attributes = additionalUserAttributes
        )
    }

    private fun deserializeSocial(social: JsonObject): AXSUserProfile.Social =
        AXSUserProfile.Social(
            id = social["id"].asString,
            isActive = social["active"].asBoolean
        )

    private fun deserializeLocation(location: JsonObject): AXSUserProfile.Location =
        AXSUserProfile.Location(
            lat = location.optDouble("latitude"),
            lng = location.optDouble("longitude"),
            postalCode = location.optString("postal_code")
        )

    /**
     * optInType is mapped from the numeric optinTypeId through OptInType.fromCode, whereas
     * communicationTypeId is kept as the raw number.
     */
    private fun deserializeCommunication(communication: JsonObject): AXSUserProfile.CommunicationInfo =
        AXSUserProfile.CommunicationInfo(
            id = communication["axsUserCommunicationId"].asInt,
            optInType = AXSUserProfile.CommunicationInfo.OptInType.fromCode(communication["optinTypeId"].asInt),
            communicationTypeId = communication["communicationTypeId"].asInt,
            deviceId = communication.optString("deviceId"),
            isActive = communication["isActive"].asBoolean
        )
}
