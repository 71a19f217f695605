package com.belrelia.sdk.api.models.locales

/**
 * Locale configuration
 */
data class LocaleData(
    val privacyPolicyUrl: String,
    val termsConditionsUrl: String,
    val purchaseAgreementUrl: String?,
    val headerData: GlobalHeaderData?
)
