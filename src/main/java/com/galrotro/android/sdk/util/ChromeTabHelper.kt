package com.galrotro.android.sdk.util

import android.app.Activity
import android.content.Intent
import android.net.Uri

/**
 * Opens the sign-in page in the browser; its result comes back to the activity.
 */
object ChromeTabHelper {
    fun openChromeTabForResult(activity: Activity, url: String, requestCode: Int) {
        activity.startActivityForResult(Intent(Intent.ACTION_VIEW, Uri.parse(url)), requestCode)
    }
}
