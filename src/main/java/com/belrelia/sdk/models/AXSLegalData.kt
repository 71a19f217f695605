/*
 * Legal page urls, plus optional settings for a global header banner and an interstitial page.
 */
package com.belrelia.sdk.models

data class AXSLegalData(
    val privacyUrl: String,
    val termsUrl: String,
    val purchaseAgreementUrl: String?,
    val optOutUrl: String?,
    val globalHeader: GlobalHeaderData?,
    val interstitial: InterstitialData?,
    val appleEventRegistrationMessage: String?
) {
    data class GlobalHeaderData(
        val enabled: Boolean,
        val headerText: String,
        val description: String,
        val ctaText: String,
        val ctaUrl: String
    )

    /**
     * url may be null even while isEnabled is true.
     */
    data class InterstitialData(val url: String?, val isEnabled: Boolean)
}
