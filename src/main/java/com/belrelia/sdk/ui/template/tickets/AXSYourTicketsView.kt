/*
 * Custom Android view that lists the user's orders in swipeable tabs: Upcoming always, with
 * Transferred and Shared added when the model enables them. Each tab is a ViewPager2 page that
 * shows either a nested vertical list of orders or an empty-state layout. init must run first,
 * because it sets the view model that show, onResume and the builder calls read. show builds the
 * tab list and wires the pager, indicator, refresh controls and observers. updateOrderHistoryState
 * then asks the model to sort the history into per-category lists, fills the three order adapters
 * and refreshes the tabs so a page can switch between list and empty state.
 */
package com.belrelia.sdk.ui.template.tickets

import android.content.Context
import android.graphics.Color
import android.text.Spannable
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import com.belrelia.sdk.analytics.AnalyticsProvider
import com.belrelia.sdk.core.utils.isAXSApp
import com.belrelia.sdk.models.AXSOrder
import com.belrelia.sdk.models.AXSOrderHistory
import com.belrelia.sdk.ui.R
import com.belrelia.sdk.ui.base.utils.ExtDividerItemDecoration
import com.belrelia.sdk.ui.base.utils.adapters.HeaderFooterRecyclerViewAdapter
import com.belrelia.sdk.ui.base.utils.adapters.MultiTypeRecyclerViewAdapter
import com.belrelia.sdk.ui.base.utils.adapters.SimpleViewHolder
import com.belrelia.sdk.ui.base.utils.adapters.ViewTypeHandler
import com.belrelia.sdk.ui.base.utils.ext.getThemeColor
import com.belrelia.sdk.ui.base.utils.ext.makeVisibleOrGone
import com.belrelia.sdk.ui.base.utils.ext.setHtmlText
import com.belrelia.sdk.ui.content.tickets.Tickets
import com.belrelia.sdk.ui.content.tickets.details.Details
import com.belrelia.sdk.ui.content.tickets.helpers.OfflineBarcodeDialogFragment
import com.belrelia.sdk.ui.data.AXSTicketingStatusUtils
import com.belrelia.sdk.ui.databinding.AxsTicketsYourTicketsNoEventsListItemBinding
import com.belrelia.sdk.ui.databinding.AxsTicketsYourTicketsOrderListItemBinding
import com.belrelia.sdk.ui.databinding.AxsTicketsYourTicketsTabListItemBinding
import com.belrelia.sdk.ui.databinding.AxsWidgetYourTicketsBinding
import com.belrelia.sdk.ui.template.AXSBanner
import com.belrelia.sdk.ui.template.AXSBaseComponentView
import com.belrelia.sdk.ui.utils.SingleLiveEvent
import org.koin.androidx.viewmodel.ext.android.getViewModel
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

class AXSYourTicketsView : AXSBaseComponentView, KoinComponent {

    private val analyticsProvider: AnalyticsProvider by inject()

    /**
     * Set only by init; any model access before init throws UninitializedPropertyAccessException.
     */
    internal lateinit var model: YourTicketsWidgetViewModel

    /**
     * Returns the model's command stream, so it also needs init first.
     */
    fun getCommands(): SingleLiveEvent<AXSYourTicketsState.ViewCommand> {
        return model.state.viewCommandStream
    }

    /**
     * Inflated and attached to this view as a property initializer, which runs before the
     * constructor body, so the styled-attribute code below can already use it.
     */
    internal val binding = AxsWidgetYourTicketsBinding.inflate(
        LayoutInflater.from(context),
        this,
        true
    )

