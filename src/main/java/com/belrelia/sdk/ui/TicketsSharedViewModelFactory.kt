/*
 * Builds a fresh TicketsSharedViewModel for Koin on each call, ignoring both the scope and any
 * passed parameters since the constructor takes no arguments.
 */
package com.belrelia.sdk.ui

import com.belrelia.sdk.ui.content.tickets.TicketsSharedViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object TicketsSharedViewModelFactory : (Scope, ParametersHolder) -> TicketsSharedViewModel {
    override fun invoke(
        scope: Scope,
        parameters: ParametersHolder,
    ): TicketsSharedViewModel= TicketsSharedViewModel()
}
