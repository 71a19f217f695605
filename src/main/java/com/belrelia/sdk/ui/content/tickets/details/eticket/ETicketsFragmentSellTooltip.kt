package com.belrelia.sdk.ui.content.tickets.details.eticket

import android.view.Gravity
import android.view.View

import com.belrelia.sdk.core.utils.so
import com.belrelia.sdk.ui.R
import com.belrelia.sdk.ui.template.AXSTipsPopup

import kotlinx.coroutines.delay

/**
 * Waits one second, then observes the model's 1099 tooltip flag: true shows the tip above the sell
 * button, and false closes any open tip.
 */
internal suspend fun ETicketsFragment.initSellTooltipAfterDelay(sellButton: View) {
  delay(1000)
  model.form1099TooltipVisible.observe(viewLifecycleOwner, {
    // The null check on tooltip stops repeated true values from opening a second popup over the
    // first.
    if (it && tooltip == null) {
      tooltip = AXSTipsPopup.show(this, R.layout.axs_ticket_form1099_tip, sellButton, Gravity.TOP or Gravity.CENTER_HORIZONTAL)
      // The model is told about the display once for each popup this block creates.
      model.mark1099TooltipAsShown()

      // Any touch on the content closes the tooltip without consuming the event
      binding.axsETicketContentContainer.setOnTouchListener { _, _ ->
        (tooltip?.close()).so(false)
      }

      // The same close-on-touch listener goes on the root view, which is skipped when the view is
      // already gone.
      view?.setOnTouchListener { _, _ ->
        (tooltip?.close()).so(false)
      }
    } else if (!it) {
      tooltip?.close()
    }
  })
}
