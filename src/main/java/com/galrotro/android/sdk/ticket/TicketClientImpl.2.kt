package com.galrotro.android.sdk.ticket

import com.galrotro.android.dayofevent.api.model.core.Schedule
import com.galrotro.android.dayofevent.api.model.core.prettyPrimarySecondary
import com.galrotro.android.dayofevent.mytickets.api.model.MyTicketsEventTicketPointerData
import com.galrotro.android.sdk.analytics.SdkAnalytics
import com.galrotro.domain.common.model.event.UpcomingEventResponse

/**
 * Maps a ticket pointer to an upcoming event. A missing venue, schedule or start time gives
 * NoUpcomingEvent instead of a partial event.
 */
internal fun MyTicketsEventTicketPointerData.toUpcomingEventResponse(sdkAnalytics: SdkAnalytics): UpcomingEventResponse {
    // Only a missing venue is reported to analytics. A missing schedule or start time falls back
    // without reporting.
    if (venue == null) {
        sdkAnalytics.onEventWithoutVenue(body = this)

        return UpcomingEventResponse.NoUpcomingEvent
    }

    // This guarantees a non-null schedule and eventStartUtc, which the `!!` here and in
    // toEventDate rely on.
    if (schedule == null || schedule?.eventStartUtc == null) {
        return UpcomingEventResponse.NoUpcomingEvent
    }

    return UpcomingEventResponse.UpcomingEvent(
        title = displayInfo?.title.prettyPrimarySecondary(),
        date = schedule!!.toEventDate(),
        eventId = eventId,
        venue = venue?.name,
        latLng = venue?.coordinates,
    )
}

/**
 * Callers must ensure eventStartUtc is non-null. The combined TBD case is checked first so a
 * single-flag branch cannot shadow it.
 */
private fun Schedule.toEventDate(): UpcomingEventResponse.UpcomingEvent.EventDate {
    return when {
        eventDateTbd && eventTimeTbd -> UpcomingEventResponse.UpcomingEvent.EventDate.DateTimeTbd(date = eventStartUtc!!)
        eventDateTbd -> UpcomingEventResponse.UpcomingEvent.EventDate.DateTbd(date = eventStartUtc!!)
        eventTimeTbd -> UpcomingEventResponse.UpcomingEvent.EventDate.TimeTbd(date = eventStartUtc!!)
        else -> UpcomingEventResponse.UpcomingEvent.EventDate.DateTime(date = eventStartUtc!!)
    }
}
