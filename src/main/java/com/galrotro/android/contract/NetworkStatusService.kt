package com.galrotro.android.contract

import io.reactivex.Single
import java.util.concurrent.TimeUnit

enum class NetworkStatus { CONNECTED, DISCONNECTED }

/**
 * Waits for a network connection.
 */
interface NetworkStatusService {
    /**
     * Succeeds with CONNECTED as soon as the device is connected; fails with a TimeoutException if
     * it isn't within the timeout.
     */
    fun connectedWithTimeout(timeout: Long, unit: TimeUnit): Single<NetworkStatus>
}
