/*
 * Koin factory that creates a new GetContiguousTickets on each invocation, reading nothing from
 * the scope or the passed parameters.
 */
package com.belrelia.sdk.core.modules

import com.belrelia.sdk.usecases.user.tickets.GetContiguousTickets
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object GetContiguousTicketsFactory : (Scope, ParametersHolder) -> GetContiguousTickets {
    override fun invoke(scope: Scope, parameters: ParametersHolder) = GetContiguousTickets()
}
