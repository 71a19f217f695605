/*
 * Builds an OutboxViewModel for Koin. It pairs the caller's order id with scope-resolved lookups
 * for the order, the current user profile, the event and the order history update date.
 */
package com.belrelia.sdk.ui

import com.belrelia.sdk.ui.content.tickets.details.outbox.OutboxViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object OutboxViewModelFactory: (Scope, ParametersHolder) -> OutboxViewModel{
    override fun invoke(scope: Scope, parameters: ParametersHolder): OutboxViewModel {
        // Index 0 of the parameters must hold the order id as a String.
        return OutboxViewModel(
            orderId = parameters.elementAt<String>(0, String::class),
            findOrderById = scope.get(),
            getCurrentUserProfile = scope.get(),
            getEventById = scope.get(),
            getOrderHistoryUpdateDate = scope.get(),
        )
    }
}
