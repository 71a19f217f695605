/*
 * Drives a sell-tickets screen for one order: it loads the order by id, filters out the tickets
 * that can be sold, tracks the chosen tickets and the listing form, and converts the chosen
 * tickets to digital when the order's system needs it. loadOrder must return true before anything
 * that reads order is used, because order throws while nothing has been loaded. Form changes, mode
 * changes and selection changes all run validate, which sets isValid for the current mode.
 * Conversion runs inside conversionStatus.load, where a convert request is followed by polling and
 * ends as Failed, Delayed or Converted.
 */
package com.belrelia.sdk.ui.content.tickets.sell

import com.belrelia.sdk.core.base.CurrencyFormat
import com.belrelia.sdk.models.AXSOfferListing
import com.belrelia.sdk.models.AXSOrder
import com.belrelia.sdk.models.AXSRegionData
import com.belrelia.sdk.models.AXSTicket
import com.belrelia.sdk.models.AXSTime
import com.belrelia.sdk.ui.base.template.BaseViewModel
import com.belrelia.sdk.ui.base.utils.AppLiveData
import com.belrelia.sdk.ui.base.utils.InputForm
import com.belrelia.sdk.ui.base.utils.LoadableLiveData
import com.belrelia.sdk.ui.base.utils.LoadableLiveDataState
import com.belrelia.sdk.ui.base.utils.notifyObservers
import com.belrelia.sdk.ui.data.AXSTicketingStatusUtils
import com.belrelia.sdk.usecases.locales.GetCurrentRegion
import com.belrelia.sdk.usecases.user.tickets.FindOrderById
import com.belrelia.sdk.usecases.user.tickets.GetContiguousTickets
import com.belrelia.sdk.usecases.user.tickets.etickets.conversion.CheckConversionStatus
import com.belrelia.sdk.usecases.user.tickets.etickets.conversion.ConvertToDigital
import kotlinx.coroutines.delay
import kotlinx.coroutines.withTimeoutOrNull

