/*
 * Builds a ticket-details view for an order held with a mobile ID: a barcode pager, a ticket list,
 * and transfer, sell, donate, refund, FAQ and wallet controls. The host first calls one of the
 * init overloads, which creates the order-scoped view model and links a fragment or activity. It
 * may then chain the setters before calling show, which loads data, wires each child widget and
 * starts observing model and app state. Model state feeds applyState, while refund progress and
 * order status become banners through the two message handlers. A seat-barcode reload is tracked
 * by the model's seatBarcodeReloadingTarget, which updateSeatBarcode sets and the order-history
 * observer clears.
 */
package com.belrelia.sdk.ui.template.tickets.details

import android.app.AlertDialog
import android.content.Context
import android.graphics.PorterDuff
import android.net.Uri
import android.text.SpannableString
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import com.belrelia.sdk.analytics.AnalyticsProvider
import com.belrelia.sdk.models.AXSEventTicketingStatus
import com.belrelia.sdk.models.AXSOrder
import com.belrelia.sdk.models.AXSTicket
import com.belrelia.sdk.ui.R
import com.belrelia.sdk.ui.base.data.Services
import com.belrelia.sdk.ui.base.data.models.AppViewModel
import com.belrelia.sdk.ui.base.utils.UI
import com.belrelia.sdk.ui.base.utils.adapters.SimpleRecyclerViewAdapter
import com.belrelia.sdk.ui.base.utils.ext.getAnalyticsVeritixEventId
import com.belrelia.sdk.ui.base.utils.ext.getThemeColor
import com.belrelia.sdk.ui.base.utils.ext.launchInBrowser
import com.belrelia.sdk.ui.base.utils.ext.makeVisibleOrGone
import com.belrelia.sdk.ui.base.utils.ext.makeVisibleOrInvisible
import com.belrelia.sdk.ui.base.utils.ext.setDrawableTint
import com.belrelia.sdk.ui.base.utils.ext.setHtmlText
import com.belrelia.sdk.ui.base.utils.ext.setOnClickListenerWithHaptic
import com.belrelia.sdk.ui.base.utils.ext.getQuantityString
import com.belrelia.sdk.ui.base.utils.observeLater
import com.belrelia.sdk.ui.content.tickets.details.Details
import com.belrelia.sdk.ui.content.tickets.details.base.CommonScreenState
import com.belrelia.sdk.ui.content.tickets.details.base.SdkMessageHandler
import com.belrelia.sdk.ui.content.tickets.details.base.TicketViewHolder
import com.belrelia.sdk.ui.content.tickets.details.base.helpers.TicketDetailsFaqHelper
import com.belrelia.sdk.ui.content.tickets.details.base.helpers.TicketDetailsHelper
import com.belrelia.sdk.ui.data.DateFormatStyle
import com.belrelia.sdk.ui.data.Form1099Helper
import com.belrelia.sdk.ui.data.dateFormatter
import com.belrelia.sdk.ui.databinding.AxsTicketsBaseTicketDetailsItemBinding
import com.belrelia.sdk.ui.databinding.AxsTicketsMobileIdItemBinding
import com.belrelia.sdk.ui.databinding.AxsWidgetMobileIdDetailsBinding
import com.belrelia.sdk.ui.template.AXSBanner
import com.belrelia.sdk.ui.template.AXSBaseComponentView
import com.belrelia.sdk.ui.template.AXSTipsPopup
import com.belrelia.sdk.ui.template.tickets.details.MobileIdTicketDetailsWidgetViewModel.State
import com.belrelia.sdk.ui.utils.SeatLocatorHelper
import com.belrelia.sdk.ui.utils.SingleLiveEvent
import com.belrelia.sdk.usecases.user.tickets.refund.GetOrderStatus.Status

import java.util.Locale

import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

import org.koin.android.ext.android.getKoin
import org.koin.androidx.viewmodel.ext.android.getViewModel
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject
import org.koin.core.parameter.parametersOf

