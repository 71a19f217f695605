/*
 * Names the optional features that FeatureFlagManager can hold data for.
 */
package com.belrelia.sdk.features

enum class FeatureFlag {
    AxsBrandingOnBarcode,
    AppleRegistration
}
