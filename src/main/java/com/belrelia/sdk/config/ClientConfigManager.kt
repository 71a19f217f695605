package com.belrelia.sdk.config

/** Tells whether an SDK feature is enabled for the running client. */
interface ClientConfigManager {
    fun isFeatureEnabled(feature: AXSSDKFeature): Boolean
}
