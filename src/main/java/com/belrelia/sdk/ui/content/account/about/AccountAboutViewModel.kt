package com.belrelia.sdk.ui.content.account.about

import com.belrelia.sdk.models.AXSLegalData
import com.belrelia.sdk.models.AXSRegionData
import com.belrelia.sdk.ui.base.template.BaseViewModel
import com.belrelia.sdk.ui.base.utils.LoadableLiveData
import com.belrelia.sdk.usecases.locales.GetCurrentRegion
import com.belrelia.sdk.usecases.locales.GetSupportedLocales

/**
 * [AccountAboutFragment]'s view model.
 * Holds the region URLs and loads the [AXSLegalData] of the supported locales.
 *
 * @param getCurrentRegion Returns the current region data.
 * @param getSupportedLocales Returns the legal texts URLs.
 */
class AccountAboutViewModel(
    getCurrentRegion: GetCurrentRegion,
    private val getSupportedLocales: GetSupportedLocales,
) : BaseViewModel() {

    /**
     * The URL to show when the user clicks the about-AXS action.
     */
    val aboutAxsUrl: String = getCurrentRegion(GetCurrentRegion.Request()).data!!.region.aboutAxsUrl

    /**
     * The URL to show when the user clicks the about-AXS-patent action.
     */
    val aboutAxsPatentUrl: String = getCurrentRegion(GetCurrentRegion.Request()).data!!.region.patentsUrl

    /**
     * The holder which holds the legal-data.
     */
    val legalData = LoadableLiveData<AXSLegalData>(null)

    /**
     * whether the purchase-agreement section should be visible or not.
     * This will be `true` for the JP region only.
     */
    val shouldShowPurchaseAgreement = getCurrentRegion(GetCurrentRegion.Request()).data!!.region == AXSRegionData.JP

    /**
     * Loading starts when the model is created, so the fragment's first observation already sees
     * the loading or loaded state.
     */
    init {
        reload()
    }

    /**
     * Reload the data into the [legalData] holder.
     */
    fun reload() {
        // A response with no data gives null legals, which the fragment shows as the error state.
        legalData.load(scope) { getSupportedLocales(GetSupportedLocales.Request()).data?.legals }
    }
}
