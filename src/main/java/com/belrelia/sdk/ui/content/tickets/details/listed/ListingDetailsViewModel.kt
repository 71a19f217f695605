/*
 * Base view model for a ticket listing's detail screen. At construction it looks up the order and
 * the current region synchronously. Subclasses supply the tickets, price, dates and notes.
 * reload() asks the seller-fee use case for a fee breakdown and publishes it, with those subclass
 * values, as a ListingInfo through data. section, row and seats summarize the tickets for display,
 * and resetOperationProgress clears operationProgress back to null.
 */
package com.belrelia.sdk.ui.content.tickets.details.listed

import com.belrelia.sdk.core.utils.sameBy
import com.belrelia.sdk.models.AXSOrder
import com.belrelia.sdk.models.AXSRegionData
import com.belrelia.sdk.models.AXSTicket
import com.belrelia.sdk.models.AXSTime
import com.belrelia.sdk.ui.base.template.BaseViewModel
import com.belrelia.sdk.ui.base.utils.LoadableLiveData
import com.belrelia.sdk.usecases.locales.GetCurrentRegion
import com.belrelia.sdk.usecases.user.tickets.FindOrderById
import com.belrelia.sdk.usecases.user.tickets.selling.GetSellerFees

abstract class ListingDetailsViewModel(orderId: String,
                                       private val getSellerFees: GetSellerFees,
                                       getCurrentRegion: GetCurrentRegion,
                                       findOrderById: FindOrderById): BaseViewModel() {

    data class ListingInfo(val created: AXSTime,
                           val expires: AXSTime,
                           val pricePerTicket: Float,
                           val purchasePrice: Float,
                           val connectionFee: Float,
                           val taxOnFee: Float,
                           val admissionTax: Float,
                           val totalPrice: Float,
                           val notes: String?)

    sealed class OperationResult {
        object Success: OperationResult()
        data class Error(val message: String? = null): OperationResult()
    }

    companion object {
        private val TAXES_SUPPRESSED_REGIONS = listOf(AXSRegionData.UK, AXSRegionData.JP)
    }

    // region Variables

    protected abstract val creationDate: AXSTime
    protected abstract val expirationDate: AXSTime
    protected abstract val notes: String?

    val order: AXSOrder = findOrderById(FindOrderById.Request(orderId)).data!!.order
    val region: AXSRegionData = getCurrentRegion(GetCurrentRegion.Request()).data!!.region
    abstract val tickets: List<AXSTicket>
    abstract val ticketsIds: List<String>
    protected abstract val pricePerTicket: Float

    val section: String?
        get() {
            // Null means the tickets disagree; for example, sections A, A give A, while A, B give
            // null.
            if (tickets.sameBy { it.section }.not())
                return null
            return tickets[0].section
        }
    val row: String?
        get() {
            if (tickets.sameBy { it.row }.not())
                return null
            return tickets[0].row
        }
    val seats: String
        get() {
            // Only the first and last seats after sorting are shown, so seats 4, 5, 6 give "4-6"
            // and any gaps are hidden.
            val seats = tickets.sortedBy { it.seat }
            if (seats.size > 1)
                return "${seats.first().seat}-${seats.last().seat}"
            return seats.first().seat
        }

    val data = LoadableLiveData<ListingInfo>(null)
    val operationProgress = LoadableLiveData<OperationResult>(null)

    // endregion

    // region Actions

    fun reload() {
        data.load(scope) {
            // The fees use the order's region, not the current region. When the lookup has no
            // data, the load block yields null instead of a ListingInfo.
            val fees = getSellerFees(GetSellerFees.Request(pricePerTicket, ticketsIds, order.region)).data?.fees
                ?: return@load null
            ListingInfo(creationDate, expirationDate,
                    pricePerTicket,
                    fees.purchasePrice, fees.connectionFee, fees.salesTaxOnFee, fees.admissionTax, fees.totalPrice,
                    notes)
        }
    }

    fun resetOperationProgress() = operationProgress.postValue(null, false)

    // endregion

    fun taxesSupported(): Boolean = TAXES_SUPPRESSED_REGIONS.contains(order.region).not()

}
