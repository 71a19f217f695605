/*
 * Builds a WebPageViewModel for Koin from three positional String parameters supplied at injection
 * time.
 */
package com.belrelia.sdk.ui

import com.belrelia.sdk.ui.content.other.WebPageViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object WebPageViewModelFactory : (Scope, ParametersHolder) -> WebPageViewModel {
    override fun invoke(
        scope: Scope,
        parameters: ParametersHolder,
    ): WebPageViewModel {
        // Order matters: callers must pass title, label, then url, and a missing index or
        // non-String value makes the lookup fail rather than falling back to a default.
        val title = parameters.elementAt< String>(0, String::class)
        val label = parameters.elementAt< String>(1, String::class)
        val url = parameters.elementAt< String>(2, String::class)
        return WebPageViewModel(title, label, url)
    }
}
