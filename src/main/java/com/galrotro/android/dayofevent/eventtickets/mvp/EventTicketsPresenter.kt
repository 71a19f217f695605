/*
 * Presenter for the event tickets screen. Event ids go into a relay. Each new id switches the
 * shared data stream to the repository's observation of that event, subscribed on the presenter
 * scheduler. That one stream feeds both the view, once start maps it to Models, and the brightness
 * helper's source. refresh and openTicketGroup act on the latest id and do nothing before
 * setEventId has been called.
 */
package com.galrotro.android.dayofevent.eventtickets.mvp

import com.galrotro.android.dayofevent.eventtickets.analytics.EventTicketsAnalytics
import com.galrotro.android.dayofevent.eventtickets.api.EventTicketGroup
import com.galrotro.android.dayofevent.eventtickets.api.EventTicketsResponse
import com.galrotro.android.dayofevent.eventtickets.mvp.EventTicketsMvpContract.Model
import com.galrotro.android.dayofevent.repository.eventtickets.EventTicketsRepository
import com.galrotro.android.dayofevent.repository.shared.DayOfEventData
import com.galrotro.android.dayofevent.ui.DayOfEventNavigator
import com.galrotro.android.dayofevent.ui.DayOfEventScreen
import com.galrotro.android.dayofevent.ui.util.ScheduleBrightnessHelper
import com.galrotro.android.mvp.presenter.BasePresenter
import com.galrotro.android.rx.scheduler.RxSchedulerFactory2
import com.jakewharton.rxrelay2.BehaviorRelay
import io.reactivex.Scheduler

/**
 * Follows one event's tickets in the repository, asks for them again on refresh and opens a
 * ticket group's carousel.
 */
class EventTicketsPresenter(
    private val eventTicketsRepository: EventTicketsRepository,
    private val analytics: EventTicketsAnalytics,
    private val navigator: DayOfEventNavigator,
    private val scheduleBrightnessHelper: ScheduleBrightnessHelper,
    rxSchedulerFactory: RxSchedulerFactory2,
    private val presenterScheduler: Scheduler,
) : BasePresenter<EventTicketsMvpContract.View>(rxSchedulerFactory.main()), EventTicketsMvpContract.Presenter {

    /**
     * Keeps the latest event id and replays it to each new subscriber, so a subscription made
     * after setEventId still receives the id.
     */
    private val eventIds = BehaviorRelay.create<String>()

    /**
     * switchMap drops the previous event's observation when the id changes. share lets the view
     * binding and the brightness helper use one repository subscription. Nothing is observed until
     * one of them subscribes.
     */
    private val data = eventIds
        .switchMap { eventTicketsRepository.observeData(it).subscribeOn(presenterScheduler) }
        .share()

    init {
        // The screen attaches the helper when it is created, before the presenter starts.
        scheduleBrightnessHelper.source = data.ofType(DayOfEventData.Content::class.java).map {
            // Type erasure keeps ofType from checking the generic argument, so the content is cast
            // to carry an EventTicketsResponse.
            @Suppress("UNCHECKED_CAST")
            it as DayOfEventData.Content<EventTicketsResponse>
        }
    }

    override fun setEventId(eventId: String) {
        // An id equal to the current one is skipped, so repeated calls for the same event do not
        // restart the observation through switchMap.
        if (eventIds.value != eventId) eventIds.accept(eventId)
    }

    override fun start() {
        // An error that ends the stream is shown as Error with hasCachedData false.
        data.map(::toModel).bindToView({ view, model -> view.setModel(model) }, { view, error -> view.setModel(Model.Error(error, false)) })
        // take(1) reports the screen as shown once for each start, using the first id. If no id is
        // set yet, it waits for one.
        eventIds.take(1).subscribe { analytics.onScreenShown(it) }.bind()
    }

    override fun refresh() {
        val eventId = eventIds.value ?: return
        // Both handlers of the fetch are empty, so its outcome reaches the view only through the
        // data stream.
        analytics.onRefresh(eventId)
        // The result reaches the screen through observeData.
        eventTicketsRepository.fetch(eventId)
            .subscribeOn(presenterScheduler)
            .subscribe({}, {})
            .bind()
    }

    override fun openTicketGroup(ticketGroup: EventTicketGroup) {
        val eventId = eventIds.value ?: return
        analytics.onTicketGroupClick(eventId, ticketGroup)
        navigator.navigate(DayOfEventScreen.EventTickets.Carousel(DayOfEventScreen.EventTickets.Carousel.Data(eventId, ticketGroup.id, null)))
    }

    companion object {
        /**
         * A null state counts as Loading. Error keeps its cached-data flag, so Error(t, true)
         * becomes Model.Error(t, true).
         */
        internal fun toModel(data: DayOfEventData<EventTicketsResponse>?): Model = when (data) {
            null, DayOfEventData.Loading -> Model.Loading
            is DayOfEventData.Content -> Model.Content(data.response)
            is DayOfEventData.Error -> Model.Error(data.throwable, data.hasCachedData)
        }
    }
}
