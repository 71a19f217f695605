/*
 * A screen for listing tickets from one order for sale: the user picks seats, then sets a price,
 * an expiration, a split rule and an optional message. All state lives in SellTicketsViewModel,
 * and the fragment mostly binds widgets to its LiveData and reacts to its mode, isValid,
 * conversionStatus and selectedTickets values. loadOrder must succeed before any view setup,
 * because later steps read model.order. The Next button and back navigation step through the view
 * model's modes. From the last mode, the Next button either navigates on with the chosen options
 * or, when conversionRequired is set, first asks to run convertTicketsToDigital and waits for its
 * status.
 */
package com.belrelia.sdk.ui.content.tickets.sell

import android.animation.LayoutTransition
import android.app.AlertDialog
import android.os.Bundle
import android.text.InputFilter
import android.view.View
import android.view.ViewGroup
import androidx.annotation.StringRes
import androidx.navigation.fragment.navArgs
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.belrelia.sdk.models.AXSOfferListing
import com.belrelia.sdk.models.AXSTicket
import com.belrelia.sdk.models.AXSTime
import com.belrelia.sdk.ui.R
import com.belrelia.sdk.ui.base.data.Services
import com.belrelia.sdk.ui.base.data.models.AppViewModel
import com.belrelia.sdk.ui.base.template.BaseFragment
import com.belrelia.sdk.ui.base.utils.adapters.HeaderFooterRecyclerViewAdapter
import com.belrelia.sdk.ui.base.utils.adapters.SimpleViewHolder
import com.belrelia.sdk.ui.base.utils.ext.addOnTextChangedListener
import com.belrelia.sdk.ui.base.utils.ext.bind
import com.belrelia.sdk.ui.base.utils.ext.enableLayoutTransition
import com.belrelia.sdk.ui.base.utils.ext.hideKeyboard
import com.belrelia.sdk.ui.base.utils.ext.makeVisibleOrGone
import com.belrelia.sdk.ui.base.utils.ext.makeVisibleOrInvisible
import com.belrelia.sdk.ui.base.utils.ext.setHtmlText
import com.belrelia.sdk.ui.base.utils.getNavController
import com.belrelia.sdk.ui.base.utils.input.PlainTextInputFilter
import com.belrelia.sdk.ui.base.utils.widgets.CurrencyEditText
import com.belrelia.sdk.ui.base.utils.widgets.ExtendSpinner
import com.belrelia.sdk.ui.data.DateFormatStyle
import com.belrelia.sdk.ui.data.dateFormatter
import com.belrelia.sdk.ui.databinding.AxsTemplateSpinnerListItemDropdownBinding
import com.belrelia.sdk.ui.databinding.AxsTemplateSpinnerListItemNoSelectionBinding
import com.belrelia.sdk.ui.databinding.AxsTemplateSpinnerListItemSelectedBinding
import com.belrelia.sdk.ui.databinding.AxsTicketsSelectableTicketItemBinding
import com.belrelia.sdk.ui.databinding.AxsTicketsSellTicketsFragmentBinding
import com.belrelia.sdk.ui.utils.defaultSetup
import org.koin.androidx.viewmodel.ext.android.sharedViewModel
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf
import java.text.DateFormat
import java.util.Locale

internal class SellTicketsFragment : BaseFragment<AxsTicketsSellTicketsFragmentBinding>() {

    /**
     * Supplies orderId to the view model factory through parametersOf, so args is first read when
     * model is first touched in onViewCreated.
     */
    private val args by navArgs<SellTicketsFragmentArgs>()
    internal val model by viewModel<SellTicketsViewModel> {
        parametersOf(args.orderId)
    }
    /**
     * Both are activity-scoped shared models, so values written here, such as the conversion flag
     * on resultModel, outlive this fragment.
     */
    private val appModel by sharedViewModel<AppViewModel>()
    private val resultModel by sharedViewModel<SellTicketsResultViewModel>()

    override fun bind(view: View): AxsTicketsSellTicketsFragmentBinding {
        return AxsTicketsSellTicketsFragmentBinding.bind(view)
    }

