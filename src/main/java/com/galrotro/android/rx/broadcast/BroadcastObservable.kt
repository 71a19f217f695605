package com.galrotro.android.rx.broadcast

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import androidx.core.content.ContextCompat
import io.reactivex.Observable

/**
 * Broadcasts matching a filter, as an Observable: the receiver is registered on subscribe and
 * unregistered when the subscription ends.
 */
object BroadcastObservable {
    data class Broadcast(val context: Context, val intent: Intent)

    fun create(context: Context, filter: IntentFilter): Observable<Broadcast> = Observable.create { emitter ->
        val receiver = object : BroadcastReceiver() {
            override fun onReceive(context: Context, intent: Intent) {
                emitter.onNext(Broadcast(context, intent))
            }
        }
        ContextCompat.registerReceiver(context, receiver, filter, ContextCompat.RECEIVER_NOT_EXPORTED)
        emitter.setCancellable { context.unregisterReceiver(receiver) }
    }
}
