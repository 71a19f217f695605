/*
 * Carries in-process broadcasts over LocalBroadcastManager, with one enum constant per intent
 * action. A caller registers once with a callback and keeps the returned receiver. It later hands
 * that receiver to unregisterReceiver. Calling send on any constant reaches every receiver
 * registered through registerReceiver.
 */
package com.belrelia.sdk.broadcast

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter

import androidx.localbroadcastmanager.content.LocalBroadcastManager

enum class InAppBroadcast(val action: String) {

    SeeAllOffers("com.belrelia.android.SEE_ALL_OFFERS"),
    NavigateToMyAccount("com.belrelia.android.NAVIGATE_TO_MY_ACCOUNT");

    companion object {

        fun registerReceiver(context: Context, onReceive: (InAppBroadcast) -> Unit): BroadcastReceiver {
            val broadcastReceiver = object : BroadcastReceiver() {
                override fun onReceive(context: Context, intent: Intent) {
                    // Actions that match no constant are ignored, so the callback only ever gets a
                    // known value.
                    val broadcast = values().find { it.action == intent.action }
                    if (broadcast != null) {
                        onReceive(broadcast)
                    }
                }
            }

            val filter = IntentFilter()
            // The filter subscribes to every constant's action, so a newly added constant is
            // delivered without changing this code.
            values().forEach { filter.addAction(it.action) }

            LocalBroadcastManager.getInstance(context).registerReceiver(broadcastReceiver, filter)
            return broadcastReceiver
        }

        fun unregisterReceiver(context: Context, broadcastReceiver: BroadcastReceiver) {
            LocalBroadcastManager.getInstance(context).unregisterReceiver(broadcastReceiver)
        }
    }

    fun send(context: Context) {
        val intent = Intent().apply { action = this@InAppBroadcast.action }
        LocalBroadcastManager.getInstance(context).sendBroadcast(intent)
    }
}
