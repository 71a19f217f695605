/*
 * Backs the listing preview screen. It takes the sell options chosen earlier and the order's
 * ticket IDs, then derives the values that override the base listing details view model: tickets,
 * price, notes, creation and expiration times. It also records whether the 1099 form applies to
 * the order's region. All of these values are computed once at construction, before reload runs.
 * listTicketsForSale submits the listing under operationProgress and maps the response to a
 * success or error result.
 */
package com.belrelia.sdk.ui.content.tickets.details.listed.preview

import com.belrelia.sdk.core.utils.time.TimeProvider
import com.belrelia.sdk.models.AXSCreditCard
import com.belrelia.sdk.models.AXSTime
import com.belrelia.sdk.ui.content.tickets.details.listed.ListingDetailsViewModel
import com.belrelia.sdk.ui.content.tickets.sell.SellOptions
import com.belrelia.sdk.usecases.locales.GetCurrentRegion
import com.belrelia.sdk.usecases.user.profile.form1099.Is1099FormApplicableForRegion
import com.belrelia.sdk.usecases.user.tickets.FindOrderById
import com.belrelia.sdk.usecases.user.tickets.selling.GetSellerFees
import com.belrelia.sdk.usecases.user.tickets.selling.ListTicketsForSale

internal open class PreviewListingViewModel(
    orderId: String,
    val options: SellOptions,
    val card: AXSCreditCard?,
    ticketsIds: List<String>,
    private val orderTicketsIds: List<String>,

    private val listTicketsForSale: ListTicketsForSale,
    getSellerFees: GetSellerFees,
    findOrderById: FindOrderById,
    getCurrentRegion: GetCurrentRegion,
    timeProvider: TimeProvider,
    is1099FormApplicableForRegion : Is1099FormApplicableForRegion
) : ListingDetailsViewModel(orderId, getSellerFees, getCurrentRegion, findOrderById) {

    override val ticketsIds: List<String> = ticketsIds
    /**
     * The tickets shown are the order's tickets whose IDs are in orderTicketsIds, while ticketsIds
     * is the list that listTicketsForSale sends.
     */
    override val tickets = order.tickets.filter { orderTicketsIds.contains(it.id) }

    /**
     * creationDate and expirationDate each read the clock separately, so they can differ by the
     * time between the two calls.
     */
    override val creationDate: AXSTime = timeProvider.getCurrentTime()
    /**
     * The expiration is computed from the current time and the event start: startDate is used only
     * when it and its date are both non-null, so a startDate whose date is null falls back to
     * startDateUTC.
     */
    override val expirationDate: AXSTime =
        options.expirationFormat.toDate(timeProvider.getCurrentTime(),  order.event.startDate?.takeIf { it.date != null } ?: order.event.startDateUTC)
    override val pricePerTicket = options.pricePerTicket
    override val notes = options.message
    val form1099Applicable = is1099FormApplicableForRegion(
        Is1099FormApplicableForRegion.Request(order.region)
    ).data!!.applicable

    /**
     * Runs after every property initializer above it, because Kotlin runs initializers and init
     * blocks in declaration order; if it were moved above them, reload would see those properties
     * unset.
     */
    init {
        reload()
    }

    fun listTicketsForSale() {
        operationProgress.load(scope) {
            // This call resolves to invoking the ListTicketsForSale use case property, not to this
            // method, because the method takes no arguments.
            listTicketsForSale(ListTicketsForSale.Request(
                options.pricePerTicket,
                order,
                ticketsIds,
                options.splitFormat,
                options.expirationFormat,
                options.message
            )).let {
                // Any response that carries data counts as success; otherwise the error's message,
                // which may be null, is passed on.
                if (it.data != null) OperationResult.Success
                else OperationResult.Error(it.error?.message)
            }
        }
    }

}
