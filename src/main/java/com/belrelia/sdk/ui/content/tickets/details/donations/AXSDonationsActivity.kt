/*
 * Hosts the donations navigation graph and turns the shared donation outcome into the activity's
 * result. getIntent passes the order's unique id as the fragment's orderId argument. When the
 * fragment publishes a donated charity to the shared model, this activity returns it and closes.
 */
package com.belrelia.sdk.ui.content.tickets.details.donations

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import com.belrelia.sdk.models.AXSOrder
import com.belrelia.sdk.ui.R
import com.belrelia.sdk.ui.base.utils.observeLater
import com.belrelia.sdk.ui.integration.AXSIntegrationActivity
import org.koin.androidx.viewmodel.ext.android.viewModel

class AXSDonationsActivity : AXSIntegrationActivity(R.navigation.axs_donations) {

    private val model: DonationsSharedViewModel by viewModel()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        model.donatedCharity.observeLater(this) { charity ->
            val intent = Intent().apply {
                // A null charity still finishes with RESULT_OK, but without the extra, so
                // AXSDonateOrder reads null.
                charity?.let { putExtra(KEY_CHARITY, it) }
            }
            setResult(Activity.RESULT_OK, intent)
            finish()
        }
    }

    companion object {

        const val KEY_CHARITY = "charity"

        fun getIntent(context: Context, order: AXSOrder) = Intent(context, AXSDonationsActivity::class.java)
                .putExtras(DonationsFragmentArgs(order.uniqueOrderId).toBundle())
    }
}
