/*
 * Predicate that returns true exactly when the available-order info is absent, the inverse of
 * SharedOrderIsNotNullPredicate.
 */
package com.belrelia.sdk.ui.template.tickets

internal object SharedOrderIsNullPredicate : Function1<YourTicketsWidgetViewModel.AvailableOrderInfo?, Boolean> {
    override fun invoke(orderInfo: YourTicketsWidgetViewModel.AvailableOrderInfo?) = orderInfo == null
}
