/*
 * Predicate that is true when available-order info is present, the inverse of
 * UpcomingAdapterIsNull.
 */
package com.belrelia.sdk.ui.template.tickets

internal object UpcomingAdapterIsNotNull : (YourTicketsWidgetViewModel.AvailableOrderInfo?) -> Boolean {
    override fun invoke(info: YourTicketsWidgetViewModel.AvailableOrderInfo?): Boolean = info != null
}
