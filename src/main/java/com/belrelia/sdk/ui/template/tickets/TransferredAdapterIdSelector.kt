/*
 * Makes a Long id from the hash of the order's unique id; any null along the way gives 0.
 */
package com.belrelia.sdk.ui.template.tickets

internal object TransferredAdapterIdSelector : (YourTicketsWidgetViewModel.TransferredOrderInfo?) -> Long {
    override fun invoke(info: YourTicketsWidgetViewModel.TransferredOrderInfo?): Long = info?.order?.uniqueOrderId?.hashCode()?.toLong()
        ?: 0L
}
