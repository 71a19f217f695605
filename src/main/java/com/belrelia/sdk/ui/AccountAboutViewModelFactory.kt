/*
 * Creates the account about view model for Koin by resolving the current-region and
 * supported-locales use cases from the calling scope.
 */
package com.belrelia.sdk.ui

import com.belrelia.sdk.ui.content.account.about.AccountAboutViewModel
import com.belrelia.sdk.usecases.locales.GetCurrentRegion
import com.belrelia.sdk.usecases.locales.GetSupportedLocales

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object AccountAboutViewModelFactory : Function2<Scope, ParametersHolder, AccountAboutViewModel> {
    /**
     * Both lookups pass no qualifier and no parameters, so params is never read.
     */
    override fun invoke(scope: Scope, params: ParametersHolder): AccountAboutViewModel =
        AccountAboutViewModel(
            scope.get(GetCurrentRegion::class, null, null),
            scope.get(GetSupportedLocales::class, null, null)
        )
}
