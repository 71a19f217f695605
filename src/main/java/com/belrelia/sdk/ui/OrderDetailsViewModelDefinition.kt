/*
 * Builds an OrderDetailsViewModel for Koin from the order id passed as the first parameter and a
 * FindOrderById resolved from the scope; visible only inside this module.
 */
package com.belrelia.sdk.ui

import com.belrelia.sdk.ui.content.tickets.details.OrderDetailsViewModel
import com.belrelia.sdk.usecases.user.tickets.FindOrderById

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object OrderDetailsViewModelDefinition : Function2<Scope, ParametersHolder, OrderDetailsViewModel> {
    override fun invoke(scope: Scope, holder: ParametersHolder) = OrderDetailsViewModel(
        orderId = holder.component1(),
        scope.get<FindOrderById>()
    )
}
