/*
 * Reports when the cached order history was last updated, reading it from GetCachedOrderHistory
 * without any network call.
 */
package com.belrelia.sdk.usecases.user.tickets

import com.belrelia.sdk.usecases.base.SyncUseCase

import java.util.Date

class GetOrderHistoryUpdateDate(
    private val getCachedOrderHistory: GetCachedOrderHistory
) : SyncUseCase<GetOrderHistoryUpdateDate.Request, GetOrderHistoryUpdateDate.Response>() {

    class Request

    data class Response(
        val updatedDate: Date
    )

    override fun execute(request: Request): Result<Response> {

        /**
         * The cached use case must return data here, or `!!` throws.
         */
        val historyResponse = getCachedOrderHistory.invoke(GetCachedOrderHistory.Request()).data!!
        val orderHistory = historyResponse.orderHistory
        val updateDate = orderHistory?.updated

        /**
         * If there is no history or no update date, the Result carries null data and no error.
         */
        return Result(updateDate?.let { Response(it) })
    }
}
