/*
 * Shows the user's tickets feed as one list of mixed item kinds, or a signed-out message with a
 * sign-in button. The fragment builds its Dagger subcomponent from the parent component and gets
 * its fields through it. The presenter is bound only between onStart and onStop, and during that
 * time it pushes state in through show, showOffline and showTransferFailed. show maps each view
 * model onto the visibility of the actions, sign-in, progress and message views and passes the
 * items to the inner adapter, whose clicks and transfer answers go back to the presenter.
 */
package com.galrotro.android.dayofevent.mytickets

import android.os.Bundle
import android.os.Parcelable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.TextView
import androidx.core.view.isVisible
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.galrotro.android.contract.AuthLogoutController
import com.galrotro.android.contract.CrashReporter
import com.galrotro.android.dayofevent.R
import com.galrotro.android.dayofevent.mytickets.analytics.MyTicketsAnalytics
import com.galrotro.android.dayofevent.mytickets.api.model.MyTicketsBuzzfeedContentTransferIncoming
import com.galrotro.android.dayofevent.mytickets.mvp.MyTicketsItem
import com.galrotro.android.dayofevent.mytickets.mvp.MyTicketsPresenter
import com.galrotro.android.dayofevent.mytickets.mvp.MyTicketsView
import com.galrotro.android.dayofevent.mytickets.mvp.MyTicketsViewModel
import com.galrotro.android.dayofevent.mytickets.view.MyTicketsBuzzfeedCardView
import com.galrotro.android.dayofevent.mytickets.view.MyTicketsBuzzfeedEventTicketsBasePointerFeaturedView
import com.galrotro.android.dayofevent.mytickets.view.MyTicketsBuzzfeedEventTicketsPointerCompactView
import com.galrotro.android.dayofevent.mytickets.view.MyTicketsBuzzfeedEventTicketsPointerFeaturedCustomTicketsView
import com.galrotro.android.dayofevent.mytickets.view.MyTicketsBuzzfeedEventTicketsPointerFeaturedView
import com.galrotro.android.dayofevent.mytickets.view.MyTicketsBuzzfeedListVerticalHeaderView
import com.galrotro.android.dayofevent.mytickets.view.MyTicketsBuzzfeedTransferIncomingNormalView
import com.galrotro.android.dayofevent.ui.DayOfEventNavigator
import com.galrotro.android.dayofevent.ui.view.isCustomTicket
import com.galrotro.android.rx.scheduler.RxSchedulerFactory2
import com.galrotro.android.ui.BaseGalroTroFragment
import javax.inject.Inject

/**
 * The user's tickets: the lists of the tickets feed (tickets sent to the user, upcoming events,
 * membership cards), or the sign-in when no user is signed in.
 */
class MyTicketsBuzzfeedFragment : BaseGalroTroFragment<Parcelable, MyTicketsBuzzfeedFragmentComponent>(), MyTicketsView {
    @Inject
    lateinit var presenter: MyTicketsPresenter

    @Inject
    lateinit var analytics: MyTicketsAnalytics

    @Inject
    lateinit var rxSchedulerFactory: RxSchedulerFactory2

    @Inject
    lateinit var router: MyTicketsRouter

    @Inject
    lateinit var featureDelegate: MyTicketsFeatureDelegate

    @Inject
    lateinit var navigator: DayOfEventNavigator

    @Inject
    lateinit var authLogoutController: AuthLogoutController

    @Inject
    lateinit var crashReporter: CrashReporter

    /**
     * A single adapter lives as long as the fragment and is attached to each newly created view,
     * so the list keeps its items until show replaces them.
     */
    private val adapter = ItemsAdapter()

    /**
     * The parent component must implement MyTicketsBuzzfeedFragmentComponentProvider; any other
     * parent fails here with a ClassCastException.
     */
    override fun generateFragmentComponent(parentComponent: Any): MyTicketsBuzzfeedFragmentComponent =
        (parentComponent as MyTicketsBuzzfeedFragmentComponentProvider).newMyTicketsBuzzfeedFragmentComponent()

