/*
 * Maps an order info to the hash code of its uniqueOrderId, widened to Long.
 */
package com.belrelia.sdk.ui.template.tickets

internal object SharedStableIdProvider : Function1<YourTicketsWidgetViewModel.AvailableOrderInfo?, Long> {
    override fun invoke(orderInfo: YourTicketsWidgetViewModel.AvailableOrderInfo?): Long {
        // Any null along the chain gives 0.
        return orderInfo?.order?.uniqueOrderId?.hashCode()?.toLong() ?: 0L
    }
}
