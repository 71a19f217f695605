/*
 * Injects the two history view holders. ViewHolderTicketGroup looks this interface up from its
 * view's context and calls it in its constructor.
 */
package com.galrotro.android.dayofevent.history.dagger

import com.galrotro.android.dayofevent.history.viewholder.ViewHolderTicketGroup
import com.galrotro.android.dayofevent.history.viewholder.history.ViewHolderHistory

/**
 * Injects the transaction history's view holders.
 */
interface TransactionsInjector {
    fun inject(viewHolderHistory: ViewHolderHistory)
    fun inject(viewHolderTicketGroup: ViewHolderTicketGroup)
}
