package com.belrelia.sdk.usecases.notifications

import com.belrelia.sdk.usecases.base.SyncUseCase
import com.belrelia.sdk.usecases.base.UseCase

/**
 * When to post the day-of-event notification for the next event not yet notified: a fixed time
 * before it starts.
 */
class GetUpcomingNotificationTime(
    private val getUpcomingEventForNotification: GetUpcomingEventForNotification
) : SyncUseCase<GetUpcomingNotificationTime.Request, GetUpcomingNotificationTime.Response>() {

    class Request

    data class Response(val upcomingNotificationTime: Long)

    override fun execute(request: Request): UseCase.Result<Response> =
        UseCase.Result(
            getUpcomingEventForNotification(GetUpcomingEventForNotification.Request()).data?.let {
                Response(it.eventStartTime - NOTIFICATION_ADVANCE)
            }
        )

    companion object {
        private const val NOTIFICATION_ADVANCE = 3 * 60 * 60 * 1000L
    }
}
