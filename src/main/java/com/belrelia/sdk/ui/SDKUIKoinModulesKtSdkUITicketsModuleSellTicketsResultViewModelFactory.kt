/*
 * Builds a SellTicketsResultViewModel for Koin with no dependencies, ignoring both the scope and
 * the parameters.
 */
package com.belrelia.sdk.ui

import com.belrelia.sdk.ui.content.tickets.sell.SellTicketsResultViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object SellTicketsResultViewModelFactory: (Scope, ParametersHolder) -> SellTicketsResultViewModel {
    override fun invoke(scope: Scope, parameters: ParametersHolder): SellTicketsResultViewModel {
        return SellTicketsResultViewModel()
    }
}
