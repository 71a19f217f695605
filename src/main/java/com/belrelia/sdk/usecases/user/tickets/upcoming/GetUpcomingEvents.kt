/*
 * Returns the orders from getAllowedEvents, keeping only those whose event ends after the current
 * time and that isAppleRegistrationEvent does not flag as an Apple event. Both collaborators run
 * synchronously, and their data is force-unwrapped, so a null result throws instead of yielding an
 * empty list.
 */
package com.belrelia.sdk.usecases.user.tickets.upcoming

import com.belrelia.sdk.core.utils.time.TimeProvider
import com.belrelia.sdk.models.AXSOrder
import com.belrelia.sdk.usecases.base.SyncUseCase
import com.belrelia.sdk.usecases.base.UseCase
import com.belrelia.sdk.usecases.user.tickets.IsAppleRegistrationEvent

class GetUpcomingEvents(
    private val isAppleRegistrationEvent: IsAppleRegistrationEvent,
    private val getAllowedEvents: GetAllowedEvents,
    private val timeProvider: TimeProvider,
) : SyncUseCase<GetUpcomingEvents.Request, GetUpcomingEvents.Response>() {

    override fun execute(request: Request): UseCase.Result<Response> {
        // Time is read once, so every order is compared against the same instant; because the
        // comparison is strict, an event ending exactly now is dropped.
        val currentTime = timeProvider.getCurrentTime()
        return getAllowedEvents(
            GetAllowedEvents.Request()
        ).data!!
            .orders.filter { it.event.endDate > currentTime }
            .filter { !isAppleRegistrationEvent(IsAppleRegistrationEvent.Request(it)).data!!.isAppleEvent }
            .let(::Response)
            .let { UseCase.Result(it) }
    }

    class Request
    data class Response(val orders: List<AXSOrder>)
}
