package com.belrelia.sdk.api.models.locales

/**
 * Global header configuration
 */
data class GlobalHeaderData(
    val enabled: Boolean,
    val headerText: String,
    val description: String,
    val ctaText: String,
    val ctaUrl: String,
    val interstitialEnabled: Boolean,
    val interstitialUrl: String?
)
