/*
 * Activity result contract that launches the donations screen for an order and yields the charity
 * donated to, or null.
 */
package com.belrelia.sdk.ui.content.tickets.details.donations

import android.app.Activity
import android.content.Context
import android.content.Intent
import androidx.activity.result.contract.ActivityResultContract
import com.belrelia.sdk.models.AXSCharity
import com.belrelia.sdk.models.AXSOrder

class AXSDonateOrder : ActivityResultContract<AXSOrder, AXSCharity?>() {

    override fun createIntent(context: Context, order: AXSOrder): Intent =
            AXSDonationsActivity.getIntent(context, order)

    /**
     * Null unless the result is RESULT_OK and the intent holds an AXSCharity under KEY_CHARITY.
     */
    override fun parseResult(resultCode: Int, intent: Intent?): AXSCharity? =
            (intent.takeIf { resultCode == Activity.RESULT_OK }?.getSerializableExtra(AXSDonationsActivity.KEY_CHARITY) as? AXSCharity)
}
