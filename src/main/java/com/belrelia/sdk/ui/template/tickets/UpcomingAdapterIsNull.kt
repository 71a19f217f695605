/*
 * Predicate that is true when no available-order info is given, the inverse of
 * UpcomingAdapterIsNotNull.
 */
package com.belrelia.sdk.ui.template.tickets

internal object UpcomingAdapterIsNull : (YourTicketsWidgetViewModel.AvailableOrderInfo?) -> Boolean {
    override fun invoke(info: YourTicketsWidgetViewModel.AvailableOrderInfo?): Boolean = info == null
}
