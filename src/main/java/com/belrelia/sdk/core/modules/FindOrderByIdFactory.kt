/*
 * Builds the FindOrderById use case for Koin, taking its cached order history from the resolving
 * scope and ignoring the parameters.
 */
package com.belrelia.sdk.core.modules

import com.belrelia.sdk.usecases.user.tickets.FindOrderById
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object FindOrderByIdFactory : (Scope, ParametersHolder) -> FindOrderById {
    override fun invoke(scope: Scope, parameters: ParametersHolder) = FindOrderById(
        getCachedOrderHistory = scope.get(),
    )
}
