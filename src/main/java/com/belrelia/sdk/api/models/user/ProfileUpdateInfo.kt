/*
 * Bundles optional user-profile values; every field defaults to null, so
 * ProfileUpdateInfo(firstName = "Ann") sets one name and leaves the other eight fields null.
 */
package com.belrelia.sdk.api.models.user

import com.belrelia.sdk.models.AXSUserProfile

data class ProfileUpdateInfo(
    val firstName: String? = null,
    val lastName: String? = null,
    val email: String? = null,
    val location: AXSUserProfile.Location? = null,
    val isMarketingConsent: Boolean? = null,
    val acceptedPrivacyPolicyUrl: String? = null,
    val acceptedTermsUrl: String? = null,
    val facebookInfo: AXSUserProfile.Social? = null,
    val blizzardInfo: AXSUserProfile.Social? = null
)
