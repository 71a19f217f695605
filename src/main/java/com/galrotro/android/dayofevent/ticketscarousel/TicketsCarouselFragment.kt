/*
 * Shows one ticket group of an event as a horizontally paging carousel of tickets, with sell and
 * send buttons, the event title and its date. The view callback setModel stores each
 * ContentViewModel in viewModelRelay, fills the static views and the sell/send bar, and the
 * subscriptions made in onStart turn the relay into epoxy models and analytics events. A scroll
 * listener feeds the snapped adapter position into lastSnapPositionUpdates, which is combined with
 * the model to report which ticket is on screen. The presenter is bound in onStart and unbound in
 * onStop, and a custom animator fades and slides the list in and out.
 */
package com.galrotro.android.dayofevent.ticketscarousel

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.ValueAnimator
import android.content.Context
import android.os.Bundle
import android.os.Parcelable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.view.ContextThemeWrapper
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.PagerSnapHelper
import androidx.recyclerview.widget.RecyclerView
import com.jakewharton.rxrelay2.BehaviorRelay
import com.galrotro.android.common.ResourcesHelper
import com.galrotro.android.dayofevent.api.model.core.prettyPrimarySecondary
import com.galrotro.android.dayofevent.eventtickets.api.EventTicket
import com.galrotro.android.dayofevent.eventtickets.api.EventTicketGroup
import com.galrotro.android.dayofevent.eventtickets.api.EventTicketGroup.Action
import com.galrotro.android.dayofevent.ticketscarousel.databinding.SgTicketsCarouselFragmentBinding
import com.galrotro.android.dayofevent.ticketscarousel.mvp.TicketsCarouselPresenter
import com.galrotro.android.dayofevent.ticketscarousel.mvp.TicketsCarouselView
import com.galrotro.android.dayofevent.ticketscarousel.mvp.TicketsCarouselViewModel.ContentViewModel
import com.galrotro.android.dayofevent.ui.view.getFormattedLocalDatetime
import com.galrotro.android.epoxy.NoDuplicateSimpleEpoxyController
import com.galrotro.android.ui.BaseGalroTroFragment
import com.galrotro.android.ui.SdkTheme
import com.galrotro.android.ui.adapter.recycler.SpacingItemDecoration
import com.galrotro.android.ui.utilities.dpToPx
import com.galrotro.android.ui.utilities.getThemeColorCompat
import com.galrotro.android.ui.utilities.setTextOrGoneIfEmpty
import com.galrotro.android.utilities.Bundles
import com.uber.autodispose.android.lifecycle.AndroidLifecycleScopeProvider
import com.uber.autodispose.autoDispose
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.rxkotlin.Observables
import io.reactivex.schedulers.Schedulers
import javax.inject.Inject
import kotlin.jvm.internal.Ref

