/*
 * Declares what the tickets feed screen calls on its presenter: a reload, navigation clicks, and
 * the answers to an incoming transfer.
 */
package com.galrotro.android.dayofevent.mytickets.mvp

import com.galrotro.android.dayofevent.mytickets.api.model.MyTicketsBuzzfeedContentEventTicketsPointer
import com.galrotro.android.dayofevent.mytickets.api.model.MyTicketsBuzzfeedContentTransferIncoming
import com.galrotro.android.dayofevent.mytickets.api.model.MyTicketsCard
import com.galrotro.android.mvp.presenter.Presenter

interface MyTicketsPresenter : Presenter<MyTicketsView> {
    /**
     * In the implementation this does nothing while no user is signed in.
     */
    fun reload()
    fun onSignInClicked()
    fun onAddTicketsClicked()
    fun onTransactionsClicked()
    fun onEventClicked(pointer: MyTicketsBuzzfeedContentEventTicketsPointer)
    fun onCardClicked(card: MyTicketsCard)
    fun onTransferAccepted(transfer: MyTicketsBuzzfeedContentTransferIncoming)
    fun onTransferDeclined(transfer: MyTicketsBuzzfeedContentTransferIncoming)
}
