/*
 * The most actual event and its start time come from two other use cases. The start time is
 * compared with the timestamp stored in CacheManager, which SaveUpcomingNotificationAsShown
 * writes.
 */
package com.belrelia.sdk.usecases.notifications

import com.belrelia.sdk.cache.CacheManager
import com.belrelia.sdk.models.AXSEvent
import com.belrelia.sdk.usecases.base.SyncUseCase
import com.belrelia.sdk.usecases.base.UseCase
import com.belrelia.sdk.usecases.user.tickets.upcoming.GetEventStartTime
import com.belrelia.sdk.usecases.user.tickets.upcoming.GetMostActualEvent

/**
 * The upcoming event whose notification has not been shown yet: the first event to start, if it
 * starts after the last one notified.
 */
class GetUpcomingEventForNotification(
    private val getMostActualEvent: GetMostActualEvent,
    private val getEventStartTime: GetEventStartTime,
    private val cacheManager: CacheManager
) : SyncUseCase<GetUpcomingEventForNotification.Request, GetUpcomingEventForNotification.Response>() {

    class Request

    data class Response(val event: AXSEvent, val eventStartTime: Long)

    override fun execute(request: Request): UseCase.Result<Response> {
        /**
         * The result is empty when no event is found, or when that event's order or event is
         * missing.
         */
        val event = getMostActualEvent(GetMostActualEvent.Request()).data?.order?.event
            ?: return UseCase.Result(null)
        val startTime = getEventStartTime(GetEventStartTime.Request(event)).data?.startTime?.time
            ?: return UseCase.Result(null)
        /**
         * The comparison is strict. If the stored timestamp is 1000 and the event starts at 1000,
         * the event counts as already shown. A start at 1001 is returned.
         */
        return if (startTime > cacheManager.shownEventsTimestamp) {
            UseCase.Result(Response(event, startTime))
        } else {
            UseCase.Result(null)
        }
    }
}
