/*
 * Internal payloads for each social sign-in provider, migrated sign-up, password reset, the Flash
 * Seats preference lookup and the PLUS_ID check and detail filling. Most of them pair user data
 * with client credentials, but ForgetPasswordPayload and GetFsPrefsPayload carry none.
 */
package com.belrelia.sdk.repositories.impl.user.auth

import com.belrelia.sdk.api.models.user.auth.Name
import com.belrelia.sdk.models.AXSLocation
import com.belrelia.sdk.models.auth.AXSPlusIdUserDetails

/** Request bodies of the sign-in, sign-up and account calls; Gson writes the property names. */
internal data class FacebookSignInPayload(
    val facebookUserId: String,
    val accessToken: String,
    val apiClientId: String,
    val apiClientSecret: String
)

/**
 * Blizzard and Apple use clientId and clientSecret, while Facebook and sign-up use apiClientId and
 * apiClientSecret, so the JSON keys differ between providers.
 */
internal data class BlizzardSignInPayload(
    val accessToken: String,
    val redirectUrl: String,
    val clientId: String,
    val clientSecret: String
)

/**
 * Apple sends an authorization code rather than an access token.
 */
internal data class AppleSignInPayload(
    val code: String,
    val redirectUrl: String,
    val clientId: String,
    val clientSecret: String
)

/**
 * clientId here is an Int and is separate from the string apiClientId credentials; location may be
 * null.
 */
internal data class MigrateSignUpPayload(
    val email: String,
    val password: String,
    val clientId: Int,
    val loginSource: String,
    val name: Name,
    val acceptedPrivacyUrl: String,
    val acceptedTermsUrl: String,
    val isMarketingConsentAccepted: Boolean,
    val location: AXSLocation?,
    val apiClientId: String,
    val apiClientSecret: String
)

internal data class ForgetPasswordPayload(val email: String, val locale: String)

/**
 * users maps each key to a list of Long ids.
 */
internal data class GetFsPrefsPayload(val users: Map<String, List<Long>>)

/**
 * regionId is an Int here, unlike the string regionId of the other payloads.
 */
internal data class CheckPlusIdPayload(
    val token: String,
    val signature: String,
    val timestamp: String,
    val clientId: String,
    val clientSecret: String,
    val countryId: String,
    val regionId: Int
)

/**
 * Sends the token without a signature or timestamp, along with the full user details.
 */
internal data class FillPlusIdDetailsPayload(
    val token: String,
    val clientId: String,
    val clientSecret: String,
    val countryId: String,
    val regionId: Int,
    val thirdPartyData: AXSPlusIdUserDetails
)
