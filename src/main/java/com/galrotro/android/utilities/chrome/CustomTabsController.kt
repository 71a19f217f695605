package com.galrotro.android.utilities.chrome

import android.content.ComponentName
import android.content.Context
import androidx.browser.customtabs.CustomTabsClient
import androidx.browser.customtabs.CustomTabsServiceConnection
import androidx.lifecycle.LifecycleOwner

/**
 * Keeps the browser's Custom Tabs service connected and warmed up while a screen is started, so
 * that the links it opens show at once. Without a browser that offers Custom Tabs, binding does
 * nothing.
 */
class CustomTabsController(private val context: Context) {
    private val connections = mutableMapOf<LifecycleOwner, CustomTabsServiceConnection>()

    fun bind(owner: LifecycleOwner) {
        if (owner in connections) return
        val browser = CustomTabsClient.getPackageName(context, null) ?: return
        val connection = object : CustomTabsServiceConnection() {
            override fun onCustomTabsServiceConnected(name: ComponentName, client: CustomTabsClient) {
                client.warmup(0)
            }

            override fun onServiceDisconnected(name: ComponentName) = Unit
        }
        if (CustomTabsClient.bindCustomTabsService(context, browser, connection)) {
            connections[owner] = connection
        }
    }

    fun unbind(owner: LifecycleOwner) {
        connections.remove(owner)?.let { context.unbindService(it) }
    }
}
