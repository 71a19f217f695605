/*
 * Chooses an order's event config id according to its ticketing system.
 */
package com.belrelia.sdk.usecases.user.tickets.livestream

import com.belrelia.sdk.models.AXSOrder
import com.belrelia.sdk.usecases.base.SyncUseCase

/**
 * Returns event config id from the order
 */
class GetEventConfigId: SyncUseCase<GetEventConfigId.Request, GetEventConfigId.Response>() {

    data class Request(val order: AXSOrder)

    data class Response(val eventConfigId: String?)

    override fun execute(request: Request): Result<Response> {
        /**
         * Flash orders use the order number, Veritix orders use their own event config id field,
         * and any other system gives a null id inside a result with no error.
         */
        val eventConfigId = when (request.order.system) {
            AXSOrder.System.Flash -> request.order.orderNumber
            AXSOrder.System.Veritix -> request.order.eventConfigId
            else -> null
        }
        return Result(Response(eventConfigId))
    }
}
