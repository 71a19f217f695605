/*
 * Builds the list of enabled features from the supported-locales response and looks up a feature's
 * data by flag. Call init before any lookup; until then, or if the response has no data, every
 * lookup returns null. Calling init again appends duplicates, but a lookup returns the first
 * match.
 */
package com.belrelia.sdk.features

import com.belrelia.sdk.models.AXSRegionData
import com.belrelia.sdk.usecases.locales.GetSupportedLocales

class FeatureFlagManager(
    private val getSupportedLocales: GetSupportedLocales
) {

    private val supportedFeatures = mutableListOf<FeatureFlagData>()

    suspend fun init() {
        val request = GetSupportedLocales.Request()
        val response = getSupportedLocales(request).data ?: return
        val legalsData = response.legals
        // Branding is enabled for every country marked as mobile
        val countries = response.countries.filter { it.value.isMobile }
        supportedFeatures.add(FeatureFlagData.BrandingData(countries.keys.map {
            AXSRegionData.fromCountryCode(
                it
            )
        }.toSet()))
        // Blank text counts as absent, so the Apple feature is added only when the message has
        // non-blank text.
        val message: String? = legalsData.appleEventRegistrationMessage
            ?.takeIf { it.isNotBlank() }
        message?.let { supportedFeatures.add(FeatureFlagData.AppleData(it)) }
    }

    @Suppress("UNCHECKED_CAST")
    fun <T : FeatureFlagData> getFeatureData(featureFlag: FeatureFlag): T? {
        return supportedFeatures.find { it.feature == featureFlag } as? T
    }
}
