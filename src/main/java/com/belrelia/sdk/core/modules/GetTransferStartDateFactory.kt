/*
 * Koin factory that builds GetTransferStartDate with the time provider resolved from the calling
 * scope, ignoring the passed parameters holder entirely.
 */
package com.belrelia.sdk.core.modules

import com.belrelia.sdk.usecases.user.tickets.GetTransferStartDate
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object GetTransferStartDateFactory : (Scope, ParametersHolder) -> GetTransferStartDate {

    override fun invoke(scope: Scope, parameters: ParametersHolder): GetTransferStartDate {
        return GetTransferStartDate(
            timeProvider = scope.get(),
        )
    }
}
