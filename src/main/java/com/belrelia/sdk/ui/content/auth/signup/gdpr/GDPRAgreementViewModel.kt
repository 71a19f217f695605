/*
 * Drives the sign-up step where the user accepts the legal terms. Construction starts loading
 * legal data from the supported-locales use case into legals, and signUp later sends that data
 * with the form's consent value to the auth flow, publishing the outcome through loader.
 * reloadLegals can be called again to retry the load, and signUp needs it to have produced data
 * first.
 */
package com.belrelia.sdk.ui.content.auth.signup.gdpr

import com.belrelia.sdk.models.AXSLegalData
import com.belrelia.sdk.ui.base.utils.InputForm
import com.belrelia.sdk.ui.base.utils.LoadableLiveData
import com.belrelia.sdk.ui.content.auth.base.AuthStepViewModel
import com.belrelia.sdk.usecases.locales.GetCurrentRegion
import com.belrelia.sdk.usecases.locales.GetSupportedLocales
import com.belrelia.sdk.usecases.locales.IsMarketingConsentSupported
import com.belrelia.sdk.usecases.user.auth.AuthFlow

internal class GDPRAgreementViewModel(
    override val authFlow: AuthFlow,
    private val getCurrentRegion: GetCurrentRegion,
    isMarketingConsentSupported: IsMarketingConsentSupported,
    private val getSupportedLocales: GetSupportedLocales
) : AuthStepViewModel() {

    val inputForm = InputForm()
    /**
     * Registers the consent field with a starting value that is the opposite of marketing-consent
     * support: when support is false the field starts as true, and when support is true it starts
     * as false and must be set by the user.
     */
    val gdprAccepted = inputForm.register(
        !(isMarketingConsentSupported(IsMarketingConsentSupported.Request()).data!!.isSupported)
    )
    val legals = LoadableLiveData<AXSLegalData>(null)
    val loader = LoadableLiveData<AuthFlow.Result>(null)

    /**
     * Asks the region use case again on every read, so the URL follows the current region.
     */
    val axsUrl: String
        get() = getCurrentRegion(GetCurrentRegion.Request()).data!!.region.axsWebUrl

    init {
        reloadLegals()
    }

    fun reloadLegals() {
        legals.load(scope) {
            getSupportedLocales(GetSupportedLocales.Request()).data?.legals
        }
    }

    fun signUp() {
        loader.load(scope) {
            // Needs legals to hold loaded data, because the non-null assertion throws otherwise.
            authFlow.setMarketingConsent(legals.data!!, gdprAccepted.value)
        }
    }
}
