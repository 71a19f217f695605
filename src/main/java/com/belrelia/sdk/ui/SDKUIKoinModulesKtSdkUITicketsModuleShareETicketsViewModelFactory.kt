/*
 * Builds a ShareETicketsViewModel for Koin from the caller's order id, a scope-resolved order
 * lookup and a fixed email-pattern provider.
 */
package com.belrelia.sdk.ui

import com.belrelia.sdk.ui.content.tickets.share.ShareETicketsViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object ShareETicketsViewModelFactory: (Scope, ParametersHolder) -> ShareETicketsViewModel {
    override fun invoke(scope: Scope, parameters: ParametersHolder): ShareETicketsViewModel {
        // The email validator is the ShareETicketsEmailRegexp object itself, not a scope lookup,
        // so rebinding it in Koin has no effect here.
        return ShareETicketsViewModel(
            orderId = parameters.elementAt<String>(0, String::class),
            findOrderById = scope.get(),
            emailValidationProvider = ShareETicketsEmailRegexp,
        )
    }
}
