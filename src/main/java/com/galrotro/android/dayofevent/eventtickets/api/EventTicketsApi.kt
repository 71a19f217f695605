package com.galrotro.android.dayofevent.eventtickets.api

import com.galrotro.android.contract.CoreGalroTroApi
import com.galrotro.android.dayofevent.api.core.DayOfEventApi
import com.galrotro.android.rx.util.toV2
import com.jakewharton.rxrelay2.PublishRelay
import io.reactivex.Observable
import io.reactivex.Single

/**
 * An event's tickets from the API; every response is also published to onNextResponse, so the
 * refetcher sees each one.
 */
interface EventTicketsApi : DayOfEventApi<EventTicketsResponse> {
    fun onNextResponse(): Observable<EventTicketsResponse>
}

class EventTicketsApiImpl(private val api: CoreGalroTroApi) : EventTicketsApi {
    private val responses = PublishRelay.create<EventTicketsResponse>()

    override fun response(eventId: String, refreshCount: Long?): Single<EventTicketsResponse> =
        api.eventTickets(eventId, refreshCount).toV2().doOnSuccess(responses)

    override fun onNextResponse(): Observable<EventTicketsResponse> = responses
}
