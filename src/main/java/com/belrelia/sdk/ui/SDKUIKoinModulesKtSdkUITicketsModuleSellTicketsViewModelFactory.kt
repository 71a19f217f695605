/*
 * Builds a SellTicketsViewModel for Koin. It combines the caller's order id with scope-resolved
 * helpers for contiguous tickets, digital conversion, conversion status and current region.
 */
package com.belrelia.sdk.ui

import com.belrelia.sdk.ui.content.tickets.sell.SellTicketsViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object SellTicketsViewModelFactory: (Scope, ParametersHolder) -> SellTicketsViewModel {
    override fun invoke(scope: Scope, parameters: ParametersHolder): SellTicketsViewModel {
        // The order id is read from parameter index 0. Every other argument is resolved from the
        // scope by its declared type.
        return SellTicketsViewModel(
            orderId = parameters.elementAt<String>(0, String::class),
            findOrderById = scope.get(),
            getContiguousTickets = scope.get(),
            convertToDigital = scope.get(),
            checkConversionStatus = scope.get(),
            getCurrentRegionUseCase = scope.get(),
        )
    }
}
