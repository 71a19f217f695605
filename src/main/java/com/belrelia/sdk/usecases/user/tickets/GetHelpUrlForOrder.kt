/*
 * Returns the FAQ URL of the order's region as the order's help URL, and always returns data with
 * no error.
 */
package com.belrelia.sdk.usecases.user.tickets

import com.belrelia.sdk.models.AXSOrder
import com.belrelia.sdk.usecases.base.SyncUseCase

class GetHelpUrlForOrder : SyncUseCase<GetHelpUrlForOrder.Request, GetHelpUrlForOrder.Response>() {

    data class Request(
        val order: AXSOrder
    )

    data class Response(
        val helpUrl: String
    )

    override fun execute(request: Request): Result<Response> {
        val helpUrl: String = request.order.region.faqUrl

        return Result(
            Response(
                helpUrl = helpUrl
            )
        )
    }
}
