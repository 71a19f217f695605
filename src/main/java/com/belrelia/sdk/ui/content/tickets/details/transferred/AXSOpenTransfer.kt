/*
 * Launches the transfer details activity for an order and recipient email, and turns its result
 * into whether the transfer was recalled.
 */
package com.belrelia.sdk.ui.content.tickets.details.transferred

import android.app.Activity
import android.content.Context
import android.content.Intent

import androidx.activity.result.contract.ActivityResultContract

import com.belrelia.sdk.models.AXSOrder

class AXSOpenTransfer : ActivityResultContract<AXSOpenTransfer.Params, Boolean>() {
    data class Params(
        val order: AXSOrder,
        val recipientEmail: String,
    )

    override fun createIntent(context: Context, input: Params) =
        AXSTransferDetailsActivity.getIntent(context, input.order, input.recipientEmail)

    /**
     * Any result code other than RESULT_OK, or a missing intent, gives false. Otherwise the
     * recalled extra is read, defaulting to false when absent.
     */
    override fun parseResult(resultCode: Int, intent: Intent?): Boolean = (intent?.takeIf { resultCode == Activity.RESULT_OK })
        ?.getBooleanExtra(AXSTransferDetailsActivity.KEY_RESULT_RECALLED, false)
        ?: false
}
