package com.galrotro.android.utilities.chrome

import android.content.ActivityNotFoundException
import android.content.Context
import android.net.Uri
import androidx.browser.customtabs.CustomTabsIntent

object ChromeUtils {
    /**
     * Opens url in a Custom Tab of the user's browser. Without a browser, the url goes to
     * onWebViewUrl to be shown in a web view when there is one, else onError runs.
     */
    fun launchCustomTabsIntent(
        context: Context,
        url: Uri,
        onWebViewUrl: ((Uri) -> Unit)?,
        onError: () -> Unit,
    ) {
        try {
            CustomTabsIntent.Builder().build().launchUrl(context, url)
        } catch (e: ActivityNotFoundException) {
            onWebViewUrl?.invoke(url) ?: onError()
        }
    }
}
