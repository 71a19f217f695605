/*
 * Creates the CovidUIManager single from the same should-show and save use cases that CovidManager
 * gets, plus GetSupportedLocales; unlike CovidManagerFactory, it leaves out PostCovidAgreement.
 */
package com.belrelia.sdk.core.modules

import com.belrelia.sdk.managers.covid.CovidUIManager
import com.belrelia.sdk.usecases.locales.GetSupportedLocales
import com.belrelia.sdk.usecases.user.covid.save.SaveCovidAgreementForOrder
import com.belrelia.sdk.usecases.user.covid.save.SaveCovidAgreementForUser
import com.belrelia.sdk.usecases.user.covid.shouldshow.ShouldShowCovidAgreementForOrder
import com.belrelia.sdk.usecases.user.covid.shouldshow.ShouldShowCovidAgreementForUser
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object CovidUIManagerFactory : Function2<Scope, ParametersHolder, CovidUIManager> {
    override fun invoke(scope: Scope, parameters: ParametersHolder): CovidUIManager {
        // The positional order must track CovidUIManager's constructor; all five lookups run when
        // Koin first resolves this single, and a missing binding fails that resolution.
        return CovidUIManager(
            scope.get<ShouldShowCovidAgreementForOrder>(),
            scope.get<ShouldShowCovidAgreementForUser>(),
            scope.get<SaveCovidAgreementForOrder>(),
            scope.get<SaveCovidAgreementForUser>(),
            scope.get<GetSupportedLocales>()
        )
    }
}
