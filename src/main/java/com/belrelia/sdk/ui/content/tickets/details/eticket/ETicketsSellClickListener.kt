package com.belrelia.sdk.ui.content.tickets.details.eticket

import android.app.AlertDialog
import android.view.View

import com.belrelia.sdk.ui.R

/**
 * Handles taps on the sell button. Accounts that may not perform ticket operations get a themed
 * alert with positive and negative actions. Otherwise selling starts at once, unless the model
 * says Form 1099 is initially required; in that case the 1099 status is reloaded first.
 */
internal class ETicketsSellClickListener(
  internal val fragment: ETicketsFragment
) : View.OnClickListener {
  override fun onClick(v: View) {
    if (!fragment.model.isTicketOperationsAllowedForAccount) {
      AlertDialog.Builder(fragment.context, R.style.Axs_Theme_Light_AlertDialog)
        .setTitle(R.string.axs_ticket_detail_temp_account_alert_sell_header)
        .setMessage(R.string.axs_ticket_detail_temp_account_alert_body)
        .setPositiveButton(R.string.axs_ticket_detail_temp_account_alert_btn_positive,
          TempAccountAlertPositiveListener(this)
        )
        .setNegativeButton(R.string.axs_ticket_detail_temp_account_alert_btn_negative,
          TempAccountAlertNegativeListener)
        .show()
    } else {
      if (fragment.model.initialForm1099Required) {
        // In this branch goToSell is not called from here; only the status reload is triggered.
        fragment.model.reload1099Status()
      } else fragment.goToSell()
    }
  }
}
