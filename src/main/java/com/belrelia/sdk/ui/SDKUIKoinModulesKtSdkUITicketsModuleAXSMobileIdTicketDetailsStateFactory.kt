/*
 * Builds a new, empty AXSMobileIdTicketDetailsState for Koin on every call, without reading the
 * scope or the call parameters.
 */
package com.belrelia.sdk.ui

import com.belrelia.sdk.ui.template.tickets.details.AXSMobileIdTicketDetailsState
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object AXSMobileIdTicketDetailsStateFactory: (Scope, ParametersHolder) -> AXSMobileIdTicketDetailsState {
    override fun invoke(scope: Scope, parameters: ParametersHolder): AXSMobileIdTicketDetailsState {
        return AXSMobileIdTicketDetailsState()
    }
}
