/*
 * Builds a TransferFlashTicketsViewModel for Koin. It pairs the caller's order id with
 * scope-resolved order, recent-contact and contiguous-ticket lookups.
 */
package com.belrelia.sdk.ui

import com.belrelia.sdk.ui.content.tickets.transfer.TransferFlashTicketsViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object TransferFlashTicketsViewModelFactory: (Scope, ParametersHolder) -> TransferFlashTicketsViewModel{
    override fun invoke(scope: Scope, parameters: ParametersHolder): TransferFlashTicketsViewModel {
        // The order id must be the first String parameter. The email validator is the
        // TransferFlashTicketsEmailRegexp object, passed directly.
        return TransferFlashTicketsViewModel(
            orderId = parameters.elementAt<String>(0, String::class),
            findOrderById = scope.get(),
            getRecentTransferredContactList = scope.get(),
            getContiguousTickets = scope.get(),
            emailValidationProvider = TransferFlashTicketsEmailRegexp,
        )
    }
}
