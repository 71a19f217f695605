package com.galrotro.android.dayofevent.api.core

import io.reactivex.Single

/**
 * Fetches one event's day-of-event response.
 */
interface DayOfEventApi<Response> {
    fun response(eventId: String, refreshCount: Long? = null): Single<Response>
}
