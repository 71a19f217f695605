/*
 * Activity result contract that opens a URL with a title in AXSWebPageActivity; parseResult
 * ignores the result code and intent, so callers only learn that the page closed.
 */
package com.belrelia.sdk.ui.content.other

import android.content.Context
import android.content.Intent

import androidx.activity.result.contract.ActivityResultContract

class AXSOpenUrl : ActivityResultContract<AXSOpenUrl.Params, Unit>() {
    override fun createIntent(context: Context, input: Params): Intent {
        return AXSWebPageActivity.getIntent(context, input.url, input.title)
    }

    override fun parseResult(resultCode: Int, intent: Intent?) {
    }

    data class Params(val url: String, val title: String)
}
