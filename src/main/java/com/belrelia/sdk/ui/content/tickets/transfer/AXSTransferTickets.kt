/*
 * Wraps the ticket transfer screen as an activity result contract: the order goes into the launch
 * intent, and a boolean comes back.
 */
package com.belrelia.sdk.ui.content.tickets.transfer

import android.app.Activity
import android.content.Context
import android.content.Intent

import androidx.activity.result.contract.ActivityResultContract

import com.belrelia.sdk.models.AXSOrder

/**
 * ActivityResult contract for transferring flash tickets.
 * If tickets was transferred returns true, false otherwise.
 */
public class AXSTransferTickets : ActivityResultContract<AXSOrder, Boolean>() {
    override fun createIntent(context: Context, order: AXSOrder): Intent =
        AXSTransferTicketsActivity.getIntent(context, order)

    /**
     * Gives true only when the result code is RESULT_OK, an intent is present and its transferred
     * extra is true; any other case gives false.
     */
    override fun parseResult(resultCode: Int, intent: Intent?): Boolean =
        intent?.takeIf { resultCode == Activity.RESULT_OK }?.getBooleanExtra(
            AXSTransferTicketsActivity.KEY_RESULT_TRANSFERRED,
            false
        ) ?: false
}
