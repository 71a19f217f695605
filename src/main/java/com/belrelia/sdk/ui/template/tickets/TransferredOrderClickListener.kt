/*
 * Forwards a tap on a transferred-order row to the model with the order, its pending flag, its
 * transferred tickets and forwardedTo.
 */
package com.belrelia.sdk.ui.template.tickets

import android.view.View

internal class TransferredOrderClickListener(private val holder: AXSYourTicketsView.TransferredOrderListHolder) : View.OnClickListener {
    override fun onClick(v: View?) {
        (holder.itemData as YourTicketsWidgetViewModel.TransferredOrderInfo?)?.let {
            holder.owner.model.transferredOrderClicked(it.order, it.pending, it.transferredTickets, it.forwardedTo)
        }
    }
}
