// Stand-in for the click hooks of the Embrace SDK (app monitoring, not served): the SDK's build
// step puts these calls at the top of click listeners to record taps; here nothing is recorded or
// sent. Not the SDK.
package io.embrace.android.embracesdk

import android.view.View

object ViewSwazzledHooks {
    object OnClickListener {
        @JvmStatic
        @Suppress("FunctionName", "UNUSED_PARAMETER")
        fun _preOnClick(listener: View.OnClickListener, view: View?) {
        }
    }
}
