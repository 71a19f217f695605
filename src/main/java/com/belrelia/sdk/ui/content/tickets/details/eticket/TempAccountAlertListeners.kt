/*
 * Click handlers for the temporary-account alert. The positive handler navigates to test-account
 * confirmation through the fragment of the sell listener it holds. The negative handler is one
 * shared object with no state and only dismisses the dialog.
 */
package com.belrelia.sdk.ui.content.tickets.details.eticket

import android.content.DialogInterface
import com.belrelia.sdk.ui.base.utils.navController

/** Temporary-account alert of the sell button: confirming the account opens its screen. */
internal class TempAccountAlertPositiveListener(
    private val listener: ETicketsSellClickListener
) : DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface, which: Int) {
        listener.fragment.navController.navigate(ETicketsFragmentDirections.actionAxsETicketsToConfirmTestAccount())
    }
}

internal object TempAccountAlertNegativeListener : DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface, which: Int) = dialog.dismiss()
}
