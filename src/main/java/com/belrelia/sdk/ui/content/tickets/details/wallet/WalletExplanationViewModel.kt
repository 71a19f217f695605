/*
 * Looks up one order when constructed, and on request asks the wallet use case for a pass,
 * publishing the returned URI through walletPassUri.
 */
package com.belrelia.sdk.ui.content.tickets.details.wallet

import com.belrelia.sdk.models.AXSOrder
import com.belrelia.sdk.ui.base.template.BaseViewModel
import com.belrelia.sdk.ui.base.utils.LoadableLiveData
import com.belrelia.sdk.usecases.user.tickets.FindOrderById
import com.belrelia.sdk.usecases.user.tickets.SaveUpcomingTicketToWallet

class WalletExplanationViewModel(
    orderId: String,
    findOrderById: FindOrderById,
    private val saveUpcomingTicketToWallet: SaveUpcomingTicketToWallet
) : BaseViewModel() {

    val walletPassUri = LoadableLiveData<String>(null)

    /**
     * Runs synchronously during construction; if the lookup result has null data, the !! throws
     * and the view model is never built.
     */
    val order: AXSOrder = findOrderById(FindOrderById.Request(orderId)).data!!.order

    fun saveToWallet() {
        walletPassUri.load(scope) {
            saveUpcomingTicketToWallet(SaveUpcomingTicketToWallet.Request()).data?.walletUri
        }
    }
}
