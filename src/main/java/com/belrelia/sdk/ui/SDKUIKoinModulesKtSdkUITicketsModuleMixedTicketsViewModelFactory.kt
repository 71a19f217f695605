/*
 * Builds a MixedTicketsViewModel for Koin from an order id passed in by the caller and an order
 * lookup taken from the scope.
 */
package com.belrelia.sdk.ui

import com.belrelia.sdk.ui.content.tickets.details.mixed.MixedTicketsViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object MixedTicketsViewModelFactory: (Scope, ParametersHolder) -> MixedTicketsViewModel{
    override fun invoke(scope: Scope, parameters: ParametersHolder): MixedTicketsViewModel {
        // The caller must pass the order id as the first parameter, as a String; Koin's elementAt
        // fails if that index is absent.
        return MixedTicketsViewModel(
            orderId = parameters.elementAt<String>(0, String::class),
            findOrderById = scope.get(),
        )
    }
}
