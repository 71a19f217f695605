package com.galrotro.android.dayofevent.eventtickets.api

import io.reactivex.Single

/**
 * Google Pay passes for tickets, fetched from the address the server gives.
 */
fun interface GooglePayPassesApi {
    fun googlePayPasses(apiUrl: String): Single<GooglePayPassesResponse>
}
