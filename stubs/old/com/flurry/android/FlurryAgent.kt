// Stand-in for the Flurry analytics SDK: the served releases no longer have the session calls
// that the older screens make (onStartSession(Context, String), onPageView). Events go to the log.
package com.flurry.android

import android.content.Context
import android.util.Log

object FlurryAgent {
    private const val TAG = "FlurryAgent"

    @JvmStatic fun onStartSession(context: Context, apiKey: String?) {
        Log.d(TAG, "session start: ${context.javaClass.simpleName}")
    }

    @JvmStatic fun onEndSession(context: Context) {
        Log.d(TAG, "session end: ${context.javaClass.simpleName}")
    }

    @JvmStatic fun onPageView() {
        Log.d(TAG, "page view")
    }

    @JvmStatic fun logEvent(event: String) {
        Log.d(TAG, event)
    }

    @JvmStatic fun logEvent(event: String, params: Map<String, String>?) {
        Log.d(TAG, "$event $params")
    }
}
