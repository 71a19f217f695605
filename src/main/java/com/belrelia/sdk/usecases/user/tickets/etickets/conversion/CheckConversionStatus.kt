/*
 * Asks the tickets repository for the conversion status of an order's tickets on behalf of the
 * current user, and reduces the reply to a success flag plus the ids of tickets reported as
 * converted. The profile lookup has to succeed first, because its id is passed to the repository
 * call.
 */
package com.belrelia.sdk.usecases.user.tickets.etickets.conversion

import com.belrelia.sdk.models.AXSOrder
import com.belrelia.sdk.models.AXSTicket
import com.belrelia.sdk.models.AXSUserProfile
import com.belrelia.sdk.repositories.user.tickets.TicketsRepository
import com.belrelia.sdk.usecases.base.AsyncUseCase
import com.belrelia.sdk.usecases.user.profile.GetCurrentUserProfile

class CheckConversionStatus(
    private val getCurrentUserProfile: GetCurrentUserProfile,
    private val repository: TicketsRepository
) : AsyncUseCase<CheckConversionStatus.Request, CheckConversionStatus.Response>() {

    data class Request(
        val order: AXSOrder,
        val tickets: List<AXSTicket>
    )

    data class Response(
        val isConverted: Boolean,
        val convertedTicketIds: List<String>
    )

    override suspend fun execute(request: Request): Result<Response> {
        val profileResult = getCurrentUserProfile(GetCurrentUserProfile.Request())

        /**
         * With no current profile there is no user id to send, so the use case returns
         * Result(null) without an Error.
         */
        val profile: AXSUserProfile = profileResult.data?.profile
            ?: return Result(null)

        val call = repository.checkConversionStatus(
            profile.id,
            request.order,
            request.tickets
        )

        val response = call.executeAsync()
        /**
         * A reply without data becomes a failed Result that carries the repository's error.
         */
        val data = response.data
            ?: return Result(
                null,
                Error(response.error)
            )

        /**
         * Null statuses yield an empty list; for example, statuses for tickets A (converted) and B
         * (not) give ["A"].
         */
        val convertedTicketIds = data.statuses
            ?.filter { it.isConverted }
            ?.map { it.ticketId }
            ?: emptyList()

        /**
         * isConverted comes from the reply's isSuccess flag, not from whether convertedTicketIds
         * is empty.
         */
        return Result(
            Response(
                isConverted = data.isSuccess,
                convertedTicketIds = convertedTicketIds
            )
        )
    }
}
