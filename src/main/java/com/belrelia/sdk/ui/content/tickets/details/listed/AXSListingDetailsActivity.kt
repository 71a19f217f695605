/*
 * Hosts the review-listing navigation graph as a standalone activity and tells its caller whether
 * the listing was retracted. getIntent packs the order's unique id and the listing id into the
 * review fragment's arguments bundle, so the graph's screens can read them from the intent extras.
 * On creation the result view model is reset. A value delivered through observeLater is then
 * returned as a RESULT_OK extra, and the activity finishes.
 */
package com.belrelia.sdk.ui.content.tickets.details.listed

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import com.belrelia.sdk.models.AXSOrder
import com.belrelia.sdk.ui.R
import com.belrelia.sdk.ui.base.utils.observeLater
import com.belrelia.sdk.ui.content.tickets.details.listed.review.ReviewListingFragmentArgs
import com.belrelia.sdk.ui.content.tickets.details.listed.review.ReviewListingResultViewModel
import com.belrelia.sdk.ui.integration.AXSIntegrationActivity
import org.koin.androidx.viewmodel.ext.android.viewModel

internal class AXSListingDetailsActivity :
    AXSIntegrationActivity(R.navigation.axs_order_review_listing) {

    companion object {
        const val KEY_RESULT_RETRACTED = "com.belrelia.sdk.tickets.listing.retracted"

        fun getIntent(context: Context, order: AXSOrder, listingId: String) =
            Intent(context, AXSListingDetailsActivity::class.java)
                .putExtras(
                    ReviewListingFragmentArgs(
                        order.uniqueOrderId,
                        listingId
                    ).toBundle()
                )
    }

    private val model by viewModel<ReviewListingResultViewModel>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Runs before the observer is attached, so state left in the model from an earlier run is
        // cleared first.
        model.clearState()
        model.isRetracted.observeLater(this) { isRetracted ->
            val data: Intent = Intent().apply { putExtra(KEY_RESULT_RETRACTED, isRetracted) }
            setResult(Activity.RESULT_OK, data)
            finish()
        }
    }
}
