/*
 * Reads the details view's model to decide what a transfer tap does. Accounts not allowed ticket
 * operations get a temporary-account alert, a Blocked transfer state gets an alert with only an OK
 * button, and only in the remaining case does the model start the transfer.
 */
package com.belrelia.sdk.ui.template.tickets.details

import android.app.AlertDialog
import android.view.View

import com.belrelia.sdk.ui.R

/** Handles the transfer click: shows a blocking dialog or starts the transfer, then tracks the event. */
internal class TransferClickHandler(private val detailsView: AXSMobileIdTicketDetailsView) : (View) -> Unit {
    override fun invoke(view: View) {
        // The account check runs first, so a temporary account sees this alert even when the
        // transfer state is also Blocked.
        if (!detailsView.model.isTicketOperationsAllowedForAccount) {
            AlertDialog.Builder(detailsView.context, R.style.Axs_Theme_Light_AlertDialog)
                .setTitle(R.string.axs_ticket_detail_temp_account_alert_transfer_header)
                .setMessage(R.string.axs_ticket_detail_temp_account_alert_body)
                .setPositiveButton(
                    R.string.axs_ticket_detail_temp_account_alert_btn_positive,
                    TemporaryAccountPositiveClickListener(detailsView)
                )
                .setNegativeButton(
                    R.string.axs_ticket_detail_temp_account_alert_btn_negative,
                    TemporaryAccountNegativeClickListener
                )
                .show()
        } else if (detailsView.model.state.value?.transferState ==
            MobileIdTicketDetailsWidgetViewModel.State.TransferState.Blocked
        ) {
            // Reached only for an allowed account whose current state is Blocked. A null state
            // value does not match, so it goes to the transfer instead.
            AlertDialog.Builder(detailsView.context, R.style.Axs_Theme_Light_AlertDialog)
                .setMessage(R.string.axs_mobile_id_transfer_blocked_message)
                .setNeutralButton(R.string.axs_app_ok, TransferBlockedNeutralClickListener)
                .show()
        } else {
            detailsView.model.transferClick()
        }
        // The event is tracked on every tap, including taps that only showed an alert, with the
        // order's ticket count as its parameter.
        detailsView.trackEvent("ticketBarcodeTransfer", NumberOfTicketsParams)
    }
}
