/*
 * Flags an order when its system and context id match fixed values and it holds at least one
 * ticket whose delivery is not delayed. The result depends only on the order, with no injected
 * dependencies.
 */
package com.belrelia.sdk.usecases.user.tickets

import com.belrelia.sdk.models.AXSOrder
import com.belrelia.sdk.usecases.base.SyncUseCase
import com.belrelia.sdk.usecases.base.UseCase

class IsAppleRegistrationEvent : SyncUseCase<IsAppleRegistrationEvent.Request, IsAppleRegistrationEvent.Response>() {

    companion object {
        private const val APPLE_CONTEXT_ID = "110867425"
    }

    override fun execute(request: Request): UseCase.Result<Response> {
        val isAppleEvent =
            with(request.order) {
                // All three conditions must hold. An order with no tickets is never flagged,
                // because any() on an empty list is false.
                system == AXSOrder.System.Veritix
                        && contextId == APPLE_CONTEXT_ID
                        && tickets.any { !it.isDeliveryDelayed }
            }
        return UseCase.Result(data = Response(isAppleEvent = isAppleEvent))
    }

    data class Request(val order: AXSOrder)
    data class Response(val isAppleEvent: Boolean)
}
