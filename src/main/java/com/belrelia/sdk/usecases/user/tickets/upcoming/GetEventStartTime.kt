/*
 * Works out when an event starts: a date-only event gets a fixed 11-hour point on its start date,
 * shifted by the device time zone's offset, while any other event uses its UTC start.
 */
package com.belrelia.sdk.usecases.user.tickets.upcoming

import com.belrelia.sdk.models.AXSEvent
import com.belrelia.sdk.models.AXSTime
import com.belrelia.sdk.usecases.base.SyncUseCase
import java.util.TimeZone

class GetEventStartTime(): SyncUseCase<GetEventStartTime.Request, GetEventStartTime.Response>() {

    data class Request (val event: AXSEvent)
    data class Response(val startTime: AXSTime)

    override fun execute(request: Request): Result<Response> {
        val event = request.event
        val startTime = if (event.isDateOnly) {
            // getOffset gives milliseconds for that instant, daylight saving included, and a
            // missing date gives 0; at UTC+2 the start becomes startDate + 11 h − 2 h.
            val offset: Long = event.startDate.date?.let {
                TimeZone.getDefault().getOffset(it.time).toLong()
            } ?: 0
            event.startDate
                    .plus(NOTIFICATION_ALL_DAY_START)
                    .minus(offset)
        } else {
            event.startDateUTC
        }
        return Result(Response(startTime))
    }

    companion object {
        private const val NOTIFICATION_ALL_DAY_START = 11 * 60 * 60 * 1000L
    }
}
