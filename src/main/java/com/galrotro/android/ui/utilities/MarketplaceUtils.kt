package com.galrotro.android.ui.utilities

import android.content.res.Resources
import com.galrotro.android.ui.R
import com.galrotro.api.model.sales.MarketplaceListing
import com.galrotro.api.model.sales.SalePayout

/**
 * The status word the order history shows for a listing or a sale's payout; a status this app
 * doesn't know shows as the server sent it.
 */
object MarketplaceUtils {
    @JvmStatic
    fun getDisplayStatus(resources: Resources, listing: MarketplaceListing): String = when (listing.status) {
        "active" -> resources.getString(R.string.sg_status_listed)
        "closed" -> resources.getString(R.string.sg_status_closed)
        "sold" -> resources.getString(R.string.sg_status_sold)
        else -> listing.status.orEmpty()
    }

    @JvmStatic
    fun getDisplayStatus(resources: Resources, payout: SalePayout?): String = when (payout?.status) {
        "paid" -> resources.getString(R.string.sg_status_paid)
        null, "pending" -> resources.getString(R.string.sg_status_payout_pending)
        else -> payout.status
    }
}
