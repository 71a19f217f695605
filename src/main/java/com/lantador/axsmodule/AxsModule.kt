/*
 * Exposes one React Native method, under the JavaScript module name "RNAxs", that opens the
 * tickets activity on top of the current foreground activity.
 */
package com.lantador.axsmodule

import android.content.Intent
import com.belrelia.sdk.ui.content.tickets.AXSYourTicketsActivity
import com.facebook.react.bridge.ReactApplicationContext
import com.facebook.react.bridge.ReactContextBaseJavaModule
import com.facebook.react.bridge.ReactMethod

class AxsModule(reactContext: ReactApplicationContext) : ReactContextBaseJavaModule(reactContext) {
    override fun getName(): String {
        return "RNAxs"
    }

    @ReactMethod
    fun launch() {
        // With no attached activity, the call returns silently; starting from an Activity context
        // avoids needing a new-task flag.
        val currentActivity = reactApplicationContext.currentActivity ?: return
        val intent = Intent(currentActivity, AXSYourTicketsActivity::class.java)
        currentActivity.startActivity(intent)
    }
}
