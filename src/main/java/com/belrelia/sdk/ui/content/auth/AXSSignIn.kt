/*
 * Activity result contract that opens AXSSignInActivity and reports the sign-in outcome as a
 * Boolean.
 */
package com.belrelia.sdk.ui.content.auth

import android.app.Activity
import android.content.Context
import android.content.Intent

import androidx.activity.result.contract.ActivityResultContract

class AXSSignIn : ActivityResultContract<Unit, Boolean>() {
    override fun createIntent(context: Context, input: Unit) =
        Intent(context, AXSSignInActivity::class.java)

    /**
     * Only RESULT_OK maps to true, and the result Intent is ignored.
     */
    override fun parseResult(resultCode: Int, intent: Intent?) = resultCode == Activity.RESULT_OK
}