    /**
     * List order is the spinner order, and list indexes become the spinner selection. The title
     * lookup uses first, which throws if a format has no entry, but the spinner data is mapped
     * from this same list, so every lookup finds a match.
     */
    private val expirationFormats = listOf(
        ExpirationFormatInfo(AXSOfferListing.ExpirationFormat.AtEventStartTime, R.string.axs_sell_expire_option_at_start_event),
        ExpirationFormatInfo(AXSOfferListing.ExpirationFormat.OneDayBeforeEvent, R.string.axs_sell_expire_option_one_day_event),
        ExpirationFormatInfo(AXSOfferListing.ExpirationFormat.OneDayFromNow, R.string.axs_sell_expire_option_one_day_now),
        ExpirationFormatInfo(AXSOfferListing.ExpirationFormat.OneHourAfterEventStart, R.string.axs_sell_expire_option_one_hour_start_event),
        ExpirationFormatInfo(AXSOfferListing.ExpirationFormat.OneHourBeforeEvent, R.string.axs_sell_expire_option_one_hour_event),
        ExpirationFormatInfo(AXSOfferListing.ExpirationFormat.OneWeekFromNow, R.string.axs_sell_expire_option_one_week_now)
    )

    /**
     * Same pairing for split rules. AllTogether sits at index 0, which is the index shown when the
     * order must be sold together.
     */
    private val splitFormats = listOf(
        SplitFormatInfo(AXSOfferListing.SplitFormat.AllTogether, R.string.axs_sell_split_option_sell_all),
        SplitFormatInfo(AXSOfferListing.SplitFormat.AnyNumber, R.string.axs_sell_split_option_sell_any),
        SplitFormatInfo(AXSOfferListing.SplitFormat.OnlyEven, R.string.axs_sell_split_option_sell_only_even)
    )

    /**
     * Medium-style formatter used by TicketsHolder to print a ticket's future listing start date.
     */
    private val dateFormatter: DateFormat = Services.dateFormatter(DateFormatStyle.Medium)

