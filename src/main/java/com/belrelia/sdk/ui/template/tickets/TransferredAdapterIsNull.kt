/*
 * Predicate that is true when no transferred-order info is given, the inverse of
 * TransferredAdapterIsNotNull.
 */
package com.belrelia.sdk.ui.template.tickets

internal object TransferredAdapterIsNull : (YourTicketsWidgetViewModel.TransferredOrderInfo?) -> Boolean {
    override fun invoke(info: YourTicketsWidgetViewModel.TransferredOrderInfo?): Boolean = info == null
}
