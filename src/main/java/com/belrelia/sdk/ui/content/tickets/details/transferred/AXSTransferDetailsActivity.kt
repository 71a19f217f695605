/*
 * Hosts the review-transfer navigation graph and hands its outcome back to the launcher. getIntent
 * stores the order id and recipient email as the start fragment's arguments. A value from the
 * result model's isRevoked is returned as the recalled extra before the activity finishes.
 */
package com.belrelia.sdk.ui.content.tickets.details.transferred

import android.content.Context
import android.content.Intent
import android.os.Bundle

import com.belrelia.sdk.models.AXSOrder
import com.belrelia.sdk.ui.R
import com.belrelia.sdk.ui.base.utils.observeLater
import com.belrelia.sdk.ui.content.tickets.details.transferred.review.ReviewTransferFragmentArgs
import com.belrelia.sdk.ui.content.tickets.details.transferred.review.ReviewTransferResultViewModel
import com.belrelia.sdk.ui.integration.AXSIntegrationActivity

import org.koin.androidx.viewmodel.ext.android.viewModel

class AXSTransferDetailsActivity :
    AXSIntegrationActivity(R.navigation.axs_order_detail_review_transfer) {

    companion object {
        /**
         * Must match the key AXSOpenTransfer.parseResult reads.
         */
        const val KEY_RESULT_RECALLED = "com.belrelia.sdk.tickets.transfer.recalled"

        /**
         * The extras are built with ReviewTransferFragmentArgs, so the fragment can read them back
         * through the same generated args class.
         */
        fun getIntent(context: Context, order: AXSOrder, recipientEmail: String): Intent {
            return Intent(context, AXSTransferDetailsActivity::class.java)
                .putExtras(ReviewTransferFragmentArgs(order.uniqueOrderId, recipientEmail).toBundle())
        }
    }

    private val model: ReviewTransferResultViewModel by viewModel()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The model's state is cleared before the observer is registered, and that observer
        // finishes the activity on any value it receives.
        model.clearState()
        model.isRevoked.observeLater(this) { result ->
            val data = Intent()
                .putExtra(KEY_RESULT_RECALLED, result)
            // RESULT_OK is required, because the contract reports false for any other code.
            setResult(RESULT_OK, data)
            finish()
        }
    }
}
