package com.belrelia.sdk.ui

import com.belrelia.sdk.ui.content.tickets.details.wallet.WalletExplanationViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * Koin factory for the wallet explanation view model. The caller must pass the order ID as
 * parameter 0.
 */
internal object WalletExplanationViewModelFactory: (Scope, ParametersHolder) -> WalletExplanationViewModel {
    override fun invoke(p1: Scope, p2: ParametersHolder): WalletExplanationViewModel {
        return WalletExplanationViewModel(
            orderId = p2.elementAt<String>(0, String::class),
            findOrderById = p1.get(),
            saveUpcomingTicketToWallet = p1.get(),
        )
    }
}
