/*
 * Turns the stored my-tickets feed into an UpcomingEventResponse for SDK listeners. Each
 * registered listener subscribes to the repository's stored stream, converted to an rx.Observable,
 * and receives each mapped result on the Android main thread. Unregistering drops all listeners at
 * once. The mapping goes from the first top-level response down to the upcoming_events list and
 * its first event pointer. toUpcomingEventResponse and Schedule.toEventDate then turn that pointer
 * into NoUpcomingEvent or an UpcomingEvent with a date kind.
 */
package com.galrotro.android.sdk.ticket

import com.galrotro.android.dayofevent.api.model.core.Schedule
import com.galrotro.android.dayofevent.api.model.core.prettyPrimarySecondary
import com.galrotro.android.dayofevent.mytickets.api.MyTicketsBuzzfeedController
import com.galrotro.android.dayofevent.mytickets.api.model.MyTicketsBuzzfeedContentEventTicketsPointer
import com.galrotro.android.dayofevent.mytickets.api.model.MyTicketsBuzzfeedContentList
import com.galrotro.android.dayofevent.mytickets.api.model.MyTicketsBuzzfeedResponse
import com.galrotro.android.dayofevent.mytickets.api.model.MyTicketsEventTicketPointerData
import com.galrotro.android.dayofevent.repository.mytickets.MyTicketsRepository
import com.galrotro.android.rx.util.toV1
import com.galrotro.android.sdk.analytics.SdkAnalytics
import com.galrotro.domain.common.model.event.UpcomingEventResponse
import rx.Observable
import rx.android.schedulers.AndroidSchedulers
import rx.subscriptions.CompositeSubscription

internal class TicketClientImpl(
    private val sdkAnalytics: SdkAnalytics,
    private val myTickets: MyTicketsRepository,
    private val myTicketsBuzzfeedController: MyTicketsBuzzfeedController,
) : TicketClient {

    /**
     * Holds every listener subscription; clear() unsubscribes them but keeps the composite usable,
     * so listeners can register again after an unregister.
     */
    private val compositeSubscription = CompositeSubscription()

    /**
     * Returns nothing; it only asks the controller to reload, and listeners see only what the
     * repository's stored stream emits.
     */
    override fun fetchUpcomingEvent() {
        myTicketsBuzzfeedController.reload()
    }

    override fun registerUpcomingEventChangeListener(upcomingEventChangeListener: TicketClient.UpcomingEventChangeListener) {
        // Each call adds another subscription, so several listeners can run at once; after onError
        // that subscription ends and its listener gets no further events.
        compositeSubscription.add(
            observeUpcomingEvent()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                    { upcomingEventResponse -> upcomingEventChangeListener.onUpcomingEventChange(upcomingEventResponse) },
                    { throwable -> upcomingEventChangeListener.onError(throwable) },
                ),
        )
    }

    override fun unregisterUpcomingEventChangeListeners() {
        compositeSubscription.clear()
    }

    private fun observeUpcomingEvent(): Observable<UpcomingEventResponse> {
        // A missing link anywhere in the chain gives NoUpcomingEvent; a non-null first response of
        // another type makes the cast throw, which reaches listeners through onError.
        return myTickets.stored
            .toV1()
            .map { output ->
                // Take the first event ticket pointer of the "upcoming_events" content list
                val upcomingEventContentList =
                    (output.topLevelResponses.firstOrNull() as MyTicketsBuzzfeedResponse?)
                        ?.data
                        ?.data
                        ?.content
                        ?.filterIsInstance<MyTicketsBuzzfeedContentList>()
                        ?.firstOrNull { it.type == "upcoming_events" }
                val firstItem = upcomingEventContentList
                    ?.data
                    ?.content
                    ?.filterIsInstance<MyTicketsBuzzfeedContentEventTicketsPointer>()
                    ?.firstOrNull()
                    ?.data

                firstItem?.toUpcomingEventResponse(sdkAnalytics)
                    ?: UpcomingEventResponse.NoUpcomingEvent
            }
    }
}

internal fun MyTicketsEventTicketPointerData.toUpcomingEventResponse(sdkAnalytics: SdkAnalytics): UpcomingEventResponse {
    // A pointer without a venue is reported to analytics, while one without a schedule or start
    // time gives NoUpcomingEvent without reporting.
    if (venue == null) {
        sdkAnalytics.onEventWithoutVenue(eventTicketPointerData = this)

        return UpcomingEventResponse.NoUpcomingEvent
    }

    if (schedule == null || schedule?.eventStartUtc == null) {
        return UpcomingEventResponse.NoUpcomingEvent
    }

    return UpcomingEventResponse.UpcomingEvent(
        title = displayInfo?.title.prettyPrimarySecondary(),
        date = schedule!!.toEventDate(),
        id = eventId,
        venueName = venue?.name,
        venueCoordinates = venue?.coordinates,
    )
}

private fun Schedule.toEventDate(): UpcomingEventResponse.UpcomingEvent.EventDate {
    // Both flags are tested first, since otherwise the eventDateTbd branch would take that case.
    // Example: date TBD with time known gives DateTbd; both known gives DateTime.
    return when {
        eventDateTbd && eventTimeTbd -> UpcomingEventResponse.UpcomingEvent.EventDate.DateTimeTbd(date = eventStartUtc!!)
        eventDateTbd -> UpcomingEventResponse.UpcomingEvent.EventDate.DateTbd(date = eventStartUtc!!)
        eventTimeTbd -> UpcomingEventResponse.UpcomingEvent.EventDate.TimeTbd(date = eventStartUtc!!)
        else -> UpcomingEventResponse.UpcomingEvent.EventDate.DateTime(date = eventStartUtc!!)
    }
}
