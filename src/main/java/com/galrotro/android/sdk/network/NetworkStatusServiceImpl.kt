/*
 * Turns connectivity broadcasts into a single wait for a connection. The current state is checked
 * first, then rechecked on every broadcast, with the broadcast payload ignored. The first
 * CONNECTED result ends the wait, and the timeout runs on the injected scheduler.
 */
package com.galrotro.android.sdk.network

import android.net.ConnectivityManager
import com.galrotro.android.contract.NetworkStatus
import com.galrotro.android.contract.NetworkStatusService
import io.reactivex.Observable
import io.reactivex.Scheduler
import io.reactivex.Single
import java.util.concurrent.TimeUnit

/**
 * Checks the connection now and again on each connectivity broadcast.
 */
class NetworkStatusServiceImpl(
    private val connectivityManager: ConnectivityManager,
    private val scheduler: Scheduler,
    private val connectivityChanges: Observable<*>,
) : NetworkStatusService {
    /**
     * A missing active network counts as disconnected.
     */
    @Suppress("DEPRECATION")
    private fun status() =
        if (connectivityManager.activeNetworkInfo?.isConnected == true) NetworkStatus.CONNECTED else NetworkStatus.DISCONNECTED

    /**
     * Emits at once if already connected. The Single fails with a timeout error if no CONNECTED
     * state arrives in time, or with NoSuchElementException if the broadcasts complete first.
     */
    override fun connectedWithTimeout(timeout: Long, unit: TimeUnit): Single<NetworkStatus> =
        connectivityChanges.map { status() }
            .startWith(Observable.fromCallable { status() })
            .filter { it == NetworkStatus.CONNECTED }
            .firstOrError()
            .timeout(timeout, unit, scheduler)
}
