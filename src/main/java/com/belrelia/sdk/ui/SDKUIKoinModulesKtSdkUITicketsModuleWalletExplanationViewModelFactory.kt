/*
 * Builds a WalletExplanationViewModel for Koin. It combines the caller's order id with
 * scope-resolved lookups for the order and for saving the upcoming ticket to a wallet.
 */
package com.belrelia.sdk.ui

import com.belrelia.sdk.ui.content.tickets.details.wallet.WalletExplanationViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object WalletExplanationViewModelFactory: (Scope, ParametersHolder) -> WalletExplanationViewModel {
    override fun invoke(scope: Scope, parameters: ParametersHolder): WalletExplanationViewModel {
        // Index 0 of the parameters must hold the order id as a String.
        return WalletExplanationViewModel(
            orderId = parameters.elementAt<String>(0, String::class),
            findOrderById = scope.get(),
            saveUpcomingTicketToWallet = scope.get(),
        )
    }
}