    override fun injectSelf(fragmentComponent: MyTicketsBuzzfeedFragmentComponent) = fragmentComponent.inject(this)

    override fun onCreateCustomView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // container supplies only layout parameters; with attachToRoot false the inflater does not
        // add the view to it, and the view is handed back instead.
        val view = inflater.inflate(R.layout.sg_my_tickets_fragment, container, false)
        view.findViewById<RecyclerView>(R.id.sg_my_tickets_list).also {
            it.layoutManager = LinearLayoutManager(view.context)
            it.adapter = adapter
        }
        view.findViewById<Button>(R.id.sg_my_tickets_sign_in).setOnClickListener { presenter.onSignInClicked() }
        view.findViewById<Button>(R.id.sg_my_tickets_transactions).setOnClickListener { presenter.onTransactionsClicked() }
        view.findViewById<Button>(R.id.sg_my_tickets_add_tickets).setOnClickListener { presenter.onAddTicketsClicked() }
        // Sign-out goes straight to the logout controller rather than through the presenter.
        view.findViewById<Button>(R.id.sg_my_tickets_sign_out).setOnClickListener { authLogoutController.logOut(true) }
        return view
    }

    override fun onStart() {
        super.onStart()
        // Binding here and unbinding before super.onStop limits presenter callbacks to the time
        // the fragment is started.
        presenter.bind(this)
    }

    override fun onStop() {
        presenter.unbind()
        super.onStop()
    }

    override fun show(viewModel: MyTicketsViewModel) {
        // With no view the call is ignored, and nothing is kept for later.
        val root = view ?: return
        // Any view model other than Feed is shown as signed out: actions hidden, sign-in shown, no
        // progress, the signed-out message and an empty list.
        val feed = viewModel as? MyTicketsViewModel.Feed
        root.findViewById<View>(R.id.sg_my_tickets_actions).isVisible = feed != null
        root.findViewById<View>(R.id.sg_my_tickets_sign_in).isVisible = feed == null
        root.findViewById<View>(R.id.sg_my_tickets_progress).isVisible = feed?.loading == true
        // Order matters here, because items or loading hide the message before loadFailed is
        // checked. Example: a feed with no items, loading false and loadFailed true shows the
        // load-failed text; the same feed with one item shows no message at all.
        val message = when {
            feed == null -> R.string.sg_my_tickets_signed_out
            feed.items.isNotEmpty() || feed.loading -> null
            feed.loadFailed -> R.string.sg_my_tickets_load_failed
            else -> R.string.sg_my_tickets_empty
        }
        root.findViewById<TextView>(R.id.sg_my_tickets_message).apply {
            isVisible = message != null
            // setText runs only when there is a message, so a hidden message view keeps its old
            // text.
            message?.let(::setText)
        }
        // A null feed gives an empty list, which clears any items left from a signed-in state.
        adapter.items = feed?.items.orEmpty()
    }

    override fun showOffline(offline: Boolean) {
        // Does nothing when there is no view or the view has no offline indicator.
        view?.findViewById<View>(R.id.sg_my_tickets_offline)?.isVisible = offline
    }

    override fun showTransferFailed() = showError(R.string.sg_my_tickets_transfer_failed)

    private inner class ItemsAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>(), MyTicketsBuzzfeedTransferIncomingNormalView.Listener {
        // Each assignment redraws the whole list through notifyDataSetChanged, with no diffing,
        // even when the new list equals the old one.
        var items: List<MyTicketsItem> = emptyList()
            set(value) {
                field = value
                notifyDataSetChanged()
            }

        override fun getItemCount() = items.size

        // Events split three ways: an event that is not featured is compact whatever its pointer,
        // and only featured events are checked for a custom ticket. Example: featured true with a
        // custom-ticket pointer gives EVENT_FEATURED_CUSTOM, while featured false with the same
        // pointer gives EVENT_COMPACT.
        override fun getItemViewType(position: Int) = when (val item = items[position]) {
            is MyTicketsItem.Header -> HEADER
            is MyTicketsItem.Event -> when {
                !item.featured -> EVENT_COMPACT
                item.pointer.isCustomTicket() -> EVENT_FEATURED_CUSTOM
                else -> EVENT_FEATURED
            }
            is MyTicketsItem.Card -> CARD
            is MyTicketsItem.TransferIncoming -> TRANSFER_INCOMING
        }

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
            val context = parent.context
            // Views are built in code, not inflated from layouts; TRANSFER_INCOMING and any
            // unknown type fall through to the last branch.
            val view = when (viewType) {
                HEADER -> MyTicketsBuzzfeedListVerticalHeaderView(context)
                EVENT_COMPACT -> MyTicketsBuzzfeedEventTicketsPointerCompactView(context)
                EVENT_FEATURED_CUSTOM -> MyTicketsBuzzfeedEventTicketsPointerFeaturedCustomTicketsView(context)
                EVENT_FEATURED -> MyTicketsBuzzfeedEventTicketsPointerFeaturedView(context)
                CARD -> MyTicketsBuzzfeedCardView(context)
                else -> MyTicketsBuzzfeedTransferIncomingNormalView(context)
            }
            // Full width and content height; the LinearLayoutManager default would wrap the width
            // as well.
            view.layoutParams = RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
            // An anonymous holder is enough because binding reads everything from itemView and the
            // current item.
            return object : RecyclerView.ViewHolder(view) {}
        }

        override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
            when (val item = items[position]) {
                is MyTicketsItem.Header -> (holder.itemView as MyTicketsBuzzfeedListVerticalHeaderView).setData(item.listType)
                is MyTicketsItem.Event -> {
                    // Featured views are matched through
                    // MyTicketsBuzzfeedEventTicketsBasePointerFeaturedView; a view that matches
                    // neither branch gets no data but still gets the click listener.
                    when (val view = holder.itemView) {
                        is MyTicketsBuzzfeedEventTicketsPointerCompactView -> view.setData(item.pointer)
                        is MyTicketsBuzzfeedEventTicketsBasePointerFeaturedView -> view.setData(item.pointer)
                    }
                    // The listener is set again on every bind so that a recycled view reports the
                    // item now at its position, not the one it first showed.
                    holder.itemView.setOnClickListener { presenter.onEventClicked(item.pointer) }
                }
                is MyTicketsItem.Card -> {
                    (holder.itemView as MyTicketsBuzzfeedCardView).setData(item.card)
                    holder.itemView.setOnClickListener { presenter.onCardClicked(item.card) }
                }
                is MyTicketsItem.TransferIncoming -> (holder.itemView as MyTicketsBuzzfeedTransferIncomingNormalView).setData(item.transfer, this)
            }
        }

        // The adapter is the listener handed to every transfer view, so accept and decline from
        // any row reach the presenter with that row's transfer.
        override fun onAccept(transfer: MyTicketsBuzzfeedContentTransferIncoming) = presenter.onTransferAccepted(transfer)

        override fun onDecline(transfer: MyTicketsBuzzfeedContentTransferIncoming) = presenter.onTransferDeclined(transfer)
    }

    /**
     * The six view-type values only need to be distinct, and getItemViewType and
     * onCreateViewHolder must agree on them.
     */
    companion object {
        private const val HEADER = 0
        private const val EVENT_COMPACT = 1
        private const val EVENT_FEATURED = 2
        private const val EVENT_FEATURED_CUSTOM = 3
        private const val CARD = 4
        private const val TRANSFER_INCOMING = 5

        fun newInstance() = MyTicketsBuzzfeedFragment()
    }
}