    /**
     * Both shorter constructors delegate here with null attributes and a zero default style
     * attribute.
     */
    constructor(context: Context) : this(context, null)

    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)

    constructor(
        context: Context,
        attrs: AttributeSet?,
        defStyleAttr: Int
    ) : super(context, attrs, defStyleAttr) {
        // Reads attributes from the layout, the theme style attribute, and finally the default
        // widget style.
        val ta = context.obtainStyledAttributes(
            attrs,
            R.styleable.AXSYourTicketsView,
            defStyleAttr,
            R.style.Axs_Style_AxsYourTicketsView
        )
        // Tab strip background; stays transparent when no attribute or style sets it.
        ta.getColor(R.styleable.AXSYourTicketsView_axsUITabBackground, Color.TRANSPARENT).run {
            binding.axsYourTicketsViewPagerIndicator.setBackgroundColor(this)
        }
        ta.run {
            // Pull-to-refresh is on unless the attribute turns it off.
            binding.axsYourTicketsContentGroup.isEnabled =
                getBoolean(R.styleable.AXSYourTicketsView_axsUIPullToRefreshEnabled, true)
        }
        // The TypedArray must be returned to the system once read.
        ta.recycle()
    }

    /**
     * Re-queries account verification status on each resume.
     */
    override fun onResume() {
        super.onResume()
        model.updateAccountVerificationStatus()
    }

    /**
     * Builder entry point: the Koin view model is scoped to the host fragment, so the view shares
     * it with the fragment; returns this for chaining.
     */
    fun init(fragment: Fragment): AXSYourTicketsView {
        model = fragment.getViewModel()
        initFragment(fragment)
        return this
    }

    /**
     * Same as the fragment overload, but scoped to the activity.
     */
    fun init(activity: AppCompatActivity): AXSYourTicketsView {
        model = activity.getViewModel()
        initActivity(activity)
        return this
    }

    /**
     * The flag is read in updateOrderHistoryState when loading has failed; call this after init.
     */
    fun showBarcodeOnFail(showBarcodeOnFail: Boolean): AXSYourTicketsView {
        model.showBarcodeOnFail = showBarcodeOnFail
        return this
    }

    /**
     * Overrides the tab indicator layout and how a tab is bound; show reads these once, so call
     * this before show.
     */
    fun configureTicketTabs(
        tabIndicatorLayoutRes: Int,
        tabIndicatorBinder: (View, String, Boolean) -> Unit
    ): AXSYourTicketsView {
        tabIndicatorLayout = tabIndicatorLayoutRes
        this.tabIndicatorBinder = tabIndicatorBinder
        return this
    }

    fun notify(notification: Tickets.Notification) {
        model.notify(notification)
    }

    /**
     * One item per tab; a tab whose order adapter holds any items gets EventsTabHolder, and an
     * empty one gets NoEventsTabHolder. While loading, setData puts two null placeholders into the
     * order adapter, so the tab still counts as non-empty and shows the list of loaders.
     */
    private val tabsAdapter = MultiTypeRecyclerViewAdapter(
        data = emptyList<TabData>(),
        typeSelector = { tab: TabData -> tab.category },
        typeHandlers = arrayOf(
            ViewTypeHandler(
                viewType = { tab: TabData -> tab.adapter.data.isNotEmpty() },
                factory = ::EventsTabHolder
            ),
            ViewTypeHandler(
                viewType = { tab: TabData -> tab.adapter.data.isEmpty() },
                factory = ::NoEventsTabHolder
            )
        )
    )

    /**
     * Null items render as loader rows and real orders as AvailableOrderListHolder rows; this
     * adapter also carries a footer holder.
     */
    private val upcomingAdapter = HeaderFooterRecyclerViewAdapter<YourTicketsWidgetViewModel.AvailableOrderInfo>(
        data = ArrayList<YourTicketsWidgetViewModel.AvailableOrderInfo>(),
        typeSelector = { info: YourTicketsWidgetViewModel.AvailableOrderInfo? -> info?.order },
        typeHandlers = arrayOf(
            ViewTypeHandler(
                viewType = { info: YourTicketsWidgetViewModel.AvailableOrderInfo? -> info == null },
                factory = ::LoaderListHolder
            ),
            ViewTypeHandler(
                viewType = { info: YourTicketsWidgetViewModel.AvailableOrderInfo? -> info != null },
                factory = ::AvailableOrderListHolder
            )
        ),
        footerFactory = ::UpcomingEventsFooterHolder
    )
    /**
     * Same null-versus-order split as upcomingAdapter, with shared-order rows and no footer.
     */
    private val sharedAdapter =
        MultiTypeRecyclerViewAdapter<YourTicketsWidgetViewModel.AvailableOrderInfo>(
            ArrayList(),
            { info: YourTicketsWidgetViewModel.AvailableOrderInfo? -> info?.order },
            typeHandlers = arrayOf(
                ViewTypeHandler({ info: YourTicketsWidgetViewModel.AvailableOrderInfo? -> info == null }, ::LoaderListHolder),
                ViewTypeHandler({ info: YourTicketsWidgetViewModel.AvailableOrderInfo? -> info != null }, ::SharedOrderListHolder)
            )
        )
    /**
     * Loader rows for null items and transferred-order rows otherwise.
     */
    private val transferredAdapter =
        MultiTypeRecyclerViewAdapter<YourTicketsWidgetViewModel.TransferredOrderInfo>(
            ArrayList(),
            { info: YourTicketsWidgetViewModel.TransferredOrderInfo? -> info?.order },
            typeHandlers = arrayOf(
                ViewTypeHandler(
                    viewType = { info: YourTicketsWidgetViewModel.TransferredOrderInfo? -> info == null },
                    factory = ::LoaderListHolder
                ),
                ViewTypeHandler(
                    viewType = { info: YourTicketsWidgetViewModel.TransferredOrderInfo? -> info != null },
                    factory = ::TransferredOrderListHolder
                )
            )
        )

    /**
     * Both stay null unless configureTicketTabs sets them, and then show falls back to the default
     * layout and TabBinder.
     */
    private var tabIndicatorLayout: Int? = null
    private var tabIndicatorBinder: ((View, String, Boolean) -> Unit)? = null

    override fun show() {
        super.show()
        binding.axsYourTicketsContentGroup.setColorSchemeColors(context.getThemeColor(R.attr.colorPrimaryVariant))
        binding.axsYourTicketsContentGroup.setOnRefreshListener {
            // Hides the swipe spinner at once when the lifecycle is at least RESUMED; the reload
            // runs either way, and progress is then shown through the status text.
            if (lifecycle.currentState.isAtLeast(Lifecycle.State.RESUMED)) {
                binding.axsYourTicketsContentGroup.isRefreshing = false
            }
            reloadOrderHistory()
        }
        binding.axsYourTicketsRefreshBtn.setOnClickListener {
            reloadOrderHistory()
        }

        // Page order is Upcoming, then Transferred, then Shared, counting only the tabs that are
        // enabled; the position in every pager and indicator callback below indexes this list. For
        // example, with only e-tickets enabled, position 1 is Shared.
        val tabsData = arrayListOf(
            TabData(
                category = YourTicketsWidgetViewModel.OrderCategory.Upcoming,
                noEventsTitle = R.string.axs_your_tickets_no_upcoming_events_title,
                noEventsSubtitle = R.string.axs_your_tickets_no_upcoming_events_subtitle,
                noEventsDescription = R.string.axs_tickets_dont_see_tickets_description_message,
                seeAllOffersAvailable = true,
                adapter = upcomingAdapter
            )
        )
        if (model.mobileIdEnabled) {
            tabsData += TabData(
                category = YourTicketsWidgetViewModel.OrderCategory.Transferred,
                noEventsTitle = R.string.axs_your_tickets_no_transfered_events_title,
                noEventsSubtitle = null,
                noEventsDescription = R.string.axs_your_tickets_no_transfered_events_description,
                seeAllOffersAvailable = false,
                adapter = transferredAdapter
            )
        }
        if (model.eTicketsEnabled) {
            tabsData += TabData(
                category = YourTicketsWidgetViewModel.OrderCategory.Shared,
                noEventsTitle = R.string.axs_your_tickets_no_shared_events_title,
                noEventsSubtitle = null,
                noEventsDescription = R.string.axs_your_tickets_no_shared_events_description,
                seeAllOffersAvailable = false,
                adapter = sharedAdapter
            )
        }
        tabsAdapter.data = tabsData
        tabsAdapter.notifyDataSetChanged()

        binding.axsYourTicketsOrdersList.adapter = tabsAdapter
        // Each call of show registers another page callback and another pair of observers.
        binding.axsYourTicketsOrdersList.registerOnPageChangeCallback(object :
            ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                super.onPageSelected(position)
                // The count is the adapter's current size, so a tab selected while loading reports
                // 2, the two placeholders.
                val logFields = mapOf(
                    "tabView" to tabsData[position].category,
                    "numberOfOrders" to tabsData[position].adapter.data.size
                )
                analyticsProvider.trackEventWithValue(
                    "yourTicketsTabView",
                    logFields
                )
            }
        }
        )
        val layout = tabIndicatorLayout ?: R.layout.axs_tab_indicator
        // The default indicator layout holds two titles, which TabBinder sets.
        val binder = tabIndicatorBinder ?: TabBinder

        // The first lambda handles a tab click by smoothly scrolling the pager to that page; the
        // second picks the tab title by category and passes it, with the selection flag, to the
        // chosen binder.
        binding.axsYourTicketsViewPagerIndicator.bind(
            binding.axsYourTicketsOrdersList,
            layout,
            { holder, pageIndex ->
                binding.axsYourTicketsOrdersList.setCurrentItem(pageIndex, true)
            },
            { holder, pageIndex, selected ->
                val title = when (tabsData[pageIndex].category) {
                    YourTicketsWidgetViewModel.OrderCategory.Upcoming -> context.getString(R.string.axs_your_tickets_tab_upcoming)
                    YourTicketsWidgetViewModel.OrderCategory.Transferred -> context.getString(R.string.axs_your_tickets_tab_transferred)
                    YourTicketsWidgetViewModel.OrderCategory.Shared -> context.getString(R.string.axs_your_tickets_tab_shared)
                }
                binder(holder, title, selected)
            }
        )

        model.notificationData.observe(
            this,
            Observer {
                // Rebinds every tab page whenever the notification data changes.
                tabsAdapter.notifyItemRangeChanged(0, tabsData.size)
            }
        )
        model.notificationData.observe(this, NotificationObserver(this, tabsData))
    }

    /**
     * Both flags default to false; forced is passed as the model's forceReload.
     */
    fun reloadOrderHistory(forced: Boolean = false, allowCache: Boolean = false) {
        model.reloadOrderHistory(
            allowCache = allowCache,
            forceReload = forced
        )
    }

    /**
     * Receives loading progress and the fetched history from outside the view. The refresh button
     * is disabled for as long as isLoading is true.
     */
    fun updateOrderHistoryState(
        isLoading: Boolean,
        apiOrderHistory: AXSOrderHistory?
    ) {
        binding.axsYourTicketsRefreshBtn.isEnabled = !isLoading

        // Only whether a history arrived is passed on; the model builds the categorized lists
        // itself.
        val state = model.proceedOrderHistory(
            isLoading,
            apiOrderHistory != null
        )

        // A failure is handled only once loading has ended, and it opens the offline barcode
        // dialog only when showBarcodeOnFail is set.
        if (!isLoading && state.isOrderHistoryFailed) {
            if (model.showBarcodeOnFail) {
                openMobileId()
            }
        }

        // Each category gets its own list. A null list becomes placeholders while loading and an
        // empty list afterwards.
        setData(
            adapter = upcomingAdapter,
            data = state.upcomingOrders,
            isLoading = isLoading
        )
        setData(
            adapter = sharedAdapter,
            data = state.sharedOrders,
            isLoading = isLoading,
        )
        setData(
            adapter = transferredAdapter,
            data = state.transferredOrders,
            isLoading = isLoading,
        )

        // While loading, the status reads as refreshing; after that, it describes the model's last
        // update time.
        binding.axsYourTicketsStatus.setHtmlText(
            if (isLoading) {
                context.getString(R.string.axs_shared_order_history_state_refreshing)
            } else {
                Details.lastUpdateDescription(
                    lastUpdated = state.lastUpdate,
                    context = context
                )
            }
        )
        // The tab adapter is refreshed only after loading ends, so a tab whose list came back
        // empty switches to the empty-state holder.
        if (!isLoading) {
            tabsAdapter.notifyDataSetChanged()
        }
    }

    /**
     * Example: data null with isLoading false gives an empty list, and the tab then becomes the
     * empty-state page; any non-null list is used as is, even when it is empty.
     */
    private fun <T> setData(
        adapter: MultiTypeRecyclerViewAdapter<T>,
        data: List<T>?,
        isLoading: Boolean
    ) {
        // Two empty placeholders render as loaders while loading
        adapter.data = data ?: if (isLoading) List(2) { null } else emptyList()
        adapter.notifyDataSetChanged()
    }

    private fun openMobileId() {
        // Does nothing when no fragment manager is available.
        fragmentManager?.run {
            val tag = TAG_OFFLINE_DIALOG
            // If a fragment with this tag is already present, no second dialog is shown; this@run
            // is the fragment manager the dialog is shown in.
            findFragmentByTag(tag) ?: OfflineBarcodeDialogFragment().apply {
                show(this@run, tag)
            }
        }
    }

    /**
     * Describes one pager page: its category, the empty-state texts, and the order adapter shown
     * as its nested list. Only Upcoming sets seeAllOffersAvailable and a subtitle.
     */
    internal data class TabData(
        val category: YourTicketsWidgetViewModel.OrderCategory,
        @StringRes val noEventsTitle: Int,
        @StringRes val noEventsSubtitle: Int?,
        @StringRes val noEventsDescription: Int,
        val seeAllOffersAvailable: Boolean,
        var adapter: MultiTypeRecyclerViewAdapter<*>
    )

    /**
     * Holds a banner description. Defaults: info type, hides on click, no auto-hide, and 3000 ms
     * as the auto-hide duration.
     */
    internal data class NotificationData(
        val notification: Tickets.Notification,
        @StringRes val messageId: Int,
        val message: Spannable? = null,
        val type: AXSBanner.Type = AXSBanner.Type.Info,
        @StringRes val buttonTextId: Int? = null,
        val isHideOnClick: Boolean = true,
        val onClick: ((AXSBanner) -> Unit)? = null,
        @DrawableRes val iconId: Int? = null,
        val autoHide: Boolean = false,
        val autoHideDuration: Long = 3000L,
        val onButtonClick: (() -> Unit)? = null
    )

    /**
     * Page holder for a tab that has rows; the nested vertical list takes its adapter from the tab
     * data.
     */
    private inner class EventsTabHolder(parent: ViewGroup) : SimpleViewHolder<TabData>(
        layoutId = R.layout.axs_tickets_your_tickets_tab_list_item,
        parent = parent
    ) {
        private val binding = AxsTicketsYourTicketsTabListItemBinding.bind(itemView)

        init {
            binding.axsListItemYourTicketsTabList.layoutManager =
                LinearLayoutManager(context, RecyclerView.VERTICAL, false)
            binding.axsListItemYourTicketsTabList.addItemDecoration(
                ExtDividerItemDecoration(
                    context = itemView.context,
                    orientation = RecyclerView.VERTICAL,
                    dividerVisibilityProvider = { position: Int, recyclerView: RecyclerView, _: RecyclerView.State ->
                        position < (recyclerView.adapter?.itemCount ?: 0) - 1
                    }
                )
            )
        }

        override fun bind(item: TabData) {
            binding.axsListItemYourTicketsTabList.adapter = itemData?.adapter
        }
    }

    internal inner class NoEventsTabHolder(parent: ViewGroup) : SimpleViewHolder<TabData>(
        layoutId = R.layout.axs_tickets_your_tickets_no_events_list_item,
        parent = parent
    ) {
        private val binding = AxsTicketsYourTicketsNoEventsListItemBinding.bind(itemView)

        init {
            // A new click listener is built on each click and given this holder.
            binding.axsListItemYourTicketsNoEventsFixBtn.setOnClickListener {
                NoEventsTabClickListener(this).onClick(it)
            }
        }

        override fun bind(item: TabData) {
            // The fix title and button appear only inside the AXS app and only for a tab with
            // seeAllOffersAvailable, which in show means Upcoming.
            val isFixVisible = itemView.context.isAXSApp() && item.seeAllOffersAvailable
            binding.axsListItemYourTicketsNoEventsFixTitle.makeVisibleOrGone(isFixVisible)
            binding.axsListItemYourTicketsNoEventsFixBtn.makeVisibleOrGone(isFixVisible)
            // The subtitle view is hidden when the tab has no subtitle, and its text is set only
            // when one exists.
            binding.axsListItemYourTicketsNoEventsSubtitle.makeVisibleOrGone(item.noEventsSubtitle != null)
            binding.axsListItemYourTicketsNoEventsExplanation.makeVisibleOrGone(item.seeAllOffersAvailable)
            binding.axsListItemYourTicketsNoEventsTitle.setText(item.noEventsTitle)
            item.noEventsSubtitle?.run {
                binding.axsListItemYourTicketsNoEventsSubtitle.setText(this)
            }
            binding.axsListItemYourTicketsNoEventsDescription.setText(item.noEventsDescription)
        }
    }

    /**
     * Used for the null placeholder rows; it declares no binding of its own.
     */
    private inner class LoaderListHolder(parent: ViewGroup) : SimpleViewHolder<TabData>(
        layoutId = R.layout.axs_tickets_your_tickets_loader_list_item,
        parent = parent
    )

    private inner class UpcomingEventsFooterHolder(parent: ViewGroup) : SimpleViewHolder<Unit>(
        layoutId = R.layout.axs_tickets_your_tickets_upcoming_events_list_footer,
        parent = parent
    )

    /**
     * Shared base for order rows: same layout, and the event header is bound from the order's
     * event. owner exposes the outer view, for example to click listeners that receive the holder.
     */
    internal abstract inner class BaseOrderListHolder<T : YourTicketsWidgetViewModel.OrderInfo>(
        parent: ViewGroup
    ) : SimpleViewHolder<T>(
        layoutId = R.layout.axs_tickets_your_tickets_order_list_item,
        parent = parent
    ) {
        protected val binding = AxsTicketsYourTicketsOrderListItemBinding.bind(itemView)
        val owner get() = this@AXSYourTicketsView
        override fun bind(item: T) {
            super.bind(item)
            binding.axsListItemYourTicketsOrder.event.setupWithEvent(
                event = item.order.event
            )
        }
    }

    internal abstract inner class BaseAvailableOrderListHolder(
        parent: ViewGroup
    ) : BaseOrderListHolder<YourTicketsWidgetViewModel.AvailableOrderInfo>(parent) {

        /**
         * The order state is fetched once and passed to both steps. bindOrder runs first, then
         * bindOrderState, so the latter decides the final status line.
         */
        override fun bind(item: YourTicketsWidgetViewModel.AvailableOrderInfo) {
            super.bind(item)
            model.getOrderState(item.order).also {
                bindOrder(item.order, it)
                bindOrderState(item.order, it)
            }
        }

        private fun bindOrderState(
            order: AXSOrder,
            orderState: YourTicketsWidgetViewModel.OrderState
        ) {
            binding.axsListItemYourTicketsOrder.outlineTicketsCountEnabled = !orderState.refunded

            // A refund status is hidden while some tickets remain unrefunded
            val refundInfo = orderState.refund?.run {
                AXSTicketingStatusUtils.getInfo(context, this)
            }
            // When there is no refund status, the subclass supplies the ticketing info instead.
            // Example: refund present and unrefunded tickets remain, so the info is null and the
            // status is cleared.
            val ticketingInfo = if (refundInfo != null) {
                refundInfo.takeIf { !orderState.hasNotRefundedTickets }
            } else {
                getOrderTicketingInfo(order, orderState)
            }

            if (ticketingInfo != null) {
                binding.axsListItemYourTicketsOrder.eventStatus = ticketingInfo.shortDescription
                binding.axsListItemYourTicketsOrder.eventStatusColor = ticketingInfo.color
            } else {
                binding.axsListItemYourTicketsOrder.eventStatus = null
            }
        }

        abstract fun bindOrder(order: AXSOrder, state: YourTicketsWidgetViewModel.OrderState)

        /**
         * Returns no status by default, so shared rows show only refund statuses.
         */
        open fun getOrderTicketingInfo(
            order: AXSOrder,
            state: YourTicketsWidgetViewModel.OrderState
        ): AXSTicketingStatusUtils.Info? {
            return null
        }
    }

    internal inner class AvailableOrderListHolder(parent: ViewGroup) : BaseAvailableOrderListHolder(parent) {
        init {
            // The click listener is built once per holder and given the holder itself.
            binding.axsListItemYourTicketsOrder.setOnClickListener(AvailableOrderClickListener(this))
        }

        override fun bindOrder(
            order: AXSOrder,
            state: YourTicketsWidgetViewModel.OrderState
        ) {
            // The ticket count is set only for Plain states and the outline count only for
            // Outcoming ones; any other state leaves both null.
            binding.axsListItemYourTicketsOrder.ticketsCount = (state as? YourTicketsWidgetViewModel.OrderState.Plain)?.ticketsCount
            binding.axsListItemYourTicketsOrder.outlineTicketsCount = (
                (state as? YourTicketsWidgetViewModel.OrderState.Outcoming)?.ticketsCount
            )
            binding.axsListItemYourTicketsOrder.hint = (
                if (state.isDelayed) {
                    context.getString(R.string.axs_your_tickets_delivery_delayed_label)
                } else null
            )
            // Listed tickets take precedence over shared ones. Example: listed 2 and shared 1
            // shows the listed format with 2.
            binding.axsListItemYourTicketsOrder.ticketsState = (
                when {
                    state.listed > 0 -> context.getString(
                        R.string.axs_tickets_listed_format,
                        state.listed
                    )
                    state.shared > 0 -> context.getString(
                        R.string.axs_tickets_shared_format,
                        state.shared
                    )
                    else -> null
                }
            )
        }

        /**
         * The event's ticketing status is suppressed once any ticket of the order is listed.
         */
        override fun getOrderTicketingInfo(
            order: AXSOrder,
            state: YourTicketsWidgetViewModel.OrderState
        ): AXSTicketingStatusUtils.Info? {
            return AXSTicketingStatusUtils.getInfo(itemView.context, order.event.ticketingStatus)
                .takeIf { state.listed <= 0 }
        }
    }

    internal inner class SharedOrderListHolder(parent: ViewGroup) : BaseAvailableOrderListHolder(parent) {
        init {
            binding.axsListItemYourTicketsOrder.setOnClickListener(SharedOrderClickListener(this))
        }

        override fun bindOrder(
            order: AXSOrder,
            state: YourTicketsWidgetViewModel.OrderState
        ) {
            // bindOrderState later sets the same flag to the same value, !refunded.
            binding.axsListItemYourTicketsOrder.outlineTicketsCountEnabled = !state.refunded
            binding.axsListItemYourTicketsOrder.outlineTicketsCount = state.ticketsCount
            // The shared format is applied even when the shared count is zero.
            binding.axsListItemYourTicketsOrder.ticketsState = (
                context.getString(
                    R.string.axs_tickets_shared_format,
                    state.shared
                )
            )
        }
    }

    internal inner class TransferredOrderListHolder(parent: ViewGroup) :
        BaseOrderListHolder<YourTicketsWidgetViewModel.TransferredOrderInfo>(parent) {
        init {
            // Unlike the available-order rows, the click target is the whole row.
            itemView.setOnClickListener(TransferredOrderClickListener(this))
        }

        override fun bind(item: YourTicketsWidgetViewModel.TransferredOrderInfo) {
            super.bind(item)
            // Pending and sent transfers use different formats, each filled with the recipient's
            // email.
            val format = if (item.pending) {
                R.string.axs_your_tickets_transferred_pending_format
            } else {
                R.string.axs_your_tickets_transferred_sent_format
            }
            // The row is activated only after the transfer is no longer pending.
            binding.axsListItemYourTicketsOrder.isActivated = !item.pending
            binding.axsListItemYourTicketsOrder.hint = context.getString(format, item.forwardedTo.email)
            // Shows the number of tickets in this transfer, not the order's total.
            binding.axsListItemYourTicketsOrder.ticketsCount = item.transferredTickets.size
        }
    }

    companion object {
        /**
         * Tag that openMobileId uses to find an already shown barcode dialog.
         */
        private const val TAG_OFFLINE_DIALOG = "dialog_offline_barcode"

        /**
         * 10 * 1000 ms, which is 10 seconds.
         */
        internal const val DONATE_BANNER_AUTO_HIDE_DURATION = 10 * 1000L
    }
}
