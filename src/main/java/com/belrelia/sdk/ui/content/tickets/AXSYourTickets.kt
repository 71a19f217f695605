package com.belrelia.sdk.ui.content.tickets

import android.content.Context
import android.content.Intent

import androidx.activity.result.contract.ActivityResultContract

/**
 * # AXSYourTickets
 *
 * Opens [AXSYourTicketsActivity]. The input decides whether the activity skips its own
 * navigation after sign-out; the result tells whether the user signed out.
 */

class AXSYourTickets: ActivityResultContract<Boolean, Boolean>() {

    override fun createIntent(context: Context, input: Boolean): Intent {
        return AXSYourTicketsActivity.getIntent(context, input)
    }

    override fun parseResult(resultCode: Int, intent: Intent?): Boolean {
        // resultCode is ignored; a missing intent or missing extra both yield false.
        return intent?.getBooleanExtra(AXSYourTicketsActivity.RES_SIGNED_OUT, false) ?: false
    }
}
