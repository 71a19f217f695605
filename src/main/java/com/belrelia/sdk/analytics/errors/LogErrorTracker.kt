/*
 * Tracks errors by writing the message and stack trace to Android's error log.
 */
package com.belrelia.sdk.analytics.errors

import android.util.Log

class LogErrorTracker: AXSErrorTracker {

    override fun trackError(error: Throwable, message: String) {
        Log.e(TAG, message, error)
    }

    companion object {
        private const val TAG = "AXSSDK Error"
    }

}
