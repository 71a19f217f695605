/*
 * Resolves an AnalyticsProvider from Koin each time it is invoked, so it can serve wherever a
 * no-argument factory of the provider is expected.
 */
package com.belrelia.sdk.ui.template.tickets

import com.belrelia.sdk.analytics.AnalyticsProvider
import org.koin.core.annotation.KoinInternalApi
import org.koin.core.component.KoinComponent
import org.koin.core.component.KoinScopeComponent
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier

@OptIn(KoinInternalApi::class)
class AnalyticsProviderLookup(
    private val component: KoinComponent,
    private val qualifier: Qualifier?,
    private val parameters: (() -> ParametersHolder)?
) : Function0<AnalyticsProvider> {
    override fun invoke(): AnalyticsProvider {
        // A scope component resolves from its own scope; any other component falls back to the
        // Koin root scope.
        val scope = if (component is KoinScopeComponent) component.scope else component.getKoin().scopeRegistry.rootScope
        return scope.get<AnalyticsProvider>(AnalyticsProvider::class, qualifier, parameters)
    }
}
