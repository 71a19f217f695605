/*
 * Typed contract for opening the listing-details activity and reading back a retracted flag, with
 * createIntent delegating to the activity's getIntent.
 */
package com.belrelia.sdk.ui.content.tickets.details.listed

import android.app.Activity
import android.content.Context
import android.content.Intent
import androidx.activity.result.contract.ActivityResultContract
import com.belrelia.sdk.models.AXSOrder

internal class AXSOpenListing :
    ActivityResultContract<AXSOpenListing.Params, Boolean>() {

    override fun createIntent(context: Context, input: Params): Intent =
        AXSListingDetailsActivity.getIntent(
            context = context,
            order = input.order,
            listingId = input.listingId
        )

    /**
     * A result other than RESULT_OK, or a missing intent, gives false, so cancelling the screen
     * counts as not retracted.
     */
    override fun parseResult(resultCode: Int, intent: Intent?): Boolean =
        intent?.let { if (resultCode == Activity.RESULT_OK) it else null }
            ?.getBooleanExtra(AXSListingDetailsActivity.KEY_RESULT_RETRACTED, false) ?: false

    data class Params(
        val order: AXSOrder,
        val listingId: String
    )
}
