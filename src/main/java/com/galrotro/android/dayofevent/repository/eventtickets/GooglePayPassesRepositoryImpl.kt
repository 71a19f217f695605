/*
 * Turns a pass endpoint response into a Uri request and keeps the latest request where other
 * subscribers can pick it up. getGooglePayPassUri builds the call, and makeRequest wraps it with
 * the api and main schedulers, stores it in the relay, executes it and returns its observable.
 * passesUri replays the stored request until consumeCachedPass clears it.
 */
package com.galrotro.android.dayofevent.repository.eventtickets

import android.net.Uri
import arrow.core.Option
import arrow.core.toOption
import com.jakewharton.rxrelay2.BehaviorRelay
import com.galrotro.android.dayofevent.eventtickets.api.GooglePayPassesApi
import com.galrotro.android.dayofevent.eventtickets.api.GooglePayPassesResponse
import com.galrotro.android.rx.Request2
import com.galrotro.android.rx.Request2Impl
import com.galrotro.android.rx.asObservable
import com.galrotro.android.rx.scheduler.RxSchedulerFactory2
import io.reactivex.Observable
import io.reactivex.Single

class GooglePayPassesRepositoryImpl(
    val api: GooglePayPassesApi,
    val rxSchedulerFactory2: RxSchedulerFactory2,
) : GooglePayPassesRepository {
    /**
     * The request is held as an Option so that it can be cleared; a BehaviorRelay hands its
     * current value to each new subscriber at once.
     */
    private val googlePayPassesRequest: BehaviorRelay<Option<Request2<Uri>>> = BehaviorRelay.create()

    override fun getGooglePayPassUri(apiUrl: String): Observable<Uri> = makeRequest(api.googlePayPasses(apiUrl))

    private fun makeRequest(call: Single<GooglePayPassesResponse>): Observable<Uri> {
        val request = Request2Impl(
            call
                .map { it.multiUrl }
                .map { Uri.parse(it) },
            rxSchedulerFactory2.api(),
            rxSchedulerFactory2.main(),
        )

        // The request is stored before execute is called, so passesUri subscribers receive it even
        // while the call is still running.
        googlePayPassesRequest.accept(request.toOption())

        request.execute()

        return request.asObservable()
    }

    /**
     * Empty options pushed by consumeCachedPass are filtered out, so the !! cannot throw, and
     * after a clear subscribers receive nothing until the next request.
     */
    override fun passesUri(): Observable<Request2<Uri>> = googlePayPassesRequest
        .filter { it.isDefined() }
        .map { it.orNull()!! }

    override fun consumeCachedPass() {
        googlePayPassesRequest.accept(Option.empty())
    }
}
