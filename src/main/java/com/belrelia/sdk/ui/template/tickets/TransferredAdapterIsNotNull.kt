/*
 * Predicate that is true when transferred-order info is present, the inverse of
 * TransferredAdapterIsNull.
 */
package com.belrelia.sdk.ui.template.tickets

internal object TransferredAdapterIsNotNull : (YourTicketsWidgetViewModel.TransferredOrderInfo?) -> Boolean {
    override fun invoke(info: YourTicketsWidgetViewModel.TransferredOrderInfo?): Boolean = info != null
}
