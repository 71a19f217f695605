/*
 * Fetches seller fees from TicketsRepository for the given ticket ids at a per-ticket price in a
 * region. It first needs the current user's profile and the default Flash user, and it returns a
 * null Result without calling the repository when either is missing. The repository's data and
 * error are then wrapped in this use case's own types.
 */
package com.belrelia.sdk.usecases.user.tickets.selling

import com.belrelia.sdk.api.models.user.tickets.listing.AXSSellerFees
import com.belrelia.sdk.models.AXSRegionData
import com.belrelia.sdk.repositories.user.tickets.TicketsRepository
import com.belrelia.sdk.usecases.base.AsyncUseCase
import com.belrelia.sdk.usecases.user.flash.GetDefaultFlashUser
import com.belrelia.sdk.usecases.user.profile.GetCurrentUserProfile

class GetSellerFees(
    private val getCurrentUserProfile: GetCurrentUserProfile,
    private val getDefaultFlashUser: GetDefaultFlashUser,
    private val repository: TicketsRepository
): AsyncUseCase<GetSellerFees.Request, GetSellerFees.Response>() {

    override suspend fun execute(request: Request): Result<Response> {
        val profile = getCurrentUserProfile(GetCurrentUserProfile.Request()).data?.profile
            ?: return Result(null)
        val defaultFlashUser = getDefaultFlashUser(GetDefaultFlashUser.Request()).data?.user
            ?: return Result(null)

        // The member and mobile ids always come from the default Flash user here, even for Flash
        // orders, unlike GetSellerAttributes.
        val response = repository.getSellerFees(profile.id, request.ticketsIds, request.pricePerTicket, defaultFlashUser.memberId, defaultFlashUser.mobileId, request.region).executeAsync()

        // Data and error are mapped independently, so the Result mirrors whichever of the two the
        // repository response carried.
        return Result(
            data = response.data?.let(GetSellerFees::Response),
            error = response.error?.let(::Error)
        )
    }

    data class Request(val pricePerTicket: Float, val ticketsIds: List<String>, val region: AXSRegionData)

    data class Response(val fees: AXSSellerFees)
}
