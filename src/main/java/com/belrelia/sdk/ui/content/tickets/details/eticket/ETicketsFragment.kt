/*
 * Shows one order's e-tickets in one of two modes. In tickets mode it inflates the tickets layout
 * into the content container and builds two pagers over the same ticket list. The swipeable
 * barcode pager drives the view model's selected ticket, and a details pager follows it and
 * resizes to each page's height. LiveData from the view model sets buttons, secondary texts,
 * banners and refund progress. In livestream mode it adds a different layout with enter and share
 * actions instead. The tickets message handler must be assigned before setupRefunds runs, because
 * applyOrderStatus reports through it.
 */
package com.belrelia.sdk.ui.content.tickets.details.eticket

import android.app.AlertDialog
import android.content.DialogInterface
import android.content.Intent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.setFragmentResultListener
import androidx.lifecycle.Observer
import androidx.navigation.NavDirections
import androidx.navigation.fragment.navArgs
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import com.belrelia.sdk.models.AXSEventTicketingStatus
import com.belrelia.sdk.models.AXSOrder
import com.belrelia.sdk.models.AXSOtpType
import com.belrelia.sdk.models.AXSRegionData
import com.belrelia.sdk.models.AXSTicket
import com.belrelia.sdk.ui.R
import com.belrelia.sdk.ui.base.data.Services
import com.belrelia.sdk.ui.base.utils.UI
import com.belrelia.sdk.ui.base.utils.navController
import com.belrelia.sdk.ui.base.utils.observeLater
import com.belrelia.sdk.ui.base.utils.adapters.SimpleRecyclerViewAdapter
import com.belrelia.sdk.ui.base.utils.adapters.SimpleViewHolder
import com.belrelia.sdk.ui.base.utils.ext.getQuantityString
import com.belrelia.sdk.ui.base.utils.ext.getThemeColor
import com.belrelia.sdk.ui.base.utils.ext.makeVisibleOrGone
import com.belrelia.sdk.ui.base.utils.ext.makeVisibleOrInvisible
import com.belrelia.sdk.ui.base.utils.ext.setDrawableTint
import com.belrelia.sdk.ui.base.utils.ext.setHtmlText
import com.belrelia.sdk.ui.content.tickets.details.Details
import com.belrelia.sdk.ui.content.tickets.details.base.BannerMessageHandler
import com.belrelia.sdk.ui.content.tickets.details.base.CommonScreenState
import com.belrelia.sdk.ui.content.tickets.details.base.SdkMessageHandler
import com.belrelia.sdk.ui.content.tickets.details.base.TicketDetailsBarcodeBaseFragment
import com.belrelia.sdk.ui.content.tickets.details.base.TicketDetailsBarcodeBaseViewModel
import com.belrelia.sdk.ui.content.tickets.details.base.TicketDetailsBaseFragment
import com.belrelia.sdk.ui.content.tickets.details.base.TicketViewHolder
import com.belrelia.sdk.ui.content.tickets.details.base.helpers.TicketDetailsFaqHelper
import com.belrelia.sdk.ui.data.DateFormatStyle
import com.belrelia.sdk.ui.data.Form1099Helper
import com.belrelia.sdk.ui.data.dateFormatter
import com.belrelia.sdk.ui.databinding.AxsTicketsBaseTicketDetailsIncludeBinding
import com.belrelia.sdk.ui.databinding.AxsTicketsETicketContentLivestreamBinding
import com.belrelia.sdk.ui.databinding.AxsTicketsETicketContentTicketsBinding
import com.belrelia.sdk.ui.databinding.AxsTicketsETicketFragmentBinding
import com.belrelia.sdk.ui.databinding.AxsTicketsETicketItemBinding
import com.belrelia.sdk.ui.databinding.AxsTicketsETicketsBarcodeListItemBinding
import com.belrelia.sdk.ui.template.AXSBanner
import com.belrelia.sdk.ui.template.AXSTipsPopup
import com.belrelia.sdk.usecases.user.tickets.refund.GetOrderStatus
import java.text.DateFormat
import java.util.Locale
import kotlinx.coroutines.launch
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf

