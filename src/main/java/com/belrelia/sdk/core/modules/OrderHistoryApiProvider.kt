/*
 * Koin provider for OrderHistoryApi, combining OrderHistoryApiFactory with the order history Gson
 * setup.
 */
package com.belrelia.sdk.core.modules

import com.belrelia.sdk.core.buildApi
import com.belrelia.sdk.repositories.impl.user.tickets.orderhistory.OrderHistoryApi
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object OrderHistoryApiProvider : (Scope, ParametersHolder) -> OrderHistoryApi {
    override fun invoke(scope: Scope, parameters: ParametersHolder): OrderHistoryApi {
        // A new OrderHistoryGsonConfig is made per call because it captures this scope for the
        // order deserializer's string lookups.
        return buildApi(
            OrderHistoryApiFactory,
            OrderHistoryGsonConfig(scope),
        )
    }
}
