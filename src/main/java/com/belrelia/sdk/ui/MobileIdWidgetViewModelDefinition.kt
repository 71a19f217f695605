/*
 * Creates a MobileIdWidgetViewModel for Koin purely from scope lookups; unlike the order-based
 * definitions beside it, it reads nothing from the passed parameters.
 */
package com.belrelia.sdk.ui

import com.belrelia.sdk.managers.covid.CovidUIManager
import com.belrelia.sdk.repositories.barcode.BarcodeGenerator
import com.belrelia.sdk.ui.template.mobileid.MobileIdWidgetViewModel
import com.belrelia.sdk.usecases.locales.GetCurrentRegion
import com.belrelia.sdk.usecases.user.flash.GenerateMobileIdUserQR
import com.belrelia.sdk.usecases.user.flash.ReloadFlashAccounts
import com.belrelia.sdk.usecases.user.profile.GetCurrentUserProfile

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

object MobileIdWidgetViewModelDefinition : Function2<Scope, ParametersHolder, MobileIdWidgetViewModel> {
    /**
     * All six dependencies are positional, so their order must match the constructor's. Each is
     * looked up again on every invoke, and singletons come back as the same shared instance.
     */
    override fun invoke(
        scope: Scope,
        parameters: ParametersHolder
    ) = MobileIdWidgetViewModel(

        scope.get<CovidUIManager>(),
        scope.get<GenerateMobileIdUserQR>(),
        scope.get<BarcodeGenerator>(),
        scope.get<GetCurrentRegion>(),
        scope.get<GetCurrentUserProfile>(),
        scope.get<ReloadFlashAccounts>(),
        )
}
