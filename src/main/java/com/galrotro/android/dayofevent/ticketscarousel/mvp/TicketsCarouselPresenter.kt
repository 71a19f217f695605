/*
 * Drives the tickets carousel. setData pushes the event, group and ticket ids into a relay, and
 * start turns each new set of ids into a stream of carousel models by following the event's
 * tickets in the repository. The same content stream is handed to the brightness helper as its
 * source. The open and navigate methods turn ticket, notes, sell and send actions into navigator
 * calls, with PDF tickets first downloaded through the PDF repository. setData may come before or
 * after start, since the relay replays its latest ids to new subscribers.
 */
package com.galrotro.android.dayofevent.ticketscarousel.mvp

import android.net.Uri
import com.galrotro.android.dayofevent.eventtickets.api.EventTicket
import com.galrotro.android.dayofevent.eventtickets.api.EventTicketGroup
import com.galrotro.android.dayofevent.eventtickets.api.EventTicketsResponse
import com.galrotro.android.dayofevent.repository.eventtickets.EventTicketsRepository
import com.galrotro.android.dayofevent.repository.pdf.PdfDownloadState
import com.galrotro.android.dayofevent.repository.pdf.PdfRepository
import com.galrotro.android.dayofevent.repository.shared.DayOfEventData
import com.galrotro.android.dayofevent.ui.DayOfEventNavigator
import com.galrotro.android.dayofevent.ui.DayOfEventScreen
import com.galrotro.android.dayofevent.ui.util.ScheduleBrightnessHelper
import com.galrotro.android.mvp.presenter.BasePresenter
import com.galrotro.android.rx.scheduler.RxSchedulerFactory2
import com.jakewharton.rxrelay2.BehaviorRelay
import io.reactivex.Observable

/**
 * Shows one ticket group of an event as a carousel of tickets, following the event's tickets in
 * the repository, and opens what a ticket or the group's actions lead to.
 */
class TicketsCarouselPresenter(
    private val eventTicketsRepository: EventTicketsRepository,
    private val pdfRepository: PdfRepository,
    private val navigator: DayOfEventNavigator,
    private val scheduleBrightnessHelper: ScheduleBrightnessHelper,
    private val rxSchedulerFactory: RxSchedulerFactory2,
) : BasePresenter<TicketsCarouselView>(rxSchedulerFactory.main()) {

    private data class Ids(val eventId: String, val ticketGroupId: String, val ticketId: String?)

    /**
     * Holds the latest ids. switchMap in start drops the previous event's stream whenever new ids
     * arrive.
     */
    private val ids = BehaviorRelay.create<Ids>()

    fun setData(parentEventTicketsId: String, childEventTicketsGroupId: String, ticketId: String?) {
        ids.accept(Ids(parentEventTicketsId, childEventTicketsGroupId, ticketId))
    }

    override fun start() {
        // The repository is observed on the io scheduler, and only Content states pass; other
        // repository states are dropped.
        val content: Observable<DayOfEventData.Content<EventTicketsResponse>> = ids
            .switchMap { eventTicketsRepository.observeData(it.eventId).subscribeOn(rxSchedulerFactory.io()) }
            .ofType(DayOfEventData.Content::class.java)
            .map {
                // ofType with the raw class loses the type argument, so this cast restores it.
                @Suppress("UNCHECKED_CAST")
                it as DayOfEventData.Content<EventTicketsResponse>
            }
            .share()
        // share() lets every subscriber of content use one repository subscription while any are
        // subscribed, instead of each opening its own.
        scheduleBrightnessHelper.source = content

        ids.switchMap { ids ->
            // Only the first model scrolls to the requested ticket; later updates keep the position.
            var scrolled = false
            content.concatMap { data ->
                val model = contentViewModel(data.response, ids.ticketGroupId, ids.ticketId.takeUnless { scrolled })
                if (model != null) scrolled = true
                // A group missing from the response emits nothing, so the view is not called and
                // scrolled stays false until the group appears.
                if (model == null) Observable.empty() else Observable.just(model)
            }
        }.bindToView({ view, model -> view.setModel(model) }, { _, _ -> })
    }

    /** Screenshot tickets open full screen; PDF tickets are downloaded and then opened. */
    fun openTicket(eventTicket: EventTicket, ticketGroup: EventTicketGroup) {
        when (ticketGroup.displayMode) {
            EventTicketGroup.DisplayMode.SCREENSHOT ->
                navigator.navigate(DayOfEventScreen.EventTickets.Ticket.Screenshot(ticket = eventTicket, ticketGroup = ticketGroup))

            EventTicketGroup.DisplayMode.PDF -> {
                // A PDF ticket without an image URL does nothing.
                val url = eventTicket.image?.url ?: return
                // The subscription is made before downloadPdf is called, so it is already
                // listening when the download reports. firstElement takes the first Done state and
                // then ends.
                pdfRepository.pdfDownloadUpdates()
                    .ofType(PdfDownloadState.Done::class.java)
                    .firstElement()
                    .bindToView({ _, done -> navigator.navigate(DayOfEventScreen.EventTickets.Ticket.Pdf(uri = Uri.fromFile(done.file))) }, { _, _ -> })
                pdfRepository.downloadPdf(ticketGroup.id, url)
            }

            else -> Unit
        }
    }

    fun navigateToAdditionalNotes(eventId: String, ticketGroup: EventTicketGroup) {
        navigator.navigate(DayOfEventScreen.EventTickets.AdditionalNotes(eventId = eventId, ticketGroup = ticketGroup))
    }

    /**
     * The group's id is passed separately, along with the parent's meta; no listing is given.
     */
    fun navigateToSell(parent: EventTicketsResponse, ticketGroup: EventTicketGroup, tickets: List<EventTicket>) {
        navigator.navigate(
            DayOfEventScreen.Sell(
                parent = parent,
                ticketGroup = ticketGroup,
                ticketGroupId = ticketGroup.id,
                tickets = tickets,
                meta = parent.meta,
                listing = null,
            )
        )
    }

    fun navigateToSend(ticketGroup: EventTicketGroup, tickets: List<EventTicket>) {
        navigator.navigate(DayOfEventScreen.Send(ticketGroup = ticketGroup, tickets = tickets))
    }

    companion object {
        /**
         * The carousel model for the group [ticketGroupId] of [response]; null when the event
         * has no such group. [ticketId] picks the ticket to scroll to.
         */
        internal fun contentViewModel(
            response: EventTicketsResponse,
            ticketGroupId: String,
            ticketId: String?,
        ): TicketsCarouselViewModel.ContentViewModel? {
            val group = response.ticketGroups?.data?.firstOrNull { it.id == ticketGroupId } ?: return null
            // Example: tickets with ids a, b, c and ticketId b give index 1. An id not in the
            // group makes indexOfFirst return -1, which takeIf turns into null, and a null
            // ticketId also gives null.
            val index = ticketId?.let { id -> group.tickets.indexOfFirst { it.id == id }.takeIf { it >= 0 } }
            return TicketsCarouselViewModel.ContentViewModel(response, group, group.tickets, index)
        }
    }
}
