/*
 * Hosts the your-tickets navigation graph, reloads order history when created, and reports
 * sign-out back to its caller. The override flag arrives as an intent extra built by getIntent. It
 * is read in onCreate before the observer is attached, so the observer always sees the caller's
 * choice. When the shared model's signedOut turns true, the activity sets its result and, unless
 * told otherwise, opens the account screen.
 */
package com.belrelia.sdk.ui.content.tickets

import android.content.Context
import android.content.Intent
import android.os.Bundle

import com.belrelia.sdk.ui.R
import com.belrelia.sdk.ui.base.data.models.AppViewModel
import com.belrelia.sdk.ui.content.account.AXSMyAccountActivity
import com.belrelia.sdk.ui.integration.AXSIntegrationActivity

import org.koin.androidx.viewmodel.ext.android.viewModel

internal class AXSYourTicketsActivity : AXSIntegrationActivity(R.navigation.axs_your_tickets) {

    private val model: AppViewModel by viewModel()
    private val sharedModel: TicketsSharedViewModel by viewModel()

    private var overrideSignOutNavigation = false

    companion object {
        private const val ARG_OVERRIDE_SIGNOUT_NAVIGATION =
            "com.belrelia.sdk.tickets.override_signout_navigation"

        const val RES_SIGNED_OUT = "com.belrelia.sdk.tickets.signed_out"

        fun getIntent(context: Context, overrideSignoutNavigation: Boolean = false): Intent {
            return Intent(context, AXSYourTicketsActivity::class.java)
                .putExtra(ARG_OVERRIDE_SIGNOUT_NAVIGATION, overrideSignoutNavigation)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        overrideSignOutNavigation = intent.getBooleanExtra(ARG_OVERRIDE_SIGNOUT_NAVIGATION, false)

        model.reloadOrderHistory(true)

        // The initial false value triggers no action; only a change to true sets the result.
        sharedModel.signedOut.observe(this, {
            if (it) {
                setResult(RESULT_OK, Intent().putExtra(RES_SIGNED_OUT, true))
                // With the override set, the caller handles navigation itself by reading
                // RES_SIGNED_OUT from the result.
                if (!overrideSignOutNavigation) startActivity(
                    Intent(this, AXSMyAccountActivity::class.java)
                )
            }
        })
    }
}
