/*
 * Koin provider for TicketsConversionApi; it passes only the factory to buildApi, with no Gson
 * configuration, and ignores the scope and parameters.
 */
package com.belrelia.sdk.core.modules

import com.belrelia.sdk.core.buildApi
import com.belrelia.sdk.repositories.impl.user.tickets.conversion.TicketsConversionApi
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object TicketsConversionApiProvider : (Scope, ParametersHolder) -> TicketsConversionApi {
    override fun invoke(scope: Scope, parameters: ParametersHolder) = buildApi(
        TicketsConversionApiFactory,
    )
}
