/*
 * Resolves a Form1099Helper from Koin only when invoked, so a caller can keep this getter and
 * delay the lookup until the helper is needed.
 */
package com.belrelia.sdk.ui.template.tickets.details

import com.belrelia.sdk.ui.data.Form1099Helper

import org.koin.core.annotation.KoinInternalApi
import org.koin.core.component.KoinComponent
import org.koin.core.component.KoinScopeComponent
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier

@OptIn(KoinInternalApi::class)
internal class Form1099HelperInject(
    private val component: KoinComponent,
    private val qualifier: Qualifier? = null,
    private val parameters: (() -> ParametersHolder)? = null
) : () -> Form1099Helper {
    /**
     * A component with its own scope resolves from that scope; otherwise the root scope is used,
     * and the optional qualifier and parameters are passed on.
     */
    override fun invoke(): Form1099Helper =
        (if (component is KoinScopeComponent) component.scope else component.getKoin().scopeRegistry.rootScope)
            .get(qualifier, parameters)
}
