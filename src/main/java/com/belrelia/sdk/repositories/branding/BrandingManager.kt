/*
 * Decides from region data whether AXS branding is required.
 */
package com.belrelia.sdk.repositories.branding

import com.belrelia.sdk.models.AXSRegionData

interface BrandingManager {
    fun isAxsBrandingRequired(region: AXSRegionData): Boolean
}
