/*
 * Shows a bottom sheet holding one line of 20sp text, the success message in the plural form for
 * the listed quantity. newInstance only calls the constructor.
 */
package com.galrotro.android.dayofevent.ticketsale

import android.content.Context
import android.widget.LinearLayout
import android.widget.TextView
import com.google.android.material.bottomsheet.BottomSheetDialog

/**
 * Tells the user that their tickets are listed for sale.
 */
class TicketSaleNFLSuccessBottomSheetDialog(context: Context, quantity: Int) : BottomSheetDialog(context) {

    init {
        setContentView(
            LinearLayout(context).apply {
                orientation = LinearLayout.VERTICAL
                addView(TextView(context).apply {
                    // quantity both picks the plural entry and fills its format, so 1 and 3 can
                    // read from different entries.
                    text = context.resources.getQuantityString(R.plurals.sg_ticket_sale_success, quantity, quantity)
                    textSize = 20f
                })
            }
        )
    }

    companion object {
        fun newInstance(context: Context, quantity: Int) = TicketSaleNFLSuccessBottomSheetDialog(context, quantity)
    }
}
