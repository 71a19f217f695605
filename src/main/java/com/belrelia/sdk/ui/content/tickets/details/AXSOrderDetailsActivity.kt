/*
 * Hosts the order details navigation graph; getIntent puts only the order's uniqueOrderId into the
 * extras, in the bundle layout that OrderDetailsFragmentArgs.fromBundle reads.
 */
package com.belrelia.sdk.ui.content.tickets.details

import android.content.Context
import android.content.Intent
import com.belrelia.sdk.models.AXSOrder
import com.belrelia.sdk.ui.R
import com.belrelia.sdk.ui.integration.AXSIntegrationActivity

class AXSOrderDetailsActivity : AXSIntegrationActivity(R.navigation.axs_order_details) {
    companion object {
        fun getIntent(context: Context, order: AXSOrder): Intent =
            Intent(context, AXSOrderDetailsActivity::class.java)
                .putExtras(OrderDetailsFragmentArgs(order.uniqueOrderId).toBundle())
    }
}
