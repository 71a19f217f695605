/*
 * Binds TicketsApiRepository as the TicketsRepository, resolving all six dependencies from the
 * Koin scope by parameter type, so each needs a definition there or creation fails when the
 * repository is first requested.
 */
package com.belrelia.sdk.core.modules

import com.belrelia.sdk.repositories.impl.user.tickets.TicketsApiRepository
import com.belrelia.sdk.repositories.user.tickets.TicketsRepository
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object TicketsRepositoryProvider : (Scope, ParametersHolder) -> TicketsRepository {
    override fun invoke(scope: Scope, parameters: ParametersHolder) = TicketsApiRepository(
        api = scope.get(),
        listingApi = scope.get(),
        orderHistoryApi = scope.get(),
        ticketsConversionApi = scope.get(),
        walletApi = scope.get(),
        cacheManager = scope.get(),
    )
}
