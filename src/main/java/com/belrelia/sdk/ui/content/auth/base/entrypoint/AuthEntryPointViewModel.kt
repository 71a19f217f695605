package com.belrelia.sdk.ui.content.auth.base.entrypoint

import com.belrelia.sdk.ui.content.auth.base.AuthStepViewModel
import com.belrelia.sdk.usecases.locales.GetCurrentRegion

/**
 * Base view model for the start of any authentication flow.
 */
abstract class AuthEntryPointViewModel(
    protected val getCurrentRegion: GetCurrentRegion
) : AuthStepViewModel() {

    /**
     * @return The URL where users can find more information on the error returned by Distil.
     * See [AuthEntryPointFragment.showDistilError].
     */
    val distilHelpUrl: String
        get() = (getCurrentRegion(GetCurrentRegion.Request())
            .data as GetCurrentRegion.Response).region.distilHelpUrl
}
