/*
 * Reads the order history cached by the tickets repository and wraps it in a result unchanged.
 */
package com.belrelia.sdk.usecases.user.tickets

import com.belrelia.sdk.models.AXSOrderHistory
import com.belrelia.sdk.repositories.user.tickets.TicketsRepository
import com.belrelia.sdk.usecases.base.SyncUseCase
import com.belrelia.sdk.usecases.base.UseCase

/**
 * Use case for getting the cached order history.
 */
class GetCachedOrderHistory(
    private val ticketsRepository: TicketsRepository
) : SyncUseCase<GetCachedOrderHistory.Request, GetCachedOrderHistory.Response>() {

    override fun execute(request: Request): Result<Response> {
        // The history inside may be null when nothing is cached, yet the Response itself is never
        // null, so callers must check orderHistory.
        return Result(Response(ticketsRepository.getCachedOrderHistory()))
    }

    class Request

    data class Response(val orderHistory: AXSOrderHistory?)
}
