/*
 * The view half of EventTicketsPresenter. The presenter gets the event id in onCreate and is bound
 * to this fragment from onStart to onStop. Through setModel it pushes Loading, Content or Error.
 * The layout is built in code: a scrolling column of title, date, venue, ride view and group rows,
 * with a centred progress bar and error panel laid over it. Content fills the texts, subscribes to
 * the map widget model, whose travel time rewrites the venue line, and rebuilds one row per ticket
 * group. lastContent keeps the last shown response so that later Loading and Error models can
 * leave it on screen.
 */
package com.galrotro.android.dayofevent.eventtickets

import android.content.Context
import android.media.MediaPlayer
import android.os.Bundle
import android.os.Parcelable
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.ScrollView
import android.widget.TextView
import androidx.appcompat.view.ContextThemeWrapper
import androidx.core.os.bundleOf
import androidx.core.view.isVisible
import com.galrotro.android.authorized_redirector.AuthenticatedRedirector
import com.galrotro.android.dayofevent.api.model.core.EventTicketContent
import com.galrotro.android.dayofevent.api.model.core.prettyPrimarySecondary
import com.galrotro.android.dayofevent.calendar.CalendarRouter
import com.galrotro.android.dayofevent.calendar.CalendarSelectNotifier
import com.galrotro.android.dayofevent.calendar.data.CalendarPreferences
import com.galrotro.android.dayofevent.eventtickets.analytics.EventTicketsAnalytics
import com.galrotro.android.dayofevent.eventtickets.api.EventTicketGroup
import com.galrotro.android.dayofevent.eventtickets.api.EventTicketsResponse
import com.galrotro.android.dayofevent.eventtickets.mvp.EventTicketsMvpContract
import com.galrotro.android.dayofevent.eventtickets.mvp.EventTicketsPresenter
import com.galrotro.android.dayofevent.repository.widgets.SnapchatDiskCache
import com.galrotro.android.dayofevent.ticketsale.TicketSaleAnalytics
import com.galrotro.android.dayofevent.tracking.DayOfEventTracking
import com.galrotro.android.dayofevent.ui.util.ScheduleBrightnessHelper
import com.galrotro.android.dayofevent.ui.view.getFormattedLocalDatetime
import com.galrotro.android.dayofevent.ui.view.shared.EventTicketMsv
import com.galrotro.android.dayofevent.widgets.directions.MapWidgetController
import com.galrotro.android.dayofevent.widgets.directions.MapWidgetModel
import com.galrotro.android.dayofevent.widgets.directions.location.MapWidgetLocationClient
import com.galrotro.android.dayofevent.widgets.directions.view.MapWidgetLyftView
import com.galrotro.android.rx.scheduler.RxSchedulerFactory2
import com.galrotro.android.sensor.TranslationUpdater
import com.galrotro.android.ui.BaseGalroTroFragment
import com.galrotro.android.ui.SdkTheme
import com.galrotro.android.ui.utilities.setTextOrGoneIfEmpty
import com.galrotro.android.utilities.chrome.CustomTabsController
import io.reactivex.Scheduler
import io.reactivex.disposables.Disposable
import javax.inject.Inject

/**
 * An event's tickets: the event, the venue with the drive there, and one row per ticket group
 * with its first ticket; a row opens the group's tickets carousel.
 */
