package com.belrelia.sdk.ui

import com.belrelia.sdk.ui.content.tickets.sell.SellTicketsViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * Koin factory for the sell view model. Parameter 0 is the order ID, and the other five
 * dependencies come from the scope.
 */
internal object SellTicketsViewModelFactory: (Scope, ParametersHolder) -> SellTicketsViewModel {
    override fun invoke(p1: Scope, p2: ParametersHolder): SellTicketsViewModel {
        return SellTicketsViewModel(
            orderId = p2.elementAt<String>(0, String::class),
            findOrderById = p1.get(),
            getContiguousTickets = p1.get(),
            convertToDigital = p1.get(),
            checkConversionStatus = p1.get(),
            getCurrentRegionUseCase = p1.get(),
        )
    }
}
