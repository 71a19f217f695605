package com.belrelia.sdk.ui.content.tickets.sell

import android.app.Activity
import android.content.Context
import android.content.Intent

import androidx.activity.result.contract.ActivityResultContract

import com.belrelia.sdk.models.AXSOrder

/**
 * Contract for the [AXSSellTicketsActivity] that user can call to sell tickets for the event in order.
 * E.g. `registerForActivityResult(AXSSellTickets(), callback)` to retrieve the result after the started activity issues [AXSSellTicketsActivity.getIntent]
 */
class AXSSellTickets : ActivityResultContract<AXSOrder, AXSSellTickets.Data>() {
    data class Data(val isSold: Boolean, val isConversionInProgress: Boolean)
    
    override fun createIntent(context: Context, order: AXSOrder): Intent {
        return AXSSellTicketsActivity.getIntent(context, order)
    }
    
    /**
     * Any result code other than RESULT_OK, such as a cancel, gives both flags false. A missing
     * intent or extra also reads as false.
     */
    override fun parseResult(resultCode: Int, intent: Intent?): Data {
        return when (resultCode) {
            Activity.RESULT_OK -> {
                val isSold = intent?.getBooleanExtra(AXSSellTicketsActivity.KEY_RESULT_SOLD, false) ?: false
                val converted = intent?.getBooleanExtra(AXSSellTicketsActivity.KEY_RESULT_CONVERTED, false)
                    ?: false
                // The activity puts only one key per result intent, so the other flag here is
                // always false.
                Data(isSold, converted)
            }
            else -> {
                Data(
                    isSold = false,
                    isConversionInProgress = false
                )
            }
        }
    }
}
