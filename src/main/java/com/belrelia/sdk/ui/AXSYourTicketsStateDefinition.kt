/*
 * Supplies a Koin definition that always builds a fresh AXSYourTicketsState, ignoring both the
 * scope and any passed parameters.
 */
package com.belrelia.sdk.ui

import com.belrelia.sdk.ui.template.tickets.AXSYourTicketsState

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

object AXSYourTicketsStateDefinition : Function2<Scope, ParametersHolder, AXSYourTicketsState> {
    override fun invoke(scope: Scope, parameters: ParametersHolder) = AXSYourTicketsState()

}
