package com.galrotro.android.dayofevent.ui

import com.galrotro.api.model.sales.PayoutMethod

/**
 * A destination that [DayOfEventNavigator.navigate] routes to.
 */
sealed class DayOfEventScreen {

    /**
     * The payout method picked for a listing goes back to the sale screen.
     */
    data class ListingPayoutReturn(val payoutMethod: PayoutMethod) : DayOfEventScreen()

    /**
     * The payout method picker closes without a pick.
     */
    object ListingPayoutClose : DayOfEventScreen()
}
