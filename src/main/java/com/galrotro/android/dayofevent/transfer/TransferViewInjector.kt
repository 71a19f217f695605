/*
 * Injection entry points for the transfer suggestion holder and ticket view.
 */
package com.galrotro.android.dayofevent.transfer

interface TransferViewInjector {
    fun inject(transferSuggestionViewHolder: TransferSuggestionViewHolder)

    fun inject(transferTicketView: TransferTicketView)
}
