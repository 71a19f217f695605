/*
 * When a ticket row is tapped, the details view reloads the seat barcode if the model says it
 * needs an update; otherwise the row shows it directly. Rows without item data do nothing.
 */
package com.belrelia.sdk.ui.template.tickets.details

import android.view.View

import io.embrace.android.embracesdk.ViewSwazzledHooks

internal class MobileIdTicketItemClickListener(
    private val holder: AXSMobileIdTicketDetailsView.MobileIdTicketViewHolder
) : View.OnClickListener {
    override fun onClick(v: View?) {
        ViewSwazzledHooks.OnClickListener._preOnClick(this, v)
        holder.itemData?.also {
            if (holder.detailsView.model.isSeatBarcodeNeedUpdate(it)) {
                holder.detailsView.updateSeatBarcode(it)
            } else {
                holder.displaySeatBarcode(it)
            }
        }
    }
}
