/*
 * Reacts to changes in the details view's tooltip-visibility flag by opening the form 1099 tip
 * above the sell button or closing it. The popup is hosted by the view's fragment if there is one,
 * otherwise by its activity. The view's shared tooltip field holds the open popup and is checked
 * before another one opens.
 */
package com.belrelia.sdk.ui.template.tickets.details

import android.view.Gravity

import androidx.lifecycle.Observer

import com.belrelia.sdk.core.utils.so
import com.belrelia.sdk.ui.R
import com.belrelia.sdk.ui.template.AXSTipsPopup

internal class Form1099TooltipObserver(private val detailsView: AXSMobileIdTicketDetailsView) : Observer<Boolean> {

    override fun onChanged(t: Boolean) {
        // False closes any open tooltip. A repeated true while a tooltip exists is ignored.
        if (t == true && detailsView.tooltip == null) {
            // The tooltip is marked as shown before any popup is built, even when the view has
            // neither a fragment nor an activity to host it.
            detailsView.model.mark1099TooltipAsShown()
            if (detailsView.fragment != null) {
                val fragment = detailsView.fragment
                detailsView.tooltip =
                    AXSTipsPopup.show(
                        fragment!!,
                        R.layout.axs_ticket_form1099_tip,
                        detailsView.binding.axsUserMobileIdSell,
                        Gravity.TOP or Gravity.CENTER_HORIZONTAL
                    )
            } else if (detailsView.activity != null) {
                val activity = detailsView.activity
                detailsView.tooltip =
                    AXSTipsPopup.show(
                        activity!!,
                        R.layout.axs_ticket_form1099_tip,
                        detailsView.binding.axsUserMobileIdSell,
                        Gravity.TOP or Gravity.CENTER_HORIZONTAL
                    )
            }
            // Once the tooltip has been requested, a touch on the content area or on the view
            // itself closes any open tooltip.
            detailsView.binding.axsUserMobileIdContent.setOnTouchListener { _, _ ->
                detailsView.tooltip?.close().so(false)
            }
            detailsView.setOnTouchListener { _, _ ->
                detailsView.tooltip?.close().so(false)
            }
        } else if (!t) {
            detailsView.tooltip?.close()
        }
    }

}
