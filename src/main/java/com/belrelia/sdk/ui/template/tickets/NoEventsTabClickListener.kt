/*
 * Tapping the no-events tab sends the SeeAllOffers in-app broadcast with the row's context.
 */
package com.belrelia.sdk.ui.template.tickets

import android.view.View
import com.belrelia.sdk.broadcast.InAppBroadcast

internal class NoEventsTabClickListener(private val holder: AXSYourTicketsView.NoEventsTabHolder) : View.OnClickListener {
    override fun onClick(v: View?) {
        InAppBroadcast.SeeAllOffers.send(holder.itemView.context)
    }
}
