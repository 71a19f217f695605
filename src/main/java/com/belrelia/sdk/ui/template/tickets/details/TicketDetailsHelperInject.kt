/*
 * Resolves a TicketDetailsHelper from Koin only when invoked, so a caller can keep this getter and
 * delay the lookup until the helper is first needed.
 */
package com.belrelia.sdk.ui.template.tickets.details

import com.belrelia.sdk.ui.content.tickets.details.base.helpers.TicketDetailsHelper

import org.koin.core.annotation.KoinInternalApi
import org.koin.core.component.KoinComponent
import org.koin.core.component.KoinScopeComponent
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier

@OptIn(KoinInternalApi::class)
internal class TicketDetailsHelperInject(
    private val component: KoinComponent,
    private val qualifier: Qualifier? = null,
    private val parameters: (() -> ParametersHolder)? = null
) : () -> TicketDetailsHelper {
    /**
     * A component with its own Koin scope resolves from that scope; any other uses the root scope.
     * The optional qualifier and parameters are passed through unchanged.
     */
    override fun invoke(): TicketDetailsHelper =
        (if (component is KoinScopeComponent) component.scope else component.getKoin().scopeRegistry.rootScope)
            .get(qualifier, parameters)
}
