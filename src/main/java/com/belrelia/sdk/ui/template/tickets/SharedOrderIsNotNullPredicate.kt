/*
 * Predicate that returns true exactly when the available-order info is present.
 */
package com.belrelia.sdk.ui.template.tickets

internal object SharedOrderIsNotNullPredicate : Function1<YourTicketsWidgetViewModel.AvailableOrderInfo?, Boolean> {
    override fun invoke(orderInfo: YourTicketsWidgetViewModel.AvailableOrderInfo?) = orderInfo != null
}
