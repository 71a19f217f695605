/*
 * Supplies the order list that OrderHistoryFragment observes, starting a load as soon as the model
 * is constructed and again on every reload call.
 */
package com.belrelia.sdk.ui.content.account.orders

import com.belrelia.sdk.models.AXSOrder
import com.belrelia.sdk.ui.base.template.BaseViewModel
import com.belrelia.sdk.ui.base.utils.LoadableLiveData
import com.belrelia.sdk.usecases.user.tickets.GetOrderHistory

/**
 * @property getOrderHistory use-case to get [AXSOrder] list
 */
class OrderHistoryViewModel(
    private val getOrderHistory: GetOrderHistory
) : BaseViewModel() {
    val orderHistory: LoadableLiveData<List<AXSOrder>> = LoadableLiveData(null)

    init {
        reload()
    }

    fun reload() {
        orderHistory.load(scope) {
            // Any null link yields null data; orders are sorted with the latest event start first.
            getOrderHistory(GetOrderHistory.Request()).data?.history?.orders?.sortedByDescending { it.event.startDate }
        }
    }
}
