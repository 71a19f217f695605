/*
 * Looks up one order in the locally cached order history, with no network call, by matching
 * uniqueOrderId against the requested id.
 */
package com.belrelia.sdk.usecases.user.tickets

import com.belrelia.sdk.models.AXSOrder
import com.belrelia.sdk.usecases.base.SyncUseCase
import com.belrelia.sdk.usecases.base.UseCase

/**
 * Use case for getting specific order from the cached order history.
 */
class FindOrderById(
    private val getCachedOrderHistory: GetCachedOrderHistory
) : SyncUseCase<FindOrderById.Request, FindOrderById.Response>() {

    override fun execute(request: Request): Result<Response> {
        val cachedHistory = getCachedOrderHistory(GetCachedOrderHistory.Request()).data

        if (cachedHistory != null) {
            val orderHistory = cachedHistory.orderHistory
            // If ids repeat, the first matching order wins, and a null history or order list
            // counts as no match.
            val order = orderHistory?.orders?.firstOrNull { order ->
                order.uniqueOrderId == request.orderId
            }
            // A missing order gives null data and no error, the same as an empty cache.
            return Result(order?.let { Response(it) })
        } else {
            return Result(null)
        }
    }

    data class Request(
        val orderId: String
    )

    data class Response(
        val order: AXSOrder
    )
}
