/*
 * Koin factory that builds GetSellStartDate with a time provider resolved from the calling scope;
 * the parameters holder is never read.
 */
package com.belrelia.sdk.core.modules

import com.belrelia.sdk.usecases.user.tickets.GetSellStartDate
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object GetSellStartDateFactory : (Scope, ParametersHolder) -> GetSellStartDate {

    override fun invoke(scope: Scope, parameters: ParametersHolder): GetSellStartDate {
        return GetSellStartDate(
            timeProvider = scope.get(),
        )
    }
}
