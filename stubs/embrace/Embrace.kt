// Stand-in for the Embrace SDK (app monitoring, not served): start() records that monitoring was
// started for the app and framework; nothing is sent. Not the SDK.
package io.embrace.android.embracesdk

import android.content.Context

class Embrace private constructor() {
    enum class AppFramework { NATIVE, REACT_NATIVE, UNITY, FLUTTER }

    var isStarted = false
        private set
    var appFramework: AppFramework? = null
        private set

    fun start(context: Context, enableIntegrationTesting: Boolean, appFramework: AppFramework) {
        isStarted = true
        this.appFramework = appFramework
    }

    companion object {
        private val instance = Embrace()

        @JvmStatic
        fun getInstance(): Embrace = instance
    }
}
