/*
 * When the seat locator on a ticket row is tapped, the details view's seat locator helper shares
 * that row's seat. It passes the captured context and order, and uses the view's root as the
 * anchor.
 */
package com.belrelia.sdk.ui.template.tickets.details

import android.content.Context
import android.view.View

import com.belrelia.sdk.models.AXSOrder

import io.embrace.android.embracesdk.ViewSwazzledHooks

internal class MobileIdTicketSeatLocatorClickListener(
    private val holder: AXSMobileIdTicketDetailsView.MobileIdTicketViewHolder,
    private val context: Context,
    private val order: AXSOrder
) : View.OnClickListener {
    override fun onClick(v: View?) {
        ViewSwazzledHooks.OnClickListener._preOnClick(this, v)
        // A row with no item data ignores the tap.
        holder.itemData?.also {
            holder.detailsView.seatLocatorHelper.shareSeatLocator(
                context,
                holder.detailsView.binding.root,
                order,
                it
            )
        }
    }

}