internal class SellTicketsViewModel(
    private val orderId: String,
    private val findOrderById: FindOrderById,
    private val getContiguousTickets: GetContiguousTickets,
    private val convertToDigital: ConvertToDigital,
    private val checkConversionStatus: CheckConversionStatus,
    private val getCurrentRegionUseCase: GetCurrentRegion,
) : BaseViewModel() {

    /**
     * The private constructor lets only the nested subtypes exist. Failed means the convert
     * request returned no data, Delayed means polling timed out, and Converted carries the ids
     * reported as converted.
     */
    abstract class ConversionStatus private constructor() {
        object Failed : ConversionStatus()
        object Delayed : ConversionStatus()
        data class Converted(val convertedTicketsIds: List<String>) : ConversionStatus()
    }

    private var _order: AXSOrder? = null
    /**
     * Throws a NullPointerException until loadOrder has stored an order.
     */
    val order: AXSOrder
        get() = _order!!

    private val inputForm = InputForm()
    val isValid = AppLiveData(false)

    val conversionStatus = LoadableLiveData<ConversionStatus>(null)
    /**
     * Both formats start as null and are required to be non-null, so the form is not ready until
     * both are chosen; message has no requirement.
     */
    val expirationType = inputForm.register<AXSOfferListing.ExpirationFormat?>(null).require { notNull() }
    val splitType = inputForm.register<AXSOfferListing.SplitFormat?>(null).require { notNull() }
    val message = inputForm.register("")

    val currencyFormat: CurrencyFormat
        get() = currentRegion.getCurrencyFormat(order.currencyCode)

    val currentRegion: AXSRegionData
        get() = getCurrentRegionUseCase(GetCurrentRegion.Request()).data!!.region

    val conversionRequired: Boolean
        get() = order.system == AXSOrder.System.Veritix

    // Tickets available for sale
    val availableTickets: List<AXSTicket>
        get() = order.tickets
            .filter { AXSTicketingStatusUtils.isAvailableForTicketOperations(it) }
            .filter { it.status.isAvailable }
            .filter { it.canSell ||
                    (it.listingStartDate.date != null && it.listingStartDate > AXSTime.now)
            }

    /*
     * Currently we support for Price range input only 2 regions: UK and JP
     * Price range taken only from listing Min and Max prices
     */
    val priceRange: Pair<Float, Float>?
        get() = if (PRICE_RANGE_SUPPORTED_REGIONS.contains(order.region)) {
            // Only the first available ticket is consulted, and it needs both minPrice and
            // maxPrice; otherwise the result is null and isPriceValid applies no bounds.
            availableTickets
                .firstOrNull()
                ?.takeIf { listing -> listing.minPrice != null && listing.maxPrice != null }
                ?.run { minPrice!!.toFloat() to maxPrice!!.toFloat() }
        } else null

    val sellTogether: Boolean
        get() = order.event.listingContiguous

    /**
     * The set is changed in place, so observers only hear about a change through notifyObservers.
     */
    val selectedTickets = AppLiveData<HashSet<AXSTicket>>(hashSetOf())

    /**
     * The same range check gates both readiness and validation, and a null price always fails it.
     */
    val pricePerTicket = inputForm
        .register<Float?>(null)
        .require { check(CODE_WRONG_PRICE_RANGE, ::isPriceValid) }
        .validateBy { check(CODE_WRONG_PRICE_RANGE, ::isPriceValid) }

    fun isTicketSelected(ticket: AXSTicket): Boolean {
        return selectedTickets.value.contains(ticket)
    }

    fun changeTicketSelection(ticket: AXSTicket) {
        // When tickets must be sold together, tapping one ticket acts on the whole contiguous
        // group that the use case finds among the available tickets.
        val selection = if (sellTogether) {
            val request = GetContiguousTickets.Request(availableTickets, ticket)
            getContiguousTickets(request).data!!.contiguousTickets
        } else setOf(ticket)

        // Only the tapped ticket decides the direction: if it is unselected, the group is added,
        // otherwise the whole group is removed.
        if (!selectedTickets.value.contains(ticket))
            selectedTickets.value.addAll(selection)
        else
            selectedTickets.value.removeAll(selection)

        selectedTickets.notifyObservers()

        validate()
    }

    /**
     * Each mode flags whether the ticket list and the details form are enabled.
     */
    enum class Mode(
        val ticketsEnabled: Boolean,
        val detailsEnabled: Boolean,
    ) {
        Compact(true, true),
        TicketsOnly(true, false),
        DetailsOnly(false, true),
    }

    val mode = AppLiveData(Mode.Compact)

    init {
        // Registered at construction so that isValid follows every later field or mode change.
        inputForm.setOnChangeListener { this@SellTicketsViewModel.validate() }
        mode.observe(this) { validate() }
    }

    fun loadOrder(): Boolean {
        // Once an order is loaded, later calls return true without querying again.
        if (_order != null) return true
        _order = findOrderById(FindOrderById.Request(orderId)).data?.order
        if (_order != null) {
            // With 2 available tickets the screen stays Compact; with 3 or more it starts at
            // TicketsOnly and moves to DetailsOnly through openNextMode.
            mode.value = if (availableTickets.size < TICKETS_COUNT_FOR_EXPANDED_MODE)
                Mode.Compact
            else
                Mode.TicketsOnly
        }
        return _order != null
    }

    /**
     * Returns false in Compact or DetailsOnly, so the caller handles that navigation itself.
     */
    fun openNextMode(): Boolean {
        if (mode.value == Mode.TicketsOnly) {
            mode.value = Mode.DetailsOnly
            return true
        }
        return false
    }

    /**
     * Returns false unless it is in DetailsOnly, so from TicketsOnly the caller decides what going
     * back means.
     */
    fun openPreviousMode(): Boolean {
        if (mode.value == Mode.DetailsOnly) {
            mode.value = Mode.TicketsOnly
            return true
        }
        return false
    }

    fun convertTicketsToDigital() {
        conversionStatus.load(scope) {
            // Takes a copy of the selection so that the convert and check requests use the same
            // tickets.
            val tickets = selectedTickets.value.toList()
            val request = ConvertToDigital.Request(tickets, order)
            // No data from the convert request ends the load as Failed without any polling.
            convertToDigital(request).data ?: return@load ConversionStatus.Failed

            val convertedIds = checkConversionStatus(tickets)
            return@load if (convertedIds != null)
                    ConversionStatus.Converted(convertedIds)
                else
                    ConversionStatus.Delayed
        }
    }

    /**
     * Forces a full validation rather than relying on the readiness that validate reads.
     */
    fun validateData(): Boolean {
        inputForm.validate()
        return inputForm.isValid
    }

    fun clearConversionStatus() {
        // Resets the status to an empty state so a past result is not shown again.
        conversionStatus.value = LoadableLiveDataState(null)
    }

    private suspend fun checkConversionStatus(tickets: List<AXSTicket>): List<String>? {
        // Each round asks for the status and accepts it only when isConverted is true and the
        // converted id count equals the number of tickets sent; otherwise it waits 5 s. With quick
        // responses that gives about six checks (0, 5 … 25 s) before the 30 s timeout yields null.
        return withTimeoutOrNull(CONVERSION_CHECK_TIMEOUT) {
            var convertedIds: List<String>? = null
            while(true) {
                convertedIds = checkConversionStatus(CheckConversionStatus.Request(order, tickets))
                .data
                .takeIf { response ->
                    response?.isConverted == true &&
                    response.convertedTicketIds.size == tickets.size
                }
                ?.convertedTicketIds
                if (convertedIds == null) {
                    delay(INTERVAL_BETWEEN_CONVERSION_CHECKS)
                }
                if (convertedIds != null) break
            }
            return@withTimeoutOrNull convertedIds
        }
    }

    /**
     * With a range of 10 to 50, both 10 and 50 pass and 9.99 fails; without a range, any non-null
     * price passes.
     */
    private fun isPriceValid(price: Float?): Boolean {
        return if (price != null) {
            val priceRange = priceRange
            !(priceRange != null && (price < priceRange.first || price > priceRange.second))
        } else false
    }

    private fun validate() {
        // TicketsOnly needs only a selection, DetailsOnly needs only a ready form, and Compact
        // needs both.
        isValid.value = when (mode.value) {
            Mode.TicketsOnly -> selectedTickets.value.isNotEmpty()
            Mode.DetailsOnly -> inputForm.isReady
            else -> inputForm.isReady && selectedTickets.value.isNotEmpty()
        }
    }

    companion object {
        private val PRICE_RANGE_SUPPORTED_REGIONS = listOf(
            AXSRegionData.UK,
            AXSRegionData.JP
        )

        /**
         * The error code attached to a failed price check.
         */
        const val CODE_WRONG_PRICE_RANGE = 3

        private const val TICKETS_COUNT_FOR_EXPANDED_MODE = 3

        /**
         * Both durations are in milliseconds and are used by the polling in checkConversionStatus.
         */
        private const val CONVERSION_CHECK_TIMEOUT: Long = 30 * 1000L // 30 seconds
        private const val INTERVAL_BETWEEN_CONVERSION_CHECKS: Long = 5 * 1000L // 5 seconds
    }
}
