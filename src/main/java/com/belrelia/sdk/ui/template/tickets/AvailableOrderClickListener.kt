/*
 * Forwards a tap on an available-order row to the owner's model with that row's order.
 */
package com.belrelia.sdk.ui.template.tickets

import android.view.View

internal class AvailableOrderClickListener(private val holder: AXSYourTicketsView.AvailableOrderListHolder) : View.OnClickListener {
    override fun onClick(v: View?) {
        (holder.itemData as YourTicketsWidgetViewModel.AvailableOrderInfo?)?.order?.let {
            holder.owner.model.availableOrderClicked(it)
        }
    }
}
