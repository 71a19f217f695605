/*
 * Forwards a tap on a shared-order row to the model's sharedOrderClicked with that row's order.
 */
package com.belrelia.sdk.ui.template.tickets

import android.view.View

internal class SharedOrderClickListener(private val holder: AXSYourTicketsView.SharedOrderListHolder) : View.OnClickListener {
    override fun onClick(v: View?) {
        (holder.itemData as YourTicketsWidgetViewModel.AvailableOrderInfo?)?.let {
            holder.owner.model.sharedOrderClicked(it.order)
        }
    }
}
