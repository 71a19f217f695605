/*
 * Models the result of an upcoming-event lookup as either no event or one event whose date records
 * which parts are still to be determined.
 */
package com.galrotro.domain.common.model.event

import com.galrotro.domain.common.model.LatLonLocation
import java.util.Date

sealed class UpcomingEventResponse {
    object NoUpcomingEvent : UpcomingEventResponse()
    data class UpcomingEvent(
        val title: String,
        val date: EventDate,
        val id: String,
        val venueName: String?,
        val venueCoordinates: LatLonLocation?
    ) : UpcomingEventResponse() {
        /**
         * The constructor parameter is not stored, so the Date is reachable only through each
         * subclass's own date property.
         */
        sealed class EventDate constructor(date: Date) {
            data class DateTimeTbd(val date: Date) : EventDate(date)
            data class DateTime(val date: Date) : EventDate(date)
            data class DateTbd(val date: Date) : EventDate(date)
            data class TimeTbd(val date: Date) : EventDate(date)
        }
    }
}
