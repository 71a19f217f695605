/*
 * Resolves an AnalyticsProvider from Koin only when invoked, so a caller can keep this getter and
 * delay the lookup until the instance is first needed.
 */
package com.belrelia.sdk.ui.template.tickets.details

import com.belrelia.sdk.analytics.AnalyticsProvider

import org.koin.core.annotation.KoinInternalApi
import org.koin.core.component.KoinComponent
import org.koin.core.component.KoinScopeComponent
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier

@OptIn(KoinInternalApi::class)
internal class AnalyticsProviderInject(
    private val component: KoinComponent,
    private val qualifier: Qualifier? = null,
    private val parameters: (() -> ParametersHolder)? = null
) : () -> AnalyticsProvider {
    /**
     * A component that has its own Koin scope resolves from that scope; any other component uses
     * the root scope. Both pass the optional qualifier and parameters through.
     */
    override fun invoke(): AnalyticsProvider =
        (if (component is KoinScopeComponent) component.scope else component.getKoin().scopeRegistry.rootScope)
            .get(qualifier, parameters)
}
