package com.belrelia.sdk.ui

import com.belrelia.sdk.ui.content.tickets.details.outbox.OutboxViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * Koin factory for the outbox view model. Parameter 0 is the order ID, and the rest comes from the
 * scope.
 */
internal object OutboxViewModelFactory: (Scope, ParametersHolder) -> OutboxViewModel{
    override fun invoke(p1: Scope, p2: ParametersHolder): OutboxViewModel {
        return OutboxViewModel(
            orderId = p2.elementAt<String>(0, String::class),
            findOrderById = p1.get(),
            getCurrentUserProfile = p1.get(),
            getEventById = p1.get(),
            getOrderHistoryUpdateDate = p1.get(),
        )
    }
}