class AXSMobileIdTicketDetailsView
@JvmOverloads
constructor (
        context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : AXSBaseComponentView(context, attrs, defStyleAttr), KoinComponent {

    // Reads through the lateinit model, so accessing it before either init overload throws
    // UninitializedPropertyAccessException.
    val commands: SingleLiveEvent<AXSMobileIdTicketDetailsState.ViewCommand>
        get() = model.mobileIdState.viewCommandStream

    internal lateinit var model: MobileIdTicketDetailsWidgetViewModel
    private lateinit var appModel: AppViewModel

    // Passed to the barcode widget in show, so it must be changed with setCovidPromptEnabled
    // before show runs.
    private var covidPromptEnabled = true

    /**
     * [activity] or [fragment] has to be initialized in [init].
     */
    internal var activity: AppCompatActivity? = null
    internal var fragment: Fragment? = null

    private var generalMessageHandler: SdkMessageHandler? = null
    private var ticketStatusMessageHandler: SdkMessageHandler? = null

    private val dateFormatter = Services.dateFormatter(DateFormatStyle.Medium)

    // Each injected helper is a lazy Koin delegate, resolved on first access and not at
    // construction.
    private val analyticsProvider: AnalyticsProvider by inject()
    private val form1099Helper: Form1099Helper by inject()
    private val faqHelper: TicketDetailsFaqHelper by inject { parametersOf(context) }
    // The handler passed here is declared near the end of the class; this is fine because the
    // delegate is lazy and is first read in show, after construction has finished.
    private val ticketDetailsHelper: TicketDetailsHelper by inject {
        parametersOf(context, ticketDetailsHelperHandler)
    }
    internal val seatLocatorHelper: SeatLocatorHelper by inject()

    internal val binding: AxsWidgetMobileIdDetailsBinding

    internal var tooltip: AXSTipsPopup? = null

    // Resource id of the style used for the COVID notice dialog, or null when the styleable
    // attribute is not set.
    private val dialogStyle: Int?

    init {
        binding = AxsWidgetMobileIdDetailsBinding.inflate(LayoutInflater.from(context), this, true)

        // Collected into a local inside the styled-attributes block and assigned once to the val
        // property afterwards.
        val dialogStyle: Int?
        context.obtainStyledAttributes(
            attrs,
            R.styleable.AXSMobileIdTicketDetailsView,
            defStyleAttr,
            0
        ).apply {
            val colorValue = getColor(R.styleable.AXSMobileIdTicketDetailsView_axsUIControlColor, 0)
            // getColor returns the default 0 when the attribute is absent, so 0 is treated as not
            // set and the default colors are kept.
            if (colorValue != 0) {
                binding.axsUserMobileIdLastUpdated.setTextColor(colorValue)
                binding.axsMobileIdRefundRequestBtnArrow.setColorFilter(colorValue, PorterDuff.Mode.SRC_ATOP)
                binding.axsMobileIdFAQsArrow.setColorFilter(colorValue, PorterDuff.Mode.SRC_ATOP)
                invalidate()
            }

            // A resource id of 0 means no style was given; it is turned into null so the barcode
            // widget receives no style.
            val resId = getResourceId(R.styleable.AXSMobileIdTicketDetailsView_axsUICovidPromptStyle, 0)
            dialogStyle = if (resId == 0) null else resId

            // The TypedArray must be recycled once the values have been read.
            recycle()
        }

        this.dialogStyle = dialogStyle
    }

    // region Initializing

    /**
     * Should be called before "show"
     *
     * @param fragment allows to link lifecycles
     * @param orderId displays order
     *
     * @return self
     */
    fun init(fragment: Fragment, orderId: String): AXSMobileIdTicketDetailsView {
        // The view model is resolved with the order id as a Koin parameter, so it is scoped to the
        // fragment and keyed to this order; init must run before show or any setter that touches
        // model.
        model = fragment.getViewModel(parameters = {
            parametersOf(orderId)
        })

        initFragment(fragment)

        this.fragment = fragment
        // The shared AppViewModel is taken from the Koin instance of the fragment's activity,
        // which requires the fragment to be attached.
        appModel = fragment.requireActivity().getKoin().get()
        return this
    }

    /**
     * Should be called before "show"
     *
     * @param activity allows to link lifecycles
     * @param orderId displays order
     *
     * @return self
     */
    fun init(activity: AppCompatActivity, orderId: String): AXSMobileIdTicketDetailsView {
        // Same as the fragment overload, but the view model and the AppViewModel are both scoped
        // to the activity.
        model = activity.getViewModel(parameters = {
            parametersOf(orderId)
        })
        initActivity(activity)

        this.activity = activity
        appModel = activity.getViewModel()
        return this
    }

    // Touches model, so it is only valid after init.
    fun lastRefreshedTextEnabled(enabled: Boolean): AXSMobileIdTicketDetailsView {
        model.setLastUpdatedTextEnabled(enabled)
        return this
    }

    fun setGeneralMessageHandler(handler: SdkMessageHandler?): AXSMobileIdTicketDetailsView {
        generalMessageHandler = handler
        return this
    }

    fun setTicketStatusMessageHandler(handler: SdkMessageHandler?): AXSMobileIdTicketDetailsView {
        ticketStatusMessageHandler = handler
        return this
    }

    fun setCovidPromptEnabled(enabled: Boolean): AXSMobileIdTicketDetailsView {
        covidPromptEnabled = enabled
        return this
    }

    /**
     * Flush cached data
     */
    fun flush() {
        // Rebuilds the model's cached tickets from the app-wide order history that is currently
        // held.
        model.flushTickets(appModel.getOrderHistory())
    }

    // Read later by setupRefunds, the FAQ setup and trackEvent, so it should be set before show.
    fun isUpcomingMode(isUpcoming: Boolean): AXSMobileIdTicketDetailsView {
        model.isUpcomingMode = isUpcoming
        return this
    }
    // endregion

    override fun show() {
        super.show()

        // Must run first, because the branding flag, ticket list, order and user profile read
        // below come from the loaded model.
        model.loadRequiredData()

        context.getThemeColor(R.attr.axsOnSpecialColor).let { color ->
            binding.axsMobileIdRefundRequestBtn.setDrawableTint(color)
            binding.axsMobileIdFAQs.setDrawableTint(color)
        }

        binding.axsUserMobileIdBrandingBg.makeVisibleOrGone(model.isBrandingRequired)
        binding.axsUserMobileIdBrandingLogo.makeVisibleOrGone(model.isBrandingRequired)
        binding.axsUserMobileIdBrandingLogoHelp.setOnClickListener {
            AlertDialog.Builder(context, R.style.Axs_Theme_Light_AlertDialog)
                .setTitle(R.string.axs_mobile_id_about_title)
                .setMessage(R.string.axs_mobile_id_about_content)
                .setPositiveButton(R.string.axs_mobile_id_about_btn_ok) { _, _ -> }
                .show()
        }

        when {
            // The barcode widget needs a lifecycle owner; if neither init overload ran, or
            // onDestroy has cleared both references, show throws.
            fragment != null -> binding.axsUserMobileIdBarcode.init(fragment!!)
            activity != null -> binding.axsUserMobileIdBarcode.init(activity!!)
            else -> throw RuntimeException("Not initialized")
        }
        binding.axsUserMobileIdBarcode
            .setOnRefreshListener { it.itemsCount.updateIndicator() }
            .setOnReloadListener {
                // A false reload result shows a dismissible warning banner; a success hides any
                // banner that is showing.
                if (!it) {
                    generalMessageHandler?.show(SdkMessageHandler.MessageConfig(
                        SdkMessageHandler.MessageType.fromBannerType(AXSBanner.Type.Warning),
                        SpannableString(context.getString(R.string.axs_ticket_detail_mobile_id_refresh_error)),
                        null,
                        null,
                        true
                    ))
                } else {
                    generalMessageHandler?.hide()
                }
            }
            .setCovidNoticeEnabled(
                covidPromptEnabled,
                dialogStyle
            )
            .onNavigateToWebPage(model::navigateToWebPage)
            .setCovidAlertShownListener {
                // When the COVID alert is actually shown, the call is tracked; otherwise the sell
                // tooltip is started right away. Dismissing the alert also starts it, so the
                // tooltip follows the alert in either case.
                when (it) {
                    true -> trackEvent("ticketBarcodeCovidPrompt") { emptyMap() }
                    else -> initSellTooltip()
                }
            }
            .setCovidAlertDismissedListener(::initSellTooltip)
            .also {
                // An order with both a member id and a mobile id shows only that single barcode,
                // so the indicator is hidden: 1.updateIndicator() gives 1 > 1, which is false.
                if (model.order.memberId != null) {
                    if (model.order.mobileId != null) {
                        it.showOnly(model.order.memberId!!, model.order.mobileId!!, model.order.regionId)
                        1.updateIndicator()
                    }
                }
            }
            .show()

        binding.axsUserMobileIdPagerIndicator.bind(
            binding.axsUserMobileIdBarcode.barcodesViewPager,
            R.layout.axs_indicator_light,
            binder = { _, _, _ -> }
        )

        // Branded and unbranded orders use different plural formats for the ticket-count header.
        val countFormat = if (model.isBrandingRequired) {
            R.plurals.axs_branding_mobile_id_tickets_count_format
        } else {
            R.plurals.axs_mobile_id_tickets_count_format
        }

        // The ticket count serves as both the plural selector and the format argument; for
        // example, 3 tickets picks the plural form for 3 and inserts 3. The last argument hides
        // branded-only header content.
        binding.axsUserMobileIdHeader.init(
            context.getQuantityString(countFormat, model.availableTickets.size, model.availableTickets.size),
            context.getString(
                R.string.axs_shared_account_username_format,
                model.userProfile.firstName,
                model.userProfile.lastName
            ),
            model.userImage,
            !model.isBrandingRequired
        ) {
            AlertDialog.Builder(context, R.style.Axs_Theme_Light_AlertDialog)
                .setTitle(R.string.axs_mobile_id_about_title)
                .setMessage(R.string.axs_mobile_id_about_content)
                .setPositiveButton(R.string.axs_mobile_id_about_btn_ok) { _, _ -> }
                .show()
        }

        binding.axsUserMobileIdTransfer.setOnClickListenerWithHaptic(TransferClickHandler(this))
        binding.axsUserMobileIdSell.setOnClickListenerWithHaptic { goToSell() }

        // observeLater is used for the 1099 flag; when it is true, an alert is shown whose action
        // opens the returned URL in a browser.
        model.form1099Required.observeLater(this) { required ->
            if (required.data == true) form1099Helper.showFormAlert(context) { context.launchInBrowser(Uri.parse(it)) }
        }

        // Rows are keyed by ticket id, and each holder is built with the current order.
        val adapter = SimpleRecyclerViewAdapter(model.availableTickets, { it.id }) { parent ->
            MobileIdTicketViewHolder(parent, context, model.order)
        }

        binding.axsMobileIdContentList.also {
            it.adapter = adapter
            it.layoutManager = LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false)
        }

        setupRefunds()

        // Null states are ignored so that the controls keep their last applied state.
        model.state.observe(this) state@{ state ->
            if (state == null) return@state

            applyState(state)
        }

        // Collapsing the screen closes any open sell tooltip.
        model.screenExpanded.observe(this) {
            if (!it) tooltip?.close()
        }

        // A profile load re-derives the model state, which then reaches applyState through the
        // observer above.
        appModel.profileLoadingTask.observe(this) {
            model.updateState()
        }

        // Runs only when a reload has finished and a seat-barcode reload was requested by
        // updateSeatBarcode; any other order-history change just refreshes the list below.
        appModel.orderHistoryTask.observe(this) { state ->
            if (!state.isLoading && model.seatBarcodeReloadingTarget != null) {
                val ticket = model.seatBarcodeReloadingTarget
                // The tickets are refreshed from the new history and the target is cleared before
                // the rows are rebound, so displaySeatBarcode no longer sees a reload in progress.
                model.flushTickets(appModel.getOrderHistory())
                model.seatBarcodeReloadingTarget = null
                // The ticket is looked up again by id, because flushing replaces the ticket
                // objects.
                val updatedTicket = model.availableTickets.find { item -> item.id == ticket?.id }

                when {
                    // A null result means the reload failed, so a retry warning is shown instead
                    // of the seat dialog.
                    state.data == null -> {
                        generalMessageHandler?.show(SdkMessageHandler.MessageConfig(
                            SdkMessageHandler.MessageType.fromBannerType(AXSBanner.Type.Warning),
                            SpannableString(context.getString(R.string.axs_app_unknown_error_action_retry)),
                            null,
                            null,
                            true
                        ))
                    }
                    // The reload succeeded, but the ticket is missing, has no flash barcode or has
                    // no last scanned date; a dialog says the seat locator could not be updated.
                    updatedTicket?.flashBarcode == null
                        || updatedTicket.lastScannedDate.date == null -> {
                        AlertDialog.Builder(context, R.style.Axs_Theme_Light_AlertDialog)
                            .setTitle(R.string.axs_mobile_id_seat_locator_update_dialog_title)
                            .setMessage(R.string.axs_mobile_id_seat_locator_update_dialog_error)
                            .setPositiveButton(R.string.axs_mobile_id_seat_locator_update_dialog_btn) { _, _ -> }
                            .show()
                    }
                }
            }

            // Every order-history emission resets the list data and redraws all rows, including
            // reload progress.
            adapter.setData(model.availableTickets)
            adapter.notifyDataSetChanged()
        }

        setupWallet()
    }

    private fun setupWallet() {
        binding.axsSaveToWalletBtn.makeVisibleOrGone(model.order.walletSupported)
        binding.axsSaveToWalletBtn.setOnClickListener {
            model.navigateToWalletExplanation()
        }
    }

    private fun initSellTooltip() {
        // The tooltip is started in a coroutine on the view's scope with the UI context, so the
        // delayed work runs on the main thread.
        scope.launch(UI) { initSellTooltipAfterDelay() }
    }

    // region refunds
    private fun setupRefunds() {
        // Wires FAQ, refund, donation and status UI from the order as loaded at show time, then
        // starts listening for refund requests.
        val order = model.order

        faqHelper.setupFaq(order, binding.axsMobileIdFAQs, model.isUpcomingMode)

        ticketDetailsHelper.setupRefundUI(
            binding.axsMobileIdRefundDeadline,
            binding.axsMobileIdRefundRequestBtn
        ) {
            model.requestRefund()
        }

        binding.axsUserMobileIdDonate.setOnClickListener {
            model.navigateToDonationsPage()
        }

        applyOrderStatus()

        // The observer is bound to the model as lifecycle owner. Each emission first updates the
        // model's loading flag and clears the general banner, so an old message never stays next
        // to a new result.
        model.refundProgress.observeLater(model) {
            model.refundLoadingStateChanged(it.isLoading)
            generalMessageHandler?.hide()

            when {
                // Only a finished request produces a message: no data becomes a warning banner,
                // and any data shows the refund-requested success banner.
                !it.isLoading -> {
                    when (it.data) {
                        null -> {
                            generalMessageHandler?.show(SdkMessageHandler.MessageConfig(
                                SdkMessageHandler.MessageType.fromBannerType(AXSBanner.Type.Warning),
                                SpannableString(context.getString(R.string.axs_ticket_detail_refund_error))
                            ))
                        }
                        else -> ticketDetailsHelper.showRefundRequestedUI(
                            ticketStatusMessageHandler,
                            AXSBanner.Type.Success
                        )
                    }
                }
            }
        }
    }

    private fun applyOrderStatus() {
        // Status banners go to the ticket-status handler; if that handler is null, the helper
        // receives null.
        val handler = ticketStatusMessageHandler

        // Requested and pending refunds show an info banner, completed refunds or donations show
        // the order status, and a refund error gets its own UI. An event-only status is shown as
        // an error when the event is cancelled and as info otherwise. All other statuses show
        // nothing.
        when (val status = model.orderStatus) {
            Status.RefundRequested, Status.RefundPending ->
                ticketDetailsHelper.showRefundRequestedUI(handler, AXSBanner.Type.Info)

            Status.DonateCompleted, Status.RefundCompleted ->
                ticketDetailsHelper.showOrderStatusUI(handler)

            Status.RefundError ->
                ticketDetailsHelper.showRefundErrorUI(handler)

            is Status.EventStatusOnly ->
                ticketDetailsHelper.showOrderStatusUI(
                    handler,
                    when (status.status) {
                        AXSEventTicketingStatus.Cancelled -> AXSBanner.Type.Error
                        else -> AXSBanner.Type.Info
                    })

            else -> {}
        }
    }
    // endregion

    // region Sell
    internal fun goToSell() {
        // When a bank account is required, a dialog that cannot be cancelled asks for confirmation
        // before model.sellClick; otherwise selling starts at once.
        when {
            model.bankAccountRequired -> {
                AlertDialog.Builder(context, R.style.Axs_Theme_Light_AlertDialog)
                    .setTitle(context.getString(R.string.axs_ticket_detail_sell_alert_msg_title))
                    .setMessage(context.getString(R.string.axs_ticket_detail_sell_alert_msg))
                    .setCancelable(false)
                    .setPositiveButton(context.getString(R.string.axs_ticket_detail_sell_alert_confirm)) { _, _ ->
                        model.sellClick()
                    }
                    .setNegativeButton(context.getString(R.string.axs_ticket_detail_sell_alert_cancel)) { dialog, _ ->
                        dialog.dismiss()
                    }
                    .show()
            }
            else -> model.sellClick()
        }
    }

    private fun applyState(state: State) {
        val commonState = state.commonScreenState
        val sellState = commonState.sellState
        // The formatted date is upper-cased in the default locale and dropped when blank, so null
        // means there is no transfer start date to show.
        val transferDate = commonState.transferStartDate?.format(dateFormatter)?.uppercase(Locale.getDefault())?.takeIf { it.isNotBlank() }

        // The transfer button is hidden only in the Unavailable transfer state; in other states it
        // is shown and enabled below.
        binding.axsUserMobileIdTransfer.makeVisibleOrGone(
            state.transferState != State.TransferState.Unavailable
        )

        binding.axsUserMobileIdSell.makeVisibleOrGone(
            state.sellBtnVisible
        )

        binding.axsUserMobileIdDonateGroup.makeVisibleOrGone(
            commonState.donateAvailable
        )

        // The refund deadline and the refund group are shown separately, so a deadline can appear
        // without the request button.
        binding.axsMobileIdRefundDeadline.makeVisibleOrGone(commonState.refundDeadlineSupported)
        binding.axsMobileIdRefundGroup.makeVisibleOrGone(commonState.refundAvailable)

        binding.axsMobileIdFAQs.makeVisibleOrGone(commonState.ticketFAQAvailable)
        binding.axsMobileIdFAQsArrow.makeVisibleOrGone(commonState.ticketFAQAvailable)

        binding.axsUserMobileIdLastUpdated.makeVisibleOrGone(
            commonState.lastUpdatedIn != null
        )

        // The last-updated text is only set when a value exists; when it is null the view is
        // hidden above and keeps its old text.
        commonState.lastUpdatedIn?.also { binding.axsUserMobileIdLastUpdated.setHtmlText(Details.lastUpdateDescription(it, context)) }

        binding.axsUserMobileIdSell.also { b ->
            b.isEnabled = sellState !is CommonScreenState.SellState.NotAvailable
            b.setSecondaryText(
                when (sellState) {
                    CommonScreenState.SellState.Available -> null

                    CommonScreenState.SellState.Form1099Required ->
                        context.getString(R.string.axs_ticket_detail_action_required)

                    is CommonScreenState.SellState.NotAvailable -> {
                        // A future sell start date becomes a hint such as "from <DATE>" through
                        // the shared format string; a blank formatted date gives no hint.
                        sellState.sellStartDate.format(dateFormatter)?.uppercase(Locale.getDefault())?.takeIf { it.isNotBlank() }?.let {
                            context.getString(
                                R.string.axs_ticket_detail_future_sell_transfer_format,
                                it
                            )
                        }
                    }
                }
            )
        }

        binding.axsUserMobileIdTransfer.also {
            // Transfer is enabled only when no start date is pending; with a date, the button is
            // disabled and shows that date as its hint.
            it.isEnabled = transferDate == null
            it.setSecondaryText(transferDate?.let { d -> context.getString(R.string.axs_ticket_detail_future_sell_transfer_format, d) })
        }

        // When barcodes are not enabled, the barcode widget shows a placeholder instead of a real
        // barcode.
        binding.axsUserMobileIdBarcode.setFakeBarcodeEnabled(!state.barcodeEnabled)
    }
    // endregion

    private fun Int.updateIndicator() = binding.axsUserMobileIdPagerIndicator.makeVisibleOrGone(this > 1)

    internal fun updateSeatBarcode(ticket: AXSTicket) {
        // The target must be recorded before the reload, so that the order-history observer in
        // show knows which ticket to check when loading ends.
        model.seatBarcodeReloadingTarget = ticket
        appModel.reloadOrderHistory(false, false, true)
    }

    // Common event fields are merged with caller-supplied fields; for a duplicate key, the value
    // from extraParamsProvider wins, because Map.plus keeps the right-hand value.
    internal fun trackEvent(key: String, extraParamsProvider: (AXSOrder) -> Map<String, Any?>) {
        val order = model.order
        val params = mapOf(
            "portalEventId" to order.event.id,
            "eventName" to order.event.title,
            "fromUpcomingEvent" to model.isUpcomingMode,
            "veritixEventId" to order.event.getAnalyticsVeritixEventId(),
        ) + extraParamsProvider(order)

        analyticsProvider.trackEventWithValue(key, params)
    }

    override fun onDestroy() {
        super.onDestroy()

        // The tooltip is closed and the host references are dropped so the view holds no fragment
        // or activity; after this, show throws "Not initialized".
        tooltip?.close()
        tooltip = null

        fragment = null
        activity = null
    }

    // An inner class, so every row reads the outer view's model and appModel directly. The
    // fan-club flag is read once, when the holder is created.
    internal inner class MobileIdTicketViewHolder(
        parent: ViewGroup,
        context: Context,
        order: AXSOrder
    ) : TicketViewHolder(
        parent,
        R.layout.axs_tickets_mobile_id_item,
        context,
        order,
        model.fanclubMemberIdEnabled
    ) {
        private val itemBinding = AxsTicketsMobileIdItemBinding.bind(itemView)
        /**
         * Gives row click listeners a reference to the outer view, for calls such as
         * updateSeatBarcode.
         */
        internal val detailsView: AXSMobileIdTicketDetailsView get() = this@AXSMobileIdTicketDetailsView

        override fun seatLocationVisible(ticket: AXSTicket): Boolean {
            return model.isSeatLocationDisplaying(ticket)
        }

        override val baseBinding: AxsTicketsBaseTicketDetailsItemBinding
            get() = itemBinding.axsMobileIdItemDetails

        /**
         * The show-seat button and the share button get listeners that receive this holder; the
         * share listener also gets the context and order.
         */
        init {
            itemBinding.axsMobileIdItemDetails.axsTicketDetailsItemDigitalSeatShowBtn
                .setOnClickListener(MobileIdTicketItemClickListener(this))

            itemBinding.axsMobileIdItemDetails.axsTicketDetailsItemDigitalSeatBarcodeShare
                .setOnClickListener(MobileIdTicketSeatLocatorClickListener(this, context, order))
        }

        override fun bind(item: AXSTicket) {
            super.bind(item)

            // Unsupported tickets hide the whole seat-barcode group, and their inner state is not
            // refreshed.
            val isSeatBarcodeSupported = model.isSeatBarcodeSupported(item)

            itemBinding.axsMobileIdItemDetails.axsTicketDetailsItemDigitalSeatGroup
                .makeVisibleOrGone(isSeatBarcodeSupported)

            if (isSeatBarcodeSupported) {
                displaySeatBarcode(item)
            }
        }

        internal fun displaySeatBarcode(item: AXSTicket) {
            // Cached means the seat barcode has already been scanned. Reloading counts only while
            // the app-wide history is loading for a seat request, and reloading this applies only
            // to the row whose ticket equals the target.
            val isSeatBarcodeCached = model.isSeatBarcodeScanned(item)
            val isSeatBarcodeSupported = model.isSeatBarcodeSupported(item)
            val isReloading = appModel.orderHistoryTask.isLoading && model.seatBarcodeReloadingTarget != null
            val isReloadingThis = isReloading && model.seatBarcodeReloadingTarget == item

            itemBinding.axsMobileIdItemDetails.axsTicketDetailsItemDigitalSeatTitle
                .makeVisibleOrGone(!isSeatBarcodeCached)
            // Uses invisible rather than gone, so the button and the progress bar swap in place.
            // For example, not cached and reloading this row shows the title and progress while
            // the button keeps its space.
            itemBinding.axsMobileIdItemDetails.axsTicketDetailsItemDigitalSeatShowBtn
                .makeVisibleOrInvisible(!isSeatBarcodeCached && !isReloadingThis)
            itemBinding.axsMobileIdItemDetails.axsTicketDetailsItemDigitalSeatProgress
                .makeVisibleOrInvisible(!isSeatBarcodeCached && isReloadingThis)

            // The barcode image, the share control (only when the ticket allows seat-locator
            // transfer) and the description replace the title once the barcode is cached.
            itemBinding.axsMobileIdItemDetails.axsTicketDetailsItemDigitalSeatBarcode
                .makeVisibleOrGone(isSeatBarcodeCached)
            itemBinding.axsMobileIdItemDetails.axsTicketDetailsItemDigitalSeatBarcodeShare
                .makeVisibleOrGone(isSeatBarcodeCached && item.canTransferSeatLocator)
            itemBinding.axsMobileIdItemDetails.axsTicketDetailsItemDigitalSeatBarcodeDescription
                .makeVisibleOrGone(isSeatBarcodeCached)

            itemBinding.axsMobileIdItemDetails.axsTicketDetailsItemDigitalSeatTitle.setText(
                if (isSeatBarcodeSupported) R.string.axs_mobile_id_seat_id_enabled_description
                else R.string.axs_mobile_id_seat_id_disabled_description
            )

            itemBinding.axsMobileIdItemDetails.axsTicketDetailsItemDigitalSeatShowBtn.also {
                // The button is disabled on every row while any seat reload runs, so only one
                // target is tracked at a time.
                it.isEnabled = isSeatBarcodeSupported && !isReloading
            }

            // The bitmap is cleared when nothing is cached, so a recycled row never shows another
            // ticket's barcode.
            itemBinding.axsMobileIdItemDetails.axsTicketDetailsItemDigitalSeatBarcode.setImageBitmap(
                if (isSeatBarcodeCached) model.getSeatBarcode(item) else null
            )
            itemBinding.axsMobileIdItemDetails.axsTicketDetailsItemDigitalSeatBarcodeDescription.text = item.flashBarcode
        }
    }

    // Gives TicketDetailsHelper the current order and routes its web links through the model's
    // navigation.
    private val ticketDetailsHelperHandler = object : TicketDetailsHelper.SideActionHandler {
        override val order: AXSOrder get() = model.order

        override fun openWebPage(url: String) {
            model.navigateToWebPage(url)
        }
    }

}
