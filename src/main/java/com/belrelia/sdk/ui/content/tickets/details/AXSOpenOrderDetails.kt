/*
 * Activity result contract that launches the order details activity for an order and reports
 * nothing back, since parseResult ignores the result code and intent.
 */
package com.belrelia.sdk.ui.content.tickets.details

import android.content.Context
import android.content.Intent
import androidx.activity.result.contract.ActivityResultContract
import com.belrelia.sdk.models.AXSOrder

class AXSOpenOrderDetails : ActivityResultContract<AXSOrder, Unit>() {
    override fun createIntent(context: Context, order: AXSOrder): Intent =
        AXSOrderDetailsActivity.getIntent(context, order)

    override fun parseResult(resultCode: Int, intent: Intent?) {}
}