class TicketsCarouselFragment :
    BaseGalroTroFragment<Parcelable, TicketsCarouselFragmentComponent>(),
    TicketsCarouselView {

    @Inject
    lateinit var presenter: TicketsCarouselPresenter

    @Inject
    lateinit var resourcesHelper: ResourcesHelper

    @Inject
    lateinit var analytics: TicketsCarouselAnalytics

    private lateinit var binding: SgTicketsCarouselFragmentBinding
    /**
     * Read lazily so the arguments are touched only on first use; newInstance always writes this
     * key with a non-null value, and ticketGroupId below is read the same way.
     */
    private val eventId: String by lazy { Bundles.requireString(requireArguments(), KEY_PARENT_EVENT_TICKETS_ID) }
    private val ticketGroupId: String by lazy { Bundles.requireString(requireArguments(), KEY_CHILD_EVENT_TICKETS_GROUP_ID) }

    /**
     * Routes taps from the epoxy models to the presenter; the info tap adds this fragment's
     * eventId, which the transformer callback does not supply.
     */
    private val listener = object : TicketsCarouselEpoxyTransformer.Listener {
        override fun onTicketClick(eventTicket: EventTicket, ticketGroup: EventTicketGroup) {
            presenter.openTicket(eventTicket, ticketGroup)
        }

        override fun onInfoClick(ticketGroup: EventTicketGroup) {
            presenter.navigateToAdditionalNotes(eventId, ticketGroup)
        }
    }

    private val epoxyController: NoDuplicateSimpleEpoxyController by lazy { NoDuplicateSimpleEpoxyController() }

    private val snapHelper = PagerSnapHelper()
    /**
     * Starts at 0 so the combined stream in onStart can report the first ticket before any scroll
     * has happened.
     */
    private val lastSnapPositionUpdates = BehaviorRelay.createDefault(0)
    /**
     * Keeps only the latest model and replays it to each new subscriber, so the subscriptions
     * recreated in every onStart render and report again without a new setModel call.
     */
    private val viewModelRelay = BehaviorRelay.create<ContentViewModel>()
    /**
     * The non-null assertion throws if no model was accepted yet; the sell/send click lambdas that
     * read it are only created inside setModel, after accept.
     */
    private val viewModel: ContentViewModel
        get() = viewModelRelay.value!!

    override fun generateFragmentComponent(activityComponent: Any?): TicketsCarouselFragmentComponent {
        return (activityComponent as TicketsCarouselFragmentComponentProvider)
            .ticketsCarouselFragmentComponentBuilder()
            .build()
    }

    override fun injectSelf(fragmentComponent: TicketsCarouselFragmentComponent) {
        fragmentComponent.inject(this)
    }

    override fun onCreate() {
        super.onCreate()
        // With no arguments the presenter gets no data at all; the ticket id is optional and comes
        // back as null when it was not given.
        arguments?.also {
            presenter.setData(
                parentEventTicketsId = eventId,
                childEventTicketsGroupId = ticketGroupId,
                ticketId = it.getString(KEY_TICKET_ID, null)
            )
        }
    }

    /**
     * Every call, including those made through requireContext, returns a fresh wrapper with the
     * SDK theme, so inflation and theme color lookups here resolve against that theme.
     */
    override fun getContext(): Context? {
        return super.getContext()?.let { ContextThemeWrapper(it, SdkTheme.requireTheme()) }
    }

    override fun onCreateCustomView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): ConstraintLayout {
        // The inflater is cloned with the themed context so the layout's theme attributes resolve;
        // the binding is kept for later view access.
        return SgTicketsCarouselFragmentBinding.inflate(inflater.cloneInContext(requireContext()), container, false).also { binding = it }.root
    }

    private lateinit var layoutManager: LinearLayoutManager

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Stored in a field because setModel scrolls it to the model's index; setModel runs only
        // after this, since the presenter is bound in onStart.
        layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)

        binding.recyclerTickets.also {
            it.layoutManager = layoutManager

            it.addItemDecoration(SpacingItemDecoration(horizontal = 16.dpToPx(it.context), vertical = 0))

            // The snap helper settles the list on one ticket per swipe, and the scroll listener
            // turns the settled child into a position.
            snapHelper.attachToRecyclerView(binding.recyclerTickets)
            binding.recyclerTickets.addOnScrollListener(ActiveTicketListScrollListener())
        }
    }

    override fun trackScreenView() {
    }

    override fun onStart() {
        super.onStart()
        presenter.bind(this)

        // Emits on every new model and every new snapped position; getOrNull skips the event when
        // the position is out of range, e.g. snapped at 3 but the new model holds 2 tickets. The
        // same position can be reported again when a new model arrives.
        Observables
            .combineLatest(viewModelRelay, lastSnapPositionUpdates)
            .autoDispose(AndroidLifecycleScopeProvider.from(this))
            .subscribe { (content, adapterPosition) ->
                val ticket = content.tickets.getOrNull(adapterPosition)
                if (ticket != null) {
                    analytics.onTicketShown(eventId, content.ticketGroup, ticket)
                }
            }

        // Only the first model per subscription is reported, so the carousel is reported once for
        // each start.
        viewModelRelay
            .firstElement()
            .autoDispose(AndroidLifecycleScopeProvider.from(this))
            .subscribe {
                analytics.onCarouselShown(eventId, it.ticketGroup)
            }

        // Model building runs on a computation thread and the result is applied on the main
        // thread; the adapter is attached only once, on the first batch. All three subscriptions
        // are disposed when the lifecycle reaches stop.
        viewModelRelay
            .observeOn(Schedulers.computation())
            .map { TicketsCarouselEpoxyTransformer.convert(it, listener) }
            .observeOn(AndroidSchedulers.mainThread())
            .autoDispose(AndroidLifecycleScopeProvider.from(this))
            .subscribe { models ->
                if (binding.recyclerTickets.adapter == null) {
                    binding.recyclerTickets.adapter = epoxyController.adapter
                }
                epoxyController.setModels(models)
            }
    }

    /**
     * A 0 to 1 animator drives alpha and horizontal offset by its fraction, using the view's width
     * as the slide distance.
     */
    override fun onCreateAnimator(transit: Int, enter: Boolean, nextAnim: Int): Animator? {
        val animator = ValueAnimator.ofFloat(0f, 1f)

        val fragmentView = requireView()
        // Until a layout pass happens the width stays 0, so the list is not offset at all.
        val fragmentLayoutWidth = Ref.FloatRef() // need a mutable ref hack

        // Keeps the current width of the fragment layout for the slide translation
        val layoutChangeListener = object : View.OnLayoutChangeListener {
            override fun onLayoutChange(
                v: View?,
                left: Int,
                top: Int,
                right: Int,
                bottom: Int,
                oldLeft: Int,
                oldTop: Int,
                oldRight: Int,
                oldBottom: Int
            ) {
                fragmentLayoutWidth.element = (right - left).toFloat()
            }
        }
        // The width is refreshed on each layout while animating, and the listener is removed when
        // the animation ends.
        fragmentView.addOnLayoutChangeListener(layoutChangeListener)
        animator.addListener(object : AnimatorListenerAdapter() {
            override fun onAnimationEnd(animation: Animator) {
                fragmentView.removeOnLayoutChangeListener(layoutChangeListener)
            }
        })

        // Entering fades in and slides in from the right: with width 1080 at fraction 0.25, alpha
        // is 0.25 and translationX is 810.
        if (enter) {
            animator.addListener(object : AnimatorListenerAdapter() {
                override fun onAnimationStart(animation: Animator) {
                    fragmentView.alpha = 0f
                    binding.recyclerTickets.translationX = fragmentLayoutWidth.element
                }
            })

            animator.addUpdateListener {
                fragmentView.alpha = animator.animatedFraction
                binding.recyclerTickets.translationX = fragmentLayoutWidth.element * (1 - animator.animatedFraction)
            }
        } else {
            // Exiting reverses this: at fraction 0.25, alpha is 0.75 and the list has moved 270 of
            // 1080 pixels to the right.
            animator.addUpdateListener {
                fragmentView.alpha = 1 - animator.animatedFraction
                binding.recyclerTickets.translationX = fragmentLayoutWidth.element * (animator.animatedFraction)
            }
        }
        return animator
    }

    override fun onStop() {
        super.onStop()
        // Pairs with the bind in onStart so the presenter never holds a stopped view.
        presenter.unbind()
    }

    /**
     * The model is pushed into the relay first so the list renders and the click lambdas can read
     * viewModel; both buttons get a white background and the themed alternate text color.
     */
    override fun setModel(it: ContentViewModel) {
        this.viewModelRelay.accept(it)
        val sgColorBackgroundPrimary = ContextCompat.getColor(requireContext(), R.color.sg_palette_white)
        val sgColorTextPrimaryAlt: Int = requireContext().getThemeColorCompat(R.attr.sgColorTextPrimaryAlt)
        // A button shows only if the group lists an action of that type; null actions hide both
        // buttons.
        val showSell = it.ticketGroup.actions?.any { action -> action.type == Action.Type.SELL } ?: false
        val showSend = it.ticketGroup.actions?.any { action -> action.type == Action.Type.SEND } ?: false

        binding.viewSellSendBar.setData(
            showSell = showSell,
            showSend = showSend,
            sellTextColor = sgColorTextPrimaryAlt,
            sendTextColor = sgColorTextPrimaryAlt,
            sellBackgroundColor = sgColorBackgroundPrimary,
            sendBackgroundColor = sgColorBackgroundPrimary,
            onClickSell = {
                analytics.onClickSell(ticketGroupId)
                presenter.navigateToSell(viewModel.parent, viewModel.ticketGroup, viewModel.tickets)
            },
            onClickSend = {
                analytics.onClickSend(ticketGroupId)
                presenter.navigateToSend(viewModel.ticketGroup, viewModel.tickets)
            }
        )

        // A null index leaves the scroll position as it is.
        it.index?.also { index ->
            layoutManager.scrollToPosition(index)
        }

        // The full title is used when present, otherwise the short title; an empty result hides
        // the view.
        prettyPrimarySecondary(it.parent.displayInfo?.title ?: it.parent.displayInfo?.shortTitle).also { eventInfo ->
            binding.eventInfo.setTextOrGoneIfEmpty(eventInfo)
        }

        getFormattedLocalDatetime(it.parent.schedule, requireContext()).also { date ->
            binding.date.setTextOrGoneIfEmpty(date)
        }
    }

    /**
     * Publishes the adapter position of the snapped child only when it changes: moving from 0 to 1
     * emits 1, and further scroll callbacks while still on 1 emit nothing. With no snap view or no
     * layout manager, nothing is emitted.
     */
    private inner class ActiveTicketListScrollListener : RecyclerView.OnScrollListener() {
        override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
            super.onScrolled(recyclerView, dx, dy)

            val layoutManager = recyclerView.layoutManager
            val snapView = snapHelper.findSnapView(layoutManager)
            val newSnapPosition: Int? = if (snapView != null && layoutManager != null) {
                layoutManager.getPosition(snapView)
            } else {
                null
            }

            val oldSnapPosition = lastSnapPositionUpdates.value

            if (newSnapPosition != null && newSnapPosition != oldSnapPosition) {
                lastSnapPositionUpdates.accept(newSnapPosition)
            }
        }
    }

    companion object {
        /**
         * Keys are prefixed with the class's canonical name so they stay distinct from other keys
         * in the same bundle.
         */
        val KEY_PARENT_EVENT_TICKETS_ID = TicketsCarouselFragment::class.java.canonicalName + ".parent_event_tickets_id"
        val KEY_CHILD_EVENT_TICKETS_GROUP_ID = TicketsCarouselFragment::class.java.canonicalName + ".child_event_tickets_group_id"
        val KEY_TICKET_ID = TicketsCarouselFragment::class.java.canonicalName + ".ticket_event_tickets_group_id"

        /**
         * The ticket id may be null; onCreate reads it back with a null default and passes it to
         * the presenter.
         */
        fun newInstance(eventId: String, ticketGroupId: String, ticketId: String?): TicketsCarouselFragment {
            return TicketsCarouselFragment().apply {
                arguments = Bundle().apply {
                    putString(KEY_PARENT_EVENT_TICKETS_ID, eventId)
                    putString(KEY_CHILD_EVENT_TICKETS_GROUP_ID, ticketGroupId)
                    putString(KEY_TICKET_ID, ticketId)
                }
            }
        }
    }
}
