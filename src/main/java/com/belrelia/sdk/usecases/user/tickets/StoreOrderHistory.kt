/*
 * Passes an order history to the tickets repository's cache, synchronously, and reports success
 * with an empty Response.
 */
package com.belrelia.sdk.usecases.user.tickets

import com.belrelia.sdk.models.AXSOrderHistory
import com.belrelia.sdk.repositories.user.tickets.TicketsRepository
import com.belrelia.sdk.usecases.base.SyncUseCase

class StoreOrderHistory(
  private val ticketsRepository: TicketsRepository
) : SyncUseCase<StoreOrderHistory.Request, StoreOrderHistory.Response>() {
  override fun execute(request: Request): Result<Response> {
    ticketsRepository.savedOrderHistoryIntoCache(request.orderHistory)
    return Result(Response())
  }
  /**
   * orderHistory may be null and is passed on unchecked.
   */
  data class Request(val orderHistory: AXSOrderHistory?)
  class Response
}