/**
 * Details screen for e-tickets, built on the barcode base fragment. It supplies that base with its
 * view model, bottom sheet, flip views and navigation targets.
 */
internal class ETicketsFragment :
    TicketDetailsBarcodeBaseFragment<AxsTicketsETicketFragmentBinding>() {

    /**
     * Navigation arguments; orderId from here is passed to the view model factory.
     */
    private val args: ETicketsFragmentArgs by navArgs()

    /**
     * Koin builds the view model with the order id as its parameter, so every ticket, state and
     * refund call below refers to that order.
     */
    internal val model: ETicketsViewModel by viewModel {
        parametersOf(args.orderId)
    }

    /**
     * Injected lazily, so requireContext runs on first use, inside setupRefunds, when the fragment
     * is already attached.
     */
    private val faqHelper: TicketDetailsFaqHelper by inject {
        parametersOf(requireContext())
    }

    internal val form1099Helper: Form1099Helper by inject()

    /**
     * Medium-style formatter, used only by applyState to print the future sell start date.
     */
    private val dateFormatter: DateFormat = Services.dateFormatter(DateFormatStyle.Medium)

    init {
        configureFragment(ETicketsFragmentConfig)
    }

    /**
     * Assigned only in initTicketsMode, before setupRefunds. Order status and refund banners are
     * routed through it.
     */
    private lateinit var ticketsMessageHandler: SdkMessageHandler

    /**
     * Gives the base class the same model instance under its base type.
     */
    override val viewModel: TicketDetailsBarcodeBaseViewModel
        get() = model
    override val bottomSheetView: View
        get() = binding.axsETicketBottomSheet
    override val order: AXSOrder
        get() = model.order
    /**
     * A new FlipData is built on every read from the current binding, so it always points at the
     * live views.
     */
    override val flipData: TicketDetailsBaseFragment.FlipData
        get() = TicketDetailsBaseFragment.FlipData(
            binding.axsETicketContent,
            binding.axsETicketContentBack,
            binding.axsETicketContentFlipBack,
            binding.axsETicketContentBackContent
        )
    /**
     * Lets the base class open a URL through this fragment's own navigation action.
     */
    override fun getWebPageNavigationDirection(url: String): NavDirections {
        return ETicketsFragmentDirections.actionAxsETicketsToWebPage(url)
    }

    /**
     * Both adapters and both page callbacks index into this list, so pager positions equal list
     * indexes.
     */
    private val tickets: List<AXSTicket>
        get() = model.tickets

    /**
     * Sell button popup; it is closed whenever the screen stops being expanded.
     */
    var tooltip: AXSTipsPopup? = null

    private val contentContainer: ViewGroup
        get() = binding.axsETicketContentContainer

    override fun bind(view: View): AxsTicketsETicketFragmentBinding {
        return AxsTicketsETicketFragmentBinding.bind(view)
    }

    override val ticketDetailsBinding: AxsTicketsBaseTicketDetailsIncludeBinding
        get() = binding.axsETicketSharedContent

    /**
     * Builds the tickets mode. The order matters: the message handler is set before setupRefunds,
     * and the adapters are created before setupRefunds and before the pagers use them.
     */
    override fun initTicketsMode() {
        super.initTicketsMode()
        // attachToRoot is true, so the inflated layout is added to the content container at once.
        val ticketsBinding = AxsTicketsETicketContentTicketsBinding.inflate(
            LayoutInflater.from(context), contentContainer, true
        )

        ticketsMessageHandler = BannerMessageHandler(binding.axsETicketOrderStatusBanner)

        // Barcode pages are keyed by ticket id; each page is an ItemViewHolder.
        val adapter = SimpleRecyclerViewAdapter(
            tickets,
            { ticket: AXSTicket -> ticket.id },
            ::ItemViewHolder
        )
        // When the notice applies, barcodes stay disabled and the sell tooltip is not set up until
        // the alert's accept callback runs. The link callback closes the dialog and opens the URL
        // in the web page screen.
        if (model.shouldShowCovidNotice()) {
            setBarcodesEnabled(adapter, false)
            trackEvent("ticketBarcodeCovidPrompt", ETicketsModeParams)
            model.covidManager.showAlert(requireContext(), model.order, R.style.Axs_Theme_Light_AlertDialog, {
                setBarcodesEnabled(adapter, true)
                initSellTooltip(ticketsBinding.axsETicketSellBtn)
            }) { dialog, url ->
                dialog.dismiss()
                navController.navigate(ETicketsFragmentDirections.actionAxsETicketsToWebPage(url))
            }
        } else {
            setBarcodesEnabled(adapter, true)
            ticketsBinding.axsETicketSellBtn.let(::initSellTooltip)
        }

        // Null states are skipped, so applyState always gets a full state.
        model.screenState.observe(viewLifecycleOwner, Observer {
            if (it != null) {
                applyState(it, ticketsBinding)
            }
        })

        // A collapsed screen closes any open sell tooltip.
        model.screenExpanded.observe(viewLifecycleOwner, Observer {
            if (!it) {
                tooltip?.close()
            }
        })

        // The count is both the plural selector and the format argument. For example, 3 tickets
        // picks the plural form for 3 and inserts 3.
        ticketsBinding.axsETicketTitle.text = requireContext().getQuantityString(
            R.plurals.axs_e_tickets_detail_count_format,
            model.ticketsCount,
            model.ticketsCount
        )

        ticketsBinding.axsETicketUserName.text = getString(
            R.string.axs_shared_account_username_format,
            model.userProfile.firstName,
            model.userProfile.lastName
        )

        val primaryColor = requireContext().getThemeColor(R.attr.colorPrimaryVariant)
        ticketsBinding.axsETicketRefundRequestBtn.setDrawableTint(primaryColor)
        ticketsBinding.axsETicketFAQs.setDrawableTint(primaryColor)

        // The details pager moves only through the barcode pager's callback, never by the user's
        // swipe.
        ticketsBinding.axsETicketTicketDetailPager.isUserInputEnabled = false
        // Holds the RecyclerView inside the details pager while the adapter is attached, so the
        // height callback can look up page views. It is cleared on detach.
        var rc: RecyclerView? = null
        val ticketsAdapter = object : SimpleRecyclerViewAdapter<AXSTicket>(
            tickets,
            { ticket: AXSTicket -> ticket.id },
            ::ETicketHolder
        ) {
            override fun onAttachedToRecyclerView(recyclerView: RecyclerView) {
                super.onAttachedToRecyclerView(recyclerView)
                rc = recyclerView
            }

            override fun onDetachedFromRecyclerView(recyclerView: RecyclerView) {
                super.onDetachedFromRecyclerView(recyclerView)
                rc = null
            }
        }

        // Runs before the adapters are assigned. It keeps ticketsAdapter so it can reassign it
        // after a successful refund.
        setupRefunds(ticketsBinding, ticketsAdapter)

        ticketsBinding.axsETicketTicketDetailPager.adapter = ticketsAdapter
        ticketsBinding.axsETicketsBarcodeList.adapter = adapter
        // The indicator follows the barcode pager and marks the selected dot through isSelected.
        ticketsBinding.axsETicketBarcodeIndicator.bind(
            ticketsBinding.axsETicketsBarcodeList,
            R.layout.axs_indicator
        ) { indicator, _, selected ->
            indicator.isSelected = selected
        }

        ticketsBinding.axsETicketsBarcodeList.registerOnPageChangeCallback(object :
            ViewPager2.OnPageChangeCallback() {
            // Position indexes the ticket list. The model's selected ticket is updated, then the
            // details pager is moved to the same index unless a fake drag is under way. Branding
            // views are shown or hidden for the newly selected ticket.
            override fun onPageSelected(position: Int) {
                val selectedTicket = tickets[position]
                model.setSelectedTicket(selectedTicket)
                if (!ticketsBinding.axsETicketTicketDetailPager.isFakeDragging) {
                    ticketsBinding.axsETicketTicketDetailPager.setCurrentItem(position)
                }

                val brandingVisible = model.isBrandingRequiredForTicket(selectedTicket)
                ticketsBinding.axsETicketBrandingBg.makeVisibleOrGone(brandingVisible)
                ticketsBinding.axsETicketBrandingLogo.makeVisibleOrInvisible(brandingVisible)
            }
        })

        // Resizes the details pager to fit the height of the selected page
        ticketsBinding.axsETicketTicketDetailPager.registerOnPageChangeCallback(object :
            ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                // Returns early if the page view is not laid out yet. post waits for layout so
                // page.width is known. The page is measured at that exact width with unlimited
                // height to get its natural height. For example, a page measuring 480 inside a
                // pager 600 tall sets the pager height to 480. Equal heights skip the layout
                // update.
                val page = rc?.layoutManager?.findViewByPosition(position) ?: return
                page.post {
                    val widthSpec = View.MeasureSpec.makeMeasureSpec(page.width, View.MeasureSpec.EXACTLY)
                    val heightSpec = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED)
                    page.measure(widthSpec, heightSpec)
                    val pager = ticketsBinding.axsETicketTicketDetailPager
                    if (pager.layoutParams.height != page.measuredHeight) {
                        pager.layoutParams = pager.layoutParams.also { it.height = page.measuredHeight }
                    }
                }
            }
        })

        ticketsBinding.axsETicketSellBtn.setOnClickListener(ETicketsSellClickListener(this))

        // Sharing is gated through otpTarget. It posts OtpRequired when the model requires an OTP,
        // and TransferOtpConfirmed otherwise, both with the order's unique id.
        ticketsBinding.axsETicketShareBtn.setOnClickListener {
            val order = model.order
            model.otpTarget.value =
                if (model.otpRequired) TicketDetailsBarcodeBaseViewModel.OtpState.OtpRequired(order.uniqueOrderId)
                else TicketDetailsBarcodeBaseViewModel.OtpState.TransferOtpConfirmed(order.uniqueOrderId)
        }

        model.setUpcomingMode(isUpcomingMode)

        model.form1099Required.observeLater(viewLifecycleOwner, ETicketsLoadingObserver(this, ticketsBinding))

        // Listens for the account confirmation result. Only a bundle whose confirmed flag is true
        // shows the success alert; any other result does nothing.
        setFragmentResultListener("com.belrelia.sdk.account.confirmation") { _, bundle ->
            if (bundle.getBoolean("com.belrelia.sdk.account.confirmation.is_confirmed")) {
                AlertDialog.Builder(context, R.style.Axs_Theme_Light_AlertDialog)
                    .setTitle(R.string.axs_ticket_detail_temp_account_conversion_success_alert_header)
                    .setMessage(R.string.axs_ticket_detail_temp_account_conversion_success_alert_body)
                    .setNeutralButton(
                        R.string.axs_ticket_detail_temp_account_conversion_success_alert_btn
                    ) { dialog, _ -> dialog.dismiss() }
                    .show()
            }
        }
    }

    /**
     * Starts the delayed tooltip setup as a coroutine on the UI dispatcher in the fragment's
     * scope.
     */
    private fun initSellTooltip(sellBtn: View) {
        scope.launch(UI) { initSellTooltipAfterDelay(sellBtn) }
    }

    /**
     * Wires the FAQ, donation and refund controls and observes refund progress. It ends by showing
     * the current order status banner.
     */
    private fun setupRefunds(
        ticketsBinding: AxsTicketsETicketContentTicketsBinding,
        adapter: SimpleRecyclerViewAdapter<AXSTicket>
    ) {
        faqHelper.setupFaq(model.order, ticketsBinding.axsETicketFAQs, isUpcomingMode)

        // The donate button opens donations for this order's unique id.
        ticketsBinding.axsETicketIdDonateBtn.setOnClickListener { navController.navigate(ETicketsFragmentDirections.actionAxsETicketsToDonations(model.order.uniqueOrderId)) }

        ticketDetailsHelper.setupRefundUI(
            ticketsBinding.axsETicketRefundDeadline,
            ticketsBinding.axsETicketRefundRequestBtn
        ) { model.requestRefund() }

        // The loader shows while a refund request is loading. When loading ends, non-null data
        // counts as success and null data as failure.
        model.refundProgress.observeLater(viewLifecycleOwner) {
            binding.axsETicketRefundLoader.makeVisibleOrGone(it.isLoading)

            if (!it.isLoading) {
                if (it.data != null) {
                    // On success, the details adapter is reassigned so every page binds again. The
                    // barcode pager's current item is then restored without animation, so both
                    // pagers show the same ticket.
                    ticketDetailsHelper.showRefundRequestedUI(ticketsMessageHandler, AXSBanner.Type.Success)
                    val selectedPosition = ticketsBinding.axsETicketsBarcodeList.currentItem
                    ticketsBinding.axsETicketTicketDetailPager.adapter = adapter
                    ticketsBinding.axsETicketTicketDetailPager.setCurrentItem(selectedPosition, false)
                } else {
                    // On failure, a warning banner is shown and hides by itself.
                    binding.axsETicketBanner.reset()
                        .message(AXSBanner.Type.Warning, R.string.axs_ticket_detail_refund_error)
                        .autoHide()
                        .show()
                }
            }
        }

        applyOrderStatus()
    }

    /**
     * Maps the order status to a banner. Pending or requested refunds show as info. Completed
     * donations or refunds use the status UI, and refund errors use the error UI. An event-only
     * status is shown as an error when the event is cancelled and as info otherwise.
     */
    private fun applyOrderStatus() {
        when (val status = model.orderStatus) {
            GetOrderStatus.Status.RefundPending,
            GetOrderStatus.Status.RefundRequested -> {
                ticketDetailsHelper.showRefundRequestedUI(ticketsMessageHandler, AXSBanner.Type.Info)
            }
            GetOrderStatus.Status.DonateCompleted,
            GetOrderStatus.Status.RefundCompleted -> {
                ticketDetailsHelper.showOrderStatusUI(ticketsMessageHandler)
            }
            GetOrderStatus.Status.RefundError -> {
                ticketDetailsHelper.showRefundErrorUI(ticketsMessageHandler)
            }
            is GetOrderStatus.Status.EventStatusOnly -> {
                ticketDetailsHelper.showOrderStatusUI(
                    ticketsMessageHandler,
                    if (status.status == AXSEventTicketingStatus.Cancelled) AXSBanner.Type.Error
                    else AXSBanner.Type.Info
                )
            }
        }
    }

    /**
     * One barcode page per ticket. The state from getTicketInfo decides what shows: a barcode
     * image, or a missing title and description in its place.
     */
    private inner class ItemViewHolder(parent: ViewGroup) : SimpleViewHolder<AXSTicket>(
        R.layout.axs_tickets_e_tickets_barcode_list_item,
        parent
    ) {

        private val binding = AxsTicketsETicketsBarcodeListItemBinding.bind(itemView)

        override fun bind(item: AXSTicket) {
            val info = model.getTicketInfo(item)
            // DeliveryDelayed and BarcodeDisabled show the placeholder invalid barcode image
            // rather than text.
            when (info.state) {
                ETicketsViewModel.State.DeliveryDelayed,
                ETicketsViewModel.State.BarcodeDisabled -> {
                    binding.axsETicketListItemBarcode.setImageResource(R.drawable.axs_invalid_barcode)
                    show(
                        missingTitle = false,
                        missingDescription = false,
                        barcode = true
                    )
                }
                ETicketsViewModel.State.Cancelled -> {
                    binding.axsETicketListItemMissingDescription.setText(R.string.axs_e_tickets_detail_cancelled_order)
                    show(
                        missingTitle = false,
                        missingDescription = true,
                        barcode = false
                    )
                }
                // A forwarded ticket shows the recipient's first name and email in the
                // description.
                ETicketsViewModel.State.Shared -> {
                    binding.axsETicketListItemMissingDescription.text =
                        getString(
                            R.string.axs_e_tickets_detail_forwarded_format,
                            item.forwardedTo?.firstName,
                            item.forwardedTo?.email
                        )
                    show(
                        missingTitle = false,
                        missingDescription = true,
                        barcode = false
                    )
                }
                ETicketsViewModel.State.DifferentMOD -> {
                    binding.axsETicketListItemMissingDescription.setText(R.string.axs_e_tickets_detail_will_call_info)
                    show(
                        missingTitle = true,
                        missingDescription = true,
                        barcode = false
                    )
                }
                ETicketsViewModel.State.Available -> {
                    binding.axsETicketListItemBarcode.setImageBitmap(model.getTicketBarcode(item))
                    show(
                        missingTitle = false,
                        missingDescription = false,
                        barcode = true
                    )
                }
                ETicketsViewModel.State.Unavailable -> {
                    // US and CA orders show the unavailable text with no title. Other regions show
                    // the will-call info with the missing title.
                    val isUsCa = order.region == AXSRegionData.US || order.region == AXSRegionData.CA
                    binding.axsETicketListItemMissingDescription.setText(
                        if (isUsCa) R.string.axs_e_tickets_detail_unavailable
                        else R.string.axs_e_tickets_detail_will_call_info
                    )
                    show(
                        missingTitle = !isUsCa,
                        missingDescription = true,
                        barcode = false
                    )
                }
                ETicketsViewModel.State.Unknown -> {
                    binding.axsETicketListItemMissingDescription.setText(R.string.axs_ticket_detail_unknown)
                    show(
                        missingTitle = false,
                        missingDescription = true,
                        barcode = false
                    )
                }
            }
        }

        /**
         * The text views collapse to gone, but a hidden barcode stays invisible and keeps its
         * space in the page.
         */
        private fun show(missingTitle: Boolean = false, missingDescription: Boolean = false, barcode: Boolean = false) {
            binding.axsETicketListItemMissingTitle.makeVisibleOrGone(missingTitle)
            binding.axsETicketListItemMissingDescription.makeVisibleOrGone(missingDescription)
            binding.axsETicketListItemBarcode.makeVisibleOrInvisible(barcode)
        }
    }

    /**
     * Details page for one ticket, built by TicketViewHolder from the order and the fan club flag.
     * requireContext is read each time a holder is created.
     */
    private inner class ETicketHolder(parent: ViewGroup) : TicketViewHolder(
        parent,
        R.layout.axs_tickets_e_ticket_item,
        requireContext(),
        order,
        model.fanclubMemberIdEnabled
    ) {

        /**
         * Points the shared holder logic at the details block inside this item layout.
         */
        override val baseBinding = AxsTicketsETicketItemBinding.bind(itemView).axsETicketListItemDetails
    }

    /**
     * The base class handles the transfer first, then this fragment navigates to the share screen
     * for the given id.
     */
    override fun goToTransfer(orderId: String) {
        super.goToTransfer(orderId)
        navController.navigate(ETicketsFragmentDirections.actionAxsETicketsToShareETickets(orderId))
    }

    override fun goToSessionOtp() {
        super.goToSessionOtp()
        // Opens the OTP screen with the AuthAction type.
        navController.navigate(ETicketsFragmentDirections.actionAxsETicketsToOtp(otpType = AXSOtpType.AuthAction))
    }

    /**
     * Builds the livestream mode. The layout is inflated unattached, given match-parent size, and
     * then added to the container by hand.
     */
    override fun initLivestreamMode(data: TicketDetailsBaseFragment.LivestreamData) {
        super.initLivestreamMode(data)
        val livestreamBinding = AxsTicketsETicketContentLivestreamBinding.inflate(
            LayoutInflater.from(context), contentContainer, false
        )

        livestreamBinding.root.layoutParams = ViewGroup.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.MATCH_PARENT
        )
        contentContainer.addView(livestreamBinding.root)

        livestreamBinding.axsETicketLivestreamTitle.text = requireContext().getQuantityString(
            R.plurals.axs_e_tickets_detail_count_format,
            model.ticketsCount,
            model.ticketsCount
        )
        livestreamBinding.axsETicketLivestreamUserName.text = getString(
            R.string.axs_shared_account_username_format,
            model.userProfile.firstName,
            model.userProfile.lastName
        )

        // Enter shows only when all three hold: the event has started, a URL exists and the model
        // has available tickets.
        livestreamBinding.axsETicketLivestreamEnterBtn.makeVisibleOrGone(
            data.eventStarted && data.url != null && model.hasAvailableTickets
        )
        livestreamBinding.axsETicketLivestreamDescription.text = data.description
        livestreamBinding.axsETicketLivestreamShareBtn.makeVisibleOrGone(model.canShare)
        // The share description shows only for a positive share count. For example, 2 picks the
        // plural form for 2, while 0 hides the view.
        livestreamBinding.axsETicketLivestreamShareDescription.makeVisibleOrGone(model.shareCount > 0)
        livestreamBinding.axsETicketLivestreamShareDescription.text =
            requireContext().getQuantityString(
                R.plurals.axs_livestream_share_count_format,
                model.shareCount,
                model.shareCount
            )

        livestreamBinding.axsETicketLivestreamShareBtn.setOnClickListener {
            navController.navigate(
                ETicketsFragmentDirections.actionAxsETicketsToShareETickets(
                    model.order.uniqueOrderId
                )
            )
        }
        livestreamBinding.axsETicketLivestreamEnterBtn.setOnClickListener {
            // Opens the stream URL with an ACTION_VIEW intent, so a handling app or browser shows
            // it.
            startActivity(Intent(Intent.ACTION_VIEW).setData(data.url))
        }
    }

    /**
     * Stores the flag on the model, then notifyDataSetChanged makes every barcode page bind again
     * through ItemViewHolder.bind.
     */
    private fun setBarcodesEnabled(
        adapter: SimpleRecyclerViewAdapter<AXSTicket>,
        enabled: Boolean
    ) {
        model.barcodeEnabled = enabled
        adapter.notifyDataSetChanged()
    }

    /**
     * Called by the sell click listener. If a bank account is required, a non-cancelable dialog
     * asks first; confirming still opens the sell screen and cancel only closes it. Otherwise it
     * navigates straight to the sell screen.
     */
    internal fun goToSell() {
        if (model.bankAccountRequired) {
            AlertDialog.Builder(context, R.style.Axs_Theme_Light_AlertDialog)
                .setTitle(getString(R.string.axs_ticket_detail_sell_alert_msg_title))
                .setMessage(getString(R.string.axs_ticket_detail_sell_alert_msg))
                .setCancelable(false)
                .setPositiveButton(getString(R.string.axs_ticket_detail_sell_alert_confirm),
                    object : DialogInterface.OnClickListener {
                        override fun onClick(dialog: DialogInterface, which: Int) {
                            navController.navigate(
                                ETicketsFragmentDirections.actionAxsETicketsToSellTickets(
                                    model.order.uniqueOrderId
                                )
                            )
                        }
                    })
                .setNegativeButton(getString(R.string.axs_ticket_detail_sell_alert_cancel)) { dialog, _ -> dialog.dismiss() }
                .show()
        } else {
            navController.navigate(ETicketsFragmentDirections.actionAxsETicketsToSellTickets(model.order.uniqueOrderId))
        }
    }

    /**
     * Applies one screen state to the tickets layout: button states, the sell button's secondary
     * text, the section visibilities and the last-updated text.
     */
    private fun applyState(state: ETicketsViewModel.ScreenState, ticketsBinding: AxsTicketsETicketContentTicketsBinding) {
        val commonScreenState = state.commonScreenState
        val sellState = commonScreenState.sellState

        applyButtonState(ticketsBinding.axsETicketShareBtn, state.shareBtnState)
        // A NotAvailable sell state counts as having a start date. applyButtonState then keeps the
        // button visible but disabled.
        applyButtonState(ticketsBinding.axsETicketSellBtn, state.sellBtnState, sellState is CommonScreenState.SellState.NotAvailable)

        ticketsBinding.axsETicketSellBtn.setSecondaryText(
            when (sellState) {
                CommonScreenState.SellState.Available -> null
                // The action-required hint shows only while the sell button is in its Normal
                // state.
                CommonScreenState.SellState.Form1099Required -> if (state.sellBtnState == ETicketsViewModel.ScreenState.ButtonState.Normal) context?.getString(R.string.axs_ticket_detail_action_required) else null
                is CommonScreenState.SellState.NotAvailable -> {
                    // The start date is formatted with the medium formatter and uppercased in the
                    // default locale. A null or blank result leaves no secondary text.
                    val sellStartDate = sellState.sellStartDate.format(dateFormatter)?.uppercase(Locale.getDefault())
                    if (!sellStartDate.isNullOrBlank()) context?.getString(R.string.axs_ticket_detail_future_sell_transfer_format, sellStartDate) else null
                }
            }
        )

        ticketsBinding.axsETicketDeliveryDelayExplanation.makeVisibleOrGone(state.deliveryDelayed)
        ticketsBinding.axsETicketDonationsGroup.makeVisibleOrGone(commonScreenState.donateAvailable)
        ticketsBinding.axsETicketRefundDeadline.makeVisibleOrGone(commonScreenState.refundDeadlineSupported)
        ticketsBinding.axsETicketRefundGroup.makeVisibleOrGone(commonScreenState.refundAvailable)
        ticketsBinding.axsETicketFAQs.makeVisibleOrGone(commonScreenState.ticketFAQAvailable)

        ticketsBinding.axsETicketBarcodeIndicator.makeVisibleOrGone(state.indicatorVisible)

        ticketsBinding.axsETicketLastUpdated.makeVisibleOrGone(commonScreenState.lastUpdatedIn != null)
        // The last-updated view shows only when a minute count exists. The count is cut to Int for
        // the description text.
        commonScreenState.lastUpdatedIn?.let { minutesInPast ->
            ticketsBinding.axsETicketLastUpdated.setHtmlText(Details.lastUpdateDescription(minutesInPast.toInt(), context))
        }
    }

    /**
     * Enabled needs a state other than Disabled and no start date. Visible needs a state other
     * than Hidden, or a start date. For example, Hidden with a start date gives a visible but
     * disabled button; Normal without one gives a visible, enabled button.
     */
    private fun applyButtonState(view: View, state: ETicketsViewModel.ScreenState.ButtonState, hasStartDate: Boolean = false) {
        view.isEnabled = state != ETicketsViewModel.ScreenState.ButtonState.Disabled && !hasStartDate
        view.makeVisibleOrGone(state != ETicketsViewModel.ScreenState.ButtonState.Hidden || hasStartDate)
    }
}
