/*
 * Decides whether barcodes need AXS branding for a region. It returns true only when the
 * AxsBrandingOnBarcode flag data lists that region and the context reports the AXS app; missing
 * flag data gives false.
 */
package com.belrelia.sdk.repositories.impl.branding

import android.content.Context

import com.belrelia.sdk.core.utils.isAXSApp
import com.belrelia.sdk.features.FeatureFlag
import com.belrelia.sdk.features.FeatureFlagData
import com.belrelia.sdk.features.FeatureFlagManager
import com.belrelia.sdk.models.AXSRegionData
import com.belrelia.sdk.repositories.branding.BrandingManager

internal class BrandingManagerImpl(
  private val context: Context,
  private val featureFlagManager: FeatureFlagManager,
) : BrandingManager {

  override fun isAxsBrandingRequired(region: AXSRegionData): Boolean {
    val brandingData = featureFlagManager.getFeatureData(FeatureFlag.AxsBrandingOnBarcode) as FeatureFlagData.BrandingData?
    return brandingData?.regionsWithBranding?.contains(region) ?: false && context.isAXSApp()
  }

}
