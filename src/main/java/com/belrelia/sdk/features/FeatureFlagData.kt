/*
 * Pairs each feature flag with its payload, and each subclass fixes its own flag so that feature
 * always matches the subclass.
 */
package com.belrelia.sdk.features

import com.belrelia.sdk.models.AXSRegionData

sealed class FeatureFlagData(val feature: FeatureFlag) {
    class BrandingData(val regionsWithBranding: Set<AXSRegionData>) :
        FeatureFlagData(FeatureFlag.AxsBrandingOnBarcode)

    class AppleData(val message: String) :
        FeatureFlagData(FeatureFlag.AppleRegistration)
}