    init {
        // Set in init so the layout and toolbar configuration exist before BaseFragment inflates
        // the view.
        configureFragment {
            setLayout(R.layout.axs_tickets_sell_tickets_fragment)
            setTitle(R.string.axs_sell_tickets_title)
            setHomeIcon(R.drawable.axs_ic_toolbar_back)
            setBotBarVisible(false)
            setToolbarVisible(true)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // With no order loaded, the fragment leaves at once, and the return keeps every later step
        // from reading model.order.
        if (!model.loadOrder()) {
            navigateUp()
            return
        }

        binding.axsSellTicketsContent.apply {
            // Animates sibling moves when the mode observer shows or hides the list and options
            // groups.
            enableLayoutTransition(LayoutTransition.CHANGE_APPEARING)
            enableLayoutTransition(LayoutTransition.CHANGE_DISAPPEARING)

            // Returns false, so the listener consumes no touch and events keep their normal
            // handling.
            setOnTouchListener { _, _ -> false }
        }

        // A null expirationType maps to -1, meaning no selection, and the default label is shown.
        // OneDayFromNow maps to index 2.
        binding.axsSellTicketsExpirationTypeSpinner.setup(
            data = expirationFormats.map { it.expirationFormat },
            titleProvider = {
                getString(expirationFormats.first { info -> info.expirationFormat == it }.titleRes)
            },
            defaultOption = R.string.axs_sell_expire_option_default,
            isSelectedProvider = {
                it == model.expirationType.value
            },
            selection = model.expirationType.value?.let { format -> expirationFormats.indexOfFirst { it.expirationFormat == format } } ?: -1,
            onSelected = { model.expirationType.value = it }
        )

        // When sellTogether is true, the spinner is disabled and shows AllTogether whatever
        // splitType holds. The checkmark still follows model.splitType.value.
        val splitSelected = if (model.sellTogether)
            AXSOfferListing.SplitFormat.AllTogether
        else
            model.splitType.value

        binding.axsSellTicketsSplitTypeSpinner.apply {
            isEnabled = !model.sellTogether
        }.setup(
            data = splitFormats.map { it.splitFormat },
            titleProvider = {
                getString(splitFormats.first { info -> info.splitFormat == it }.titleRes)
            },
            defaultOption = R.string.axs_sell_split_option_default,
            isSelectedProvider = {
                it == model.splitType.value
            },
            selection = splitSelected?.let { format -> splitFormats.indexOfFirst { it.splitFormat == format } } ?: -1,
            onSelected = { model.splitType.value = it }
        )

        (binding.axsSellTicketsPrice.editText as CurrencyEditText).apply {
            // Two-way binding: values are shown through currencyFormat (null becomes ""), typed
            // text is parsed back into pricePerTicket, and error codes map to a message or none.
            model.pricePerTicket.bind(viewLifecycleOwner, binding.axsSellTicketsPrice,
                { model.currencyFormat.format(it) ?: "" },
                { model.currencyFormat.parse(it) },
                // Error code 3 marks a price outside the allowed range
                { if (it == 3) getString(R.string.axs_sell_price_range_error) else null }
            )

            // Gives the widget the same currency format and region the view model uses for
            // parsing.
            setFormat(model.currencyFormat, model.currentRegion)
        }

        // Revalidates on every edit. validateData's outcome reaches the Next button through the
        // isValid observer below.
        binding.axsSellTicketsPrice.editText?.addOnTextChangedListener {
            model.validateData()
        }
        setupPriceRange()

        binding.axsSellTicketsMessage.editText?.apply {
            // Replaces any existing filters with only the plain-text filter.
            filters = arrayOf<InputFilter>(PlainTextInputFilter())
        }
        // The error mapper always returns null, so the message field never shows an error.
        model.message.bind(viewLifecycleOwner, binding.axsSellTicketsMessage) { null }

        // The list is a sorted snapshot taken once here. Item ids come from the hash of each
        // ticket's id. There is a header, no footer, and TicketsHolder rows.
        val ticketsListAdapter = HeaderFooterRecyclerViewAdapter(
            model.availableTickets.sorted(),
            { id.hashCode().toLong() },
            ::TicketsHeaderHolder,
            null,
            this::TicketsHolder
        )

        binding.axsSellTicketsList.adapter = ticketsListAdapter
        binding.axsSellTicketsList.layoutManager = LinearLayoutManager(context, RecyclerView.VERTICAL, false)

        binding.axsSellTicketsStepOne.setHtmlText(getString(R.string.axs_sell_step_one_label))
        // For orders that must be sold together, the text asks for contiguous seats.
        binding.axsSellTicketsStepOneDescription.setHtmlText(
            getString(if(model.sellTogether)
                R.string.axs_sell_step_one_which_seats_contiguous_label
            else
                R.string.axs_sell_step_one_which_seats_label
            )
        )
        binding.axsSellTicketsStepTwo.setHtmlText(getString(R.string.axs_sell_step_two_label))

        // Shows the order's event details at the top of the screen.
        binding.axsSellTicketsEvent.setupWithEvent(model.order.event)

        binding.axsSellTicketsNextBtn.setOnClickListener {
            // A true result from openNextMode means the mode changed and nothing more is done.
            // Only a false result leads on to validation. The && also skips validateData in that
            // case, and selectedTickets is read with !! only after validation passes.
            if (!model.openNextMode() && model.validateData()) {
                if (model.conversionRequired) {
                    askForConversion()
                } else
                    goNext(model.selectedTickets.value!!.map { it.id })
            }
        }

        model.mode
            .observe(viewLifecycleOwner) {
                // Each mode decides which of the two input groups is on screen.
                binding.axsSellTicketsListGroup.makeVisibleOrGone(it.ticketsEnabled)
                binding.axsSellTicketsOptionsGroup.makeVisibleOrGone(it.detailsEnabled)
            }

        model.isValid
            .observe(viewLifecycleOwner) {
                binding.axsSellTicketsNextBtn.isEnabled = it
            }

        model.conversionStatus
            .observe(viewLifecycleOwner) {
                // Invisible rather than gone, so the layout does not shift while loading toggles.
                binding.axsSellTicketsConversionProgress.makeVisibleOrInvisible(it.isLoading)
                when (val data = it.data) {
                    is SellTicketsViewModel.ConversionStatus.Failed -> {
                        AlertDialog.Builder(context)
                            .setMessage(R.string.axs_sell_conversion_alert_failed)
                            .setCancelable(false)
                            .setNeutralButton(R.string.axs_app_ok) { _, _ -> }
                            .show()
                    }
                    is SellTicketsViewModel.ConversionStatus.Delayed -> {
                        showConversionInProgressAlert()
                    }
                    is SellTicketsViewModel.ConversionStatus.Converted -> {
                        // Cleared before navigating, so that a re-observation of the same LiveData
                        // value, for example when this view is recreated, does not start the
                        // navigation a second time.
                        model.clearConversionStatus()
                        appModel.reloadOrderHistory()
                        // Passes the ids returned by the conversion. The pre-conversion ids are
                        // read again inside goNextAfterConversion.
                        goNextAfterConversion(data.convertedTicketsIds)
                    }
                }

            }

        model.selectedTickets
            .observe(viewLifecycleOwner) {
                // A full refresh is needed because each row reads its checked state from the model
                // rather than from the list data.
                ticketsListAdapter.notifyDataSetChanged()
            }
    }

    /**
     * Shows the allowed price range and puts its minimum into the price hint. With no range, the
     * label turns invisible and the hint is left unchanged.
     */
    private fun setupPriceRange() {
        val priceRange = model.priceRange
        binding.axsSellTicketsPriceRange.makeVisibleOrInvisible(priceRange != null)
        if (priceRange != null) {
            binding.axsSellTicketsPriceRange.text = getString(R.string.axs_sell_price_range_format,
                model.currencyFormat.format(priceRange.first),
                model.currencyFormat.format(priceRange.second))

            binding.axsSellTicketsPrice.hint = getString(
                R.string.axs_sell_price_per_ticket_range_placeholder_format,
                model.currencyFormat.format(priceRange.first))
        }
        // Registered even when no range exists, but the label is then invisible.
        binding.axsSellTicketsPriceRange.setOnClickListener {
            getNavController(this)
                .navigate(SellTicketsFragmentDirections.actionAxsSellTicketsToPriceRangeExplanation())
        }
    }

    /**
     * Runs only after validateData returned true. SellOptions relies on price, expiration and
     * split being non-null, and !! throws otherwise. Here idsArray and originalTicketsIds hold the
     * same selected ids. Regions that support adding a card go to card choice; the others go
     * straight to the preview with a null card argument.
     */
    private fun goNext(ticketsIds: List<String>) {
        val sellOptions = SellOptions(
            model.pricePerTicket.value!!,
            model.expirationType.value!!,
            model.splitType.value!!,
            model.message.value
        )
        val idsArray = ticketsIds.toTypedArray()
        val originalTicketsIds = model.selectedTickets.value!!.map { it.id }.toTypedArray()
        if (model.order.region.isCreditCardAddingSupported) {
            getNavController(this)
                .navigate(SellTicketsFragmentDirections.actionAxsSellTicketsToChooseCreditCard(
                    model.order.uniqueOrderId,
                    sellOptions,
                    idsArray,
                    originalTicketsIds
                ))
        } else
            getNavController(this)
                .navigate(SellTicketsFragmentDirections.actionAxsSellTicketsToPreviewListing(
                    model.order.uniqueOrderId,
                    sellOptions,
                    null,
                    idsArray,
                    originalTicketsIds
                ))
    }

    /**
     * Same routing as goNext, but through the converted-ticket actions. The new ids from
     * conversion travel alongside the ids selected before conversion.
     */
    private fun goNextAfterConversion(ticketsIds: List<String>) {
        val sellOptions = SellOptions(
            model.pricePerTicket.value!!,
            model.expirationType.value!!,
            model.splitType.value!!,
            model.message.value
        )
        val idsArray = ticketsIds.toTypedArray()
        val originalTicketsIds = model.selectedTickets.value!!.map { it.id }.toTypedArray()
        if (model.order.region.isCreditCardAddingSupported) {
            getNavController(this)
                .navigate(
                    SellTicketsFragmentDirections.actionAxsSellTicketsConvertedToChooseCreditCard(
                        model.order.uniqueOrderId,
                        sellOptions,
                        idsArray,
                        originalTicketsIds
                    )
                )
        } else
            getNavController(this)
                .navigate(SellTicketsFragmentDirections.actionAxsSellTicketsConvertedToPreviewListing(
                    model.order.uniqueOrderId,
                    sellOptions,
                    null,
                    ticketsIds.toTypedArray(),
                    originalTicketsIds
                ))
    }

    /**
     * The toolbar home icon behaves exactly like the back button.
     */
    override fun onHomePressed(): Boolean {
        return onBackPressed()
    }

    override fun onBackPressed(): Boolean {
        when {
            // Back first steps to the previous mode and hides the keyboard. Only when there is no
            // previous mode does the default back handling run.
            model.openPreviousMode() -> {
                view?.hideKeyboard()
                return true
            }
            else -> return super.onBackPressed()
        }
    }

    /**
     * Cancel only dismisses the dialog. Continue starts the conversion, whose result arrives later
     * through the conversionStatus observer, not through this dialog.
     */
    private fun askForConversion(): AlertDialog {
        return AlertDialog.Builder(context)
            .setTitle(R.string.axs_sell_conversion_alert_title)
            .setMessage(R.string.axs_sell_conversion_alert_message)
            .setPositiveButton(R.string.axs_sell_conversion_alert_contunue) { _, _ ->
                model.convertTicketsToDigital()
            }
            .setNegativeButton(R.string.axs_sell_conversion_alert_cancel, null)
            .show()
    }

    private fun showConversionInProgressAlert(): AlertDialog {
        // The OK button sets the shared in-progress flag, asks for a fresh order history, and
        // navigates up toward the order details destination.
        return AlertDialog.Builder(context)
            .setMessage(R.string.axs_sell_conversion_alert_in_progress)
            .setNeutralButton(R.string.axs_sell_conversion_alert_ok) { _, _ ->
                resultModel.isConversionInProgress.value = true
                appModel.reloadOrderHistory()
                getNavController(this).navigateUp(R.id.axs_order_details, true)
            }. show()
    }

    /**
     * Wraps defaultSetup with three row renderers: the placeholder row with defaultOption, the
     * collapsed selected row, and dropdown rows. The selection callback casts the item to T
     * unchecked, which holds because data is the only item source. An index of -1 means nothing is
     * selected.
     */
    private fun <T> ExtendSpinner.setup(
        data: List<T>,
        titleProvider: (T) -> String,
        @StringRes defaultOption: Int,
        isSelectedProvider: (T) -> Boolean,
        selection: Int,
        onSelected: (T) -> Unit
    ) {
        defaultSetup(data,
            { binding: AxsTemplateSpinnerListItemNoSelectionBinding ->
                binding.axsListItemNoSelection.text = getString(defaultOption)
            },
            { binding: AxsTemplateSpinnerListItemSelectedBinding, data ->
                binding.axsListItemSelectedTitle.text = titleProvider(data)
            },
            { binding: AxsTemplateSpinnerListItemDropdownBinding, item ->
                binding.axsListItemDropdownTitle.text = titleProvider(item)
                // The checkmark goes in the end slot only for the item matching the model's
                // current value. Passing 0 clears any drawable left from a recycled row.
                binding.axsListItemDropdownTitle.setCompoundDrawablesWithIntrinsicBounds(0, 0,
                    if (isSelectedProvider(item)) R.drawable.axs_ic_checkmark else 0, 0)
            })
        setOnSelectionChangedListener { data, _ ->
            onSelected((data as T))
        }
        setSelection(selection)
    }

    /**
     * Header row with a fixed layout and no data.
     */
    private class TicketsHeaderHolder(parent: ViewGroup) : SimpleViewHolder<Unit>(R.layout.axs_tickets_selectable_ticket_header, parent)

    /**
     * An inner class, so rows can reach model and the fragment's dateFormatter.
     */
    private inner class TicketsHolder(parent: ViewGroup) : SimpleViewHolder<AXSTicket>(R.layout.axs_tickets_selectable_ticket_item, parent) {

        private val binding = AxsTicketsSelectableTicketItemBinding.bind(itemView)

        init {
            // itemData is null until the row is bound, and let then skips the toggle.
            binding.axsListItemSelectableTicketChecked.setOnClickListener {
                itemData?.let(model::changeTicketSelection)
            }
        }

        override fun bind(item: AXSTicket) {
            super.bind(item)

            // Non-null only when the listing start has a date later than now. For a ticket
            // listable from tomorrow, sellDate is that date in upper case, the checkbox is
            // disabled and the date label is shown. A past or missing date gives null, an enabled
            // row and no label.
            val sellDate = item.listingStartDate.takeIf { it.date != null && it > AXSTime.now }?.format(dateFormatter)?.uppercase(Locale.getDefault())

            with(binding) {
                axsListItemSelectableTicketSection.setPrimaryText(item.section)
                axsListItemSelectableTicketSection.setSecondaryText(item.priceCode)
                axsListItemSelectableTicketRow.text = item.row
                axsListItemSelectableTicketSeat.text = item.seat
                axsListItemSelectableTicketChecked.apply {
                    isChecked = model.isTicketSelected(item)
                    isEnabled = sellDate == null
                }
                axsListItemSelectableSellTransferDate.apply {
                    makeVisibleOrGone(sellDate != null)
                    // Text is set even when sellDate is null, but the label is then gone. The
                    // fragment context can be null if the fragment is detached, which leaves the
                    // text null.
                    text = this@SellTicketsFragment.context?.getString(R.string.axs_sell_future_sell_date_format, sellDate)
                }
            }
            // Keeps the whole row's enabled state in line with its checkbox.
            itemView.isEnabled = sellDate == null
        }
    }

    /**
     * Pairs each listing option with its label resource for the spinners.
     */
    private data class ExpirationFormatInfo(val expirationFormat: AXSOfferListing.ExpirationFormat, @StringRes val titleRes: Int)
    private data class SplitFormatInfo(val splitFormat: AXSOfferListing.SplitFormat, @StringRes val titleRes: Int)
}
