package com.belrelia.sdk.core

import android.app.Application
import androidx.test.core.app.ApplicationProvider
import androidx.work.Configuration
import androidx.work.WorkManager
import org.koin.core.context.stopKoin

/**
 * Starts the SDK as MainApplication does. WorkManager is initialised here because Robolectric does
 * not run the androidx.startup provider of the manifest.
 */
fun startSdk(clientId: String = "YOUR_AXS_CLIENT_ID"): Application {
    val app = ApplicationProvider.getApplicationContext<Application>()
    WorkManager.initialize(app, Configuration.Builder().build())
    AXSSDK.init(app, AXSSDK.Config.Builder(clientId, "YOUR_AXS_CLIENT_SECRET").build())
    return app
}

/** Lets the next test start the SDK anew: Koin is stopped and AXSSDK forgets its earlier init. */
fun resetSdk() {
    stopKoin()
    AXSSDK::class.java.getDeclaredField("initialized").apply { isAccessible = true }.setBoolean(AXSSDK, false)
}
