/*
 * Records a notified event's start time and then asks the in-app scheduler to schedule the next
 * notification.
 */
package com.belrelia.sdk.usecases.notifications

import com.belrelia.sdk.cache.CacheManager
import com.belrelia.sdk.usecases.base.SyncUseCase
import com.belrelia.sdk.usecases.base.UseCase
import com.belrelia.sdk.usecases.notifications.manager.InAppNotificationScheduler

/** Remembers the start time of the event just notified and schedules the next notification. */
class SaveUpcomingNotificationAsShown(
    private val cacheManager: CacheManager,
    private val inAppNotificationScheduler: InAppNotificationScheduler
) : SyncUseCase<SaveUpcomingNotificationAsShown.Request, SaveUpcomingNotificationAsShown.Response>() {

    data class Request(val eventStartTime: Long)

    class Response

    override fun execute(request: Request): UseCase.Result<Response> {
        // The time is stored first. GetUpcomingEventForNotification returns only events starting
        // after this value, so any lookup through it afterwards skips this event and every event
        // starting at or before it.
        cacheManager.shownEventsTimestamp = request.eventStartTime
        inAppNotificationScheduler.scheduleUpcomingNotification()
        return UseCase.Result(Response())
    }
}
