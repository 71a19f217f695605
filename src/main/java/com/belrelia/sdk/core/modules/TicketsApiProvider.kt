/*
 * Koin provider for TicketsApi that calls buildApi with only the factory, unlike the listing and
 * order history providers.
 */
package com.belrelia.sdk.core.modules

import com.belrelia.sdk.core.buildApi
import com.belrelia.sdk.repositories.impl.user.tickets.TicketsApi
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object TicketsApiProvider : (Scope, ParametersHolder) -> TicketsApi {
    override fun invoke(scope: Scope, parameters: ParametersHolder) = buildApi(TicketsApiFactory)
}
