package com.belrelia.sdk.ui

import com.belrelia.sdk.ui.content.tickets.transfer.TransferFlashTicketsViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * Parameter 0 is the order ID. The email pattern is wired directly rather than resolved from the
 * scope.
 */
internal object TransferFlashTicketsViewModelFactory: (Scope, ParametersHolder) -> TransferFlashTicketsViewModel{
    override fun invoke(p1: Scope, p2: ParametersHolder): TransferFlashTicketsViewModel {
        return TransferFlashTicketsViewModel(
            orderId = p2.elementAt<String>(0, String::class),
            findOrderById = p1.get(),
            getRecentTransferredContactList = p1.get(),
            getContiguousTickets = p1.get(),
            emailValidationProvider = TransferFlashTicketsEmailRegexp,
        )
    }
}
