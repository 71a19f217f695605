/*
 * Creates an OrderHistoryViewModel whose order-history lookup is resolved from the Koin scope;
 * caller parameters are not used.
 */
package com.belrelia.sdk.ui

import com.belrelia.sdk.ui.content.account.orders.OrderHistoryViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal val OrderHistoryViewModelDefinition = { scope: Scope, _: ParametersHolder ->
    OrderHistoryViewModel(
            getOrderHistory = scope.get(),
    )
}
