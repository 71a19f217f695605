package com.belrelia.sdk.api.models.locales

/**
 * Country configuration
 */
data class CountryData(
    val privacyPolicyUrl: String,
    val termsConditionsUrl: String,
    val purchaseAgreementUrl: String?,
    val optOutUrl: String?,
    val isMobile: Boolean,
    val eventRegistrationMessage: String?,
    val locales: Map<String, LocaleData>
)