class EventTicketsFragment :
    BaseGalroTroFragment<Parcelable, EventTicketsFragmentComponent>(),
    EventTicketsMvpContract.View {

    @Inject lateinit var presenter: EventTicketsPresenter
    @Inject lateinit var analytics: EventTicketsAnalytics
    @Inject lateinit var ticketSaleAnalytics: TicketSaleAnalytics
    @Inject lateinit var rxSchedulerFactory: RxSchedulerFactory2
    @Inject lateinit var calendarPreferences: CalendarPreferences
    @Inject lateinit var calendarRouter: CalendarRouter
    @Inject lateinit var calendarSelectNotifier: CalendarSelectNotifier
    @Inject lateinit var customTabsController: CustomTabsController
    @Inject lateinit var mapWidgetController: MapWidgetController
    @Inject lateinit var locationClient: MapWidgetLocationClient
    @Inject lateinit var authenticatedRedirector: AuthenticatedRedirector
    @Inject lateinit var sensorTranslationUpdater: TranslationUpdater
    @Inject lateinit var dayOfEventTracking: DayOfEventTracking
    @Inject lateinit var mediaPlayer: MediaPlayer
    @Inject lateinit var scheduleBrightnessHelper: ScheduleBrightnessHelper
    @Inject lateinit var epoxyTransformerScheduler: Scheduler
    @Inject lateinit var snapchatDiskCache: SnapchatDiskCache

    /**
     * Read lazily on first use, which is presenter.setEventId in onCreate. The !! throws if the
     * arguments lack the id, as they do when the fragment is not made by newInstance.
     */
    private val eventId: String by lazy { requireArguments().getString(KEY_EVENT_ID)!! }

    internal lateinit var titleText: TextView
    internal lateinit var dateText: TextView
    internal lateinit var venueText: TextView
    internal lateinit var rideView: MapWidgetLyftView
    internal lateinit var groupsLayout: LinearLayout
    internal lateinit var progress: ProgressBar
    internal lateinit var errorLayout: LinearLayout
    /**
     * The live map widget subscription; null when none is running, which showContent takes as a
     * cue to subscribe again.
     */
    private var mapWidget: Disposable? = null
    /**
     * Null until the first Content; Loading and Error check it to decide whether to cover the
     * screen.
     */
    private var lastContent: EventTicketsResponse? = null

    override fun generateFragmentComponent(parentComponent: Any?): EventTicketsFragmentComponent =
        (parentComponent as EventTicketsFragmentComponentProvider).eventTicketsFragmentComponentBuilder().build()

    override fun injectSelf(fragmentComponent: EventTicketsFragmentComponent) {
        fragmentComponent.inject(this)
    }

    /**
     * The event id must reach the presenter here, before onStart binds it.
     */
    override fun onCreate() {
        super.onCreate()
        presenter.setEventId(eventId)
        customTabsController.bind(this)
        scheduleBrightnessHelper.attachToScreen(this)
    }

    /**
     * requireContext goes through this override, so every view built in this fragment gets the SDK
     * theme. Each call wraps the base context anew.
     */
    override fun getContext(): Context? = super.getContext()?.let { ContextThemeWrapper(it, SdkTheme.requireTheme()) }

    override fun onCreateCustomView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val context = requireContext()
        titleText = TextView(context).apply { textSize = 22f }
        dateText = TextView(context)
        venueText = TextView(context)
        rideView = MapWidgetLyftView(context).apply { isVisible = false }
        groupsLayout = LinearLayout(context).apply { orientation = LinearLayout.VERTICAL }
        progress = ProgressBar(context)
        errorLayout = LinearLayout(context).apply {
            orientation = LinearLayout.VERTICAL
            gravity = Gravity.CENTER
            addView(TextView(context).apply { setText(R.string.sg_event_tickets_error) })
            addView(Button(context).apply {
                setText(R.string.sg_event_tickets_retry)
                // Retry asks the presenter to load again; the result comes back through setModel.
                setOnClickListener { presenter.refresh() }
            })
            isVisible = false
        }
        val content = LinearLayout(context).apply {
            orientation = LinearLayout.VERTICAL
            listOf(titleText, dateText, venueText, rideView, groupsLayout).forEach(::addView)
        }
        // The progress bar and error panel are added after the scroll view, so they draw centred
        // on top of the content.
        return FrameLayout(context).apply {
            addView(ScrollView(context).apply { addView(content) })
            addView(progress, FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.CENTER))
            addView(errorLayout, FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.CENTER))
        }
    }

    override fun onStart() {
        super.onStart()
        presenter.bind(this)
    }

    /**
     * Unbinding and disposing the map subscription stop updates while the fragment is not visible.
     */
    override fun onStop() {
        super.onStop()
        presenter.unbind()
        mapWidget?.dispose()
        // Clearing the reference makes the next Content start a new subscription through the
        // mapWidget == null check.
        mapWidget = null
    }

    override fun onDestroy() {
        customTabsController.unbind(this)
        super.onDestroy()
    }

    override fun setModel(model: EventTicketsMvpContract.Model) {
        when (model) {
            EventTicketsMvpContract.Model.Loading -> {
                // The spinner shows only before any content has been shown; a reload over shown
                // content stays silent.
                progress.isVisible = lastContent == null
                errorLayout.isVisible = false
            }

            is EventTicketsMvpContract.Model.Content -> {
                progress.isVisible = false
                errorLayout.isVisible = false
                showContent(model.response)
            }

            is EventTicketsMvpContract.Model.Error -> {
                progress.isVisible = false
                // The error panel shows unless there is cached data and content is already on
                // screen. For example, hasCachedData true with lastContent null shows it, and
                // hasCachedData false with content shown also shows it, over the content.
                errorLayout.isVisible = !model.hasCachedData || lastContent == null
            }
        }
    }

    private fun showContent(response: EventTicketsResponse) {
        // Compared before lastContent is replaced. Venue is a data class, so a new name or new
        // coordinates count as a change. On the first response this is true unless the venue is
        // null.
        val changedVenue = lastContent?.venue != response.venue
        lastContent = response
        val context = requireContext()
        // Falls back to shortTitle only when title is null, not when it is blank. For example,
        // primary "Team A", secondary "Team B" and prefix "vs" give "Team A vs Team B", and no
        // title gives an empty string.
        titleText.setTextOrGoneIfEmpty(prettyPrimarySecondary(response.displayInfo?.title ?: response.displayInfo?.shortTitle))
        dateText.setTextOrGoneIfEmpty(getFormattedLocalDatetime(response.schedule, context))
        venueText.setTextOrGoneIfEmpty(response.venue?.name)
        val venue = response.venue
        // A new subscription starts when the venue changed or none is running. With a null venue,
        // the ride view and any running subscription are left as they are.
        if (venue != null && (changedVenue || mapWidget == null)) {
            rideView.setVenue(venue)
            rideView.isVisible = true
            mapWidget?.dispose()
            // The error callback is empty, so if the map model fails, the venue line keeps the
            // plain venue name.
            mapWidget = mapWidgetController.model(context, venue).subscribe({ showMapWidget(it) }, {})
        }
        // Rows are rebuilt from scratch each time, so groups missing from the new response
        // disappear. A null group list or null data gives no rows.
        groupsLayout.removeAllViews()
        response.ticketGroups?.data.orEmpty().forEach { group -> groupsLayout.addView(groupRow(group, response)) }
    }

    /**
     * Replaces the venue line that showContent wrote.
     */
    private fun showMapWidget(model: MapWidgetModel) {
        val venueName = model.venue.name
        venueText.setTextOrGoneIfEmpty(
            when (model) {
                is MapWidgetModel.TravelTime -> listOfNotNull(venueName, model.durationText?.let { getString(R.string.sg_map_widget_drive, it) }).joinToString(" · ")
                is MapWidgetModel.VenueOnly -> venueName
            }
        )
    }

    private fun groupRow(group: EventTicketGroup, response: EventTicketsResponse): View {
        val context = requireContext()
        return LinearLayout(context).apply {
            orientation = LinearLayout.VERTICAL
            tag = group.id
            addView(TextView(context).apply {
                // The count is passed twice: once to choose the plural form (1 against 3, say) and
                // once as the format argument.
                text = resources.getQuantityString(R.plurals.sg_event_tickets_group_count, group.tickets.size, group.tickets.size)
            })
            group.tickets.firstOrNull()?.let { ticket ->
                addView(EventTicketMsv(context).apply {
                    // A group without a display mode is drawn as PLACEHOLDER, and a response
                    // without colours uses an all-null Colors.
                    setData(ticket, group.displayMode ?: EventTicketGroup.DisplayMode.PLACEHOLDER, response.displayInfo?.colors ?: com.galrotro.android.dayofevent.api.model.core.Colors(), false)
                    clickListener = { presenter.openTicketGroup(group) }
                })
            }
            // A tap on the row and a tap on its first ticket both open the same group.
            setOnClickListener { presenter.openTicketGroup(group) }
        }
    }

    companion object {
        private const val KEY_EVENT_ID = "event_tickets_event_id"

        /**
         * Only the event id goes into the arguments; everything else on the screen comes through
         * the presenter's models.
         */
        fun newInstance(content: EventTicketContent): EventTicketsFragment =
            EventTicketsFragment().apply { arguments = bundleOf(KEY_EVENT_ID to content.eventId) }
    }
}
