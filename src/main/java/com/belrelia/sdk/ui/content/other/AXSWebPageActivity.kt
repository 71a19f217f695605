/*
 * Builds the launch intent for the activity that hosts the web page navigation graph.
 */
package com.belrelia.sdk.ui.content.other

import android.content.Context
import android.content.Intent

import com.belrelia.sdk.ui.R
import com.belrelia.sdk.ui.integration.AXSIntegrationActivity

class AXSWebPageActivity : AXSIntegrationActivity(R.navigation.axs_web_page) {

    companion object {

        private const val KEY_URL = "url"
        private const val KEY_TITLE = "title"

        fun getIntent(context: Context, url: String, title: String): Intent {
            return Intent(context, AXSWebPageActivity::class.java)
                .putExtras(WebPageFragmentArgs(url, title).toBundle()).apply {
                    putExtra(KEY_URL, url)
                    putExtra(KEY_TITLE, title)
                }
        }
    }
}
