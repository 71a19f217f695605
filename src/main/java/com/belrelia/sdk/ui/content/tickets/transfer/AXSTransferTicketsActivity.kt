/*
 * Hosts the transfer navigation flow and reports its outcome to the caller. On creation it resets
 * the view model, then waits for the transferred value, puts it in a result intent with RESULT_OK
 * and finishes. So once a value arrives, the caller always gets RESULT_OK, even when that value is
 * false.
 */
package com.belrelia.sdk.ui.content.tickets.transfer

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle

import com.belrelia.sdk.models.AXSOrder
import com.belrelia.sdk.ui.R
import com.belrelia.sdk.ui.base.utils.observeLater
import com.belrelia.sdk.ui.content.tickets.details.transferred.preview.PreviewTransferResultViewModel
import com.belrelia.sdk.ui.integration.AXSIntegrationActivity

import org.koin.androidx.viewmodel.ext.android.viewModel

public class AXSTransferTicketsActivity : AXSIntegrationActivity(R.navigation.axs_order_transfer_flow) {
    private val model by viewModel<PreviewTransferResultViewModel>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Resets the view model's state before the observer is attached, so the observer starts
        // from a cleared value.
        model.clearState()
        observeLater(model.isTransferred, this) {
            val resultIntent = Intent().apply {
                putExtra(KEY_RESULT_TRANSFERRED, it)
            }
            setResult(Activity.RESULT_OK, resultIntent)
            finish()
        }
    }

    public companion object {
        const val KEY_RESULT_TRANSFERRED = "com.belrelia.sdk.tickets.transfer.transferred"
        /**
         * Only the order's unique id travels in the intent, packed by
         * TransferFlashTicketsFragmentArgs so the flow's fragment can read it back with
         * fromBundle.
         */
        fun getIntent(context: Context, order: AXSOrder): Intent =
            Intent(context, AXSTransferTicketsActivity::class.java).putExtras(
                TransferFlashTicketsFragmentArgs(order.uniqueOrderId).toBundle()
            )
    }
}
