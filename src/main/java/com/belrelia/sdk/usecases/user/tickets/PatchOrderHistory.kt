/*
 * Replaces one order inside the cached order history and stores the result. execute reads the
 * cache, looks up the order with the same uniqueOrderId through FindOrderById, swaps it for the
 * new order and writes the updated history through StoreOrderHistory. It only replaces, never
 * inserts: when the cache is empty or the order is not found, nothing is stored and the result has
 * null data.
 */
package com.belrelia.sdk.usecases.user.tickets

import com.belrelia.sdk.models.AXSOrder
import com.belrelia.sdk.models.AXSOrderHistory
import com.belrelia.sdk.usecases.base.SyncUseCase
import com.belrelia.sdk.usecases.base.UseCase

/**
 * Patches user's order history with a specific order
 */
class PatchOrderHistory(
    private val getCachedOrderHistory: GetCachedOrderHistory,
    private val storeOrderHistory: StoreOrderHistory,
    private val findOrderById: FindOrderById
) : SyncUseCase<PatchOrderHistory.Request, PatchOrderHistory.Response>() {

    data class Request(
        val orderToInsert: AXSOrder
    )

    data class Response(
        val history: AXSOrderHistory
    )

    override fun execute(request: Request): UseCase.Result<Response> {
        /**
         * data!! throws if the cache use case returns no data; a null orderHistory inside that
         * data is allowed and leads to the null result.
         */
        val cachedOrderHistory = getCachedOrderHistory.invoke(GetCachedOrderHistory.Request())
            .data!!.orderHistory

        if (cachedOrderHistory != null) {
            val existingOrder = findOrderById.invoke(
                FindOrderById.Request(
                    request.orderToInsert.uniqueOrderId
                )
            ).data?.order

            if (existingOrder != null) {
                val orders = cachedOrderHistory.orders.toMutableList()
                // remove drops the first element equal to the found order, and the new order is
                // appended at the end, so its position in the list changes.
                orders.remove(existingOrder)
                orders.add(request.orderToInsert)

                val updatedOrderHistory = cachedOrderHistory.copy(
                    orders = orders
                )
                // The store call's result is not checked; the response carries the updated copy
                // either way.
                storeOrderHistory.invoke(
                    StoreOrderHistory.Request(updatedOrderHistory)
                )

                return UseCase.Result(Response(updatedOrderHistory))
            }
        }

        return UseCase.Result(null)
    }
}
