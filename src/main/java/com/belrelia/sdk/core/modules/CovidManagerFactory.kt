/*
 * Assembles the CovidManager single from five Koin-resolved use cases: one posts an agreement, two
 * decide whether to show it for an order or a user, and two save it for either.
 */
package com.belrelia.sdk.core.modules

import com.belrelia.sdk.managers.covid.CovidManager
import com.belrelia.sdk.usecases.user.covid.save.PostCovidAgreement
import com.belrelia.sdk.usecases.user.covid.save.SaveCovidAgreementForOrder
import com.belrelia.sdk.usecases.user.covid.save.SaveCovidAgreementForUser
import com.belrelia.sdk.usecases.user.covid.shouldshow.ShouldShowCovidAgreementForOrder
import com.belrelia.sdk.usecases.user.covid.shouldshow.ShouldShowCovidAgreementForUser
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object CovidManagerFactory : Function2<Scope, ParametersHolder, CovidManager> {
    /**
     * The should-show and save use cases here are also requested by CovidUIManagerFactory, so both
     * managers receive them through the same Koin bindings.
     */
    override fun invoke(scope: Scope, parameters: ParametersHolder) = CovidManager(
        scope.get<PostCovidAgreement>(),
        scope.get<ShouldShowCovidAgreementForOrder>(),
        scope.get<ShouldShowCovidAgreementForUser>(),
        scope.get<SaveCovidAgreementForOrder>(),
        scope.get<SaveCovidAgreementForUser>()
    )
}
