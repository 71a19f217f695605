/*
 * Click handlers for the alerts of the ticket details view. The positive button hands the view's
 * model the step to account confirmation, and the other two buttons only close their dialog.
 */
package com.belrelia.sdk.ui.template.tickets.details

import android.content.DialogInterface

/** Temporary-account alert of the transfer button: confirming the account opens its screen. */
internal class TemporaryAccountPositiveClickListener(
    private val detailsView: AXSMobileIdTicketDetailsView
) : DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface, which: Int) {
        detailsView.model.navigateToAccountConfirmation()
    }
}

/**
 * This is an object because it holds no state, so one instance serves every alert.
 */
internal object TemporaryAccountNegativeClickListener : DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface, which: Int) = dialog.dismiss()
}

internal object TransferBlockedNeutralClickListener : DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface, which: Int) = dialog.dismiss()
}
