/*
 * Supplies the tickets screen with values taken from use cases. The region's patents URL and the
 * Apple registration message are resolved once, when the view model is built. The user's email and
 * the legal text are fetched each time they are requested.
 */
package com.belrelia.sdk.ui.content.tickets

import com.belrelia.sdk.features.FeatureFlag
import com.belrelia.sdk.features.FeatureFlagData
import com.belrelia.sdk.features.FeatureFlagManager
import com.belrelia.sdk.models.AXSLegalData
import com.belrelia.sdk.ui.base.template.BaseViewModel
import com.belrelia.sdk.ui.base.utils.IO
import com.belrelia.sdk.usecases.locales.GetCurrentRegion
import com.belrelia.sdk.usecases.locales.GetSupportedLocales
import com.belrelia.sdk.usecases.user.profile.GetCurrentUserProfile
import kotlinx.coroutines.withContext

class YourTicketsViewModel(
    private val getCurrentUserProfile: GetCurrentUserProfile,
    getCurrentRegion: GetCurrentRegion,
    featureFlagManager: FeatureFlagManager,
    private val getSupportedLocales: GetSupportedLocales
) : BaseViewModel() {

    var askedForAuth = false
    /**
     * Read once at construction; the !! makes construction throw if the region request returns no
     * data.
     */
    val patentsUrl: String = getCurrentRegion(GetCurrentRegion.Request()).data!!.region.patentsUrl
    val appleEventMessage: String? = run {
        val getFeatureData = featureFlagManager.getFeatureData(FeatureFlag.AppleRegistration) as FeatureFlagData.AppleData?
        // The flag message stores line breaks as literal "\n" sequences
        getFeatureData?.message?.takeIf { it.isNotEmpty() }?.replace("\\n", "\n")
    }

    fun getUserEmail(): String = getCurrentUserProfile(GetCurrentUserProfile.Request()).data!!.profile.email

    suspend fun loadLegal(selector: (AXSLegalData) -> String?) = withContext(IO) {
        // Runs on the IO context and returns null when there are no locales or legals; otherwise
        // it returns whatever the caller's selector picks from the legal data.
        getSupportedLocales(GetSupportedLocales.Request()).data?.legals?.let { selector(it) }
    }
}
