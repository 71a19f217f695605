/*
 * Loads the order history of the signed-in user. It first asks GetCurrentUserProfile for the
 * profile id, then fetches that user's history from the tickets repository. If there is no profile
 * or id, it returns an unauthorized error with code 0 and never calls the repository.
 */
package com.belrelia.sdk.usecases.user.tickets

import com.belrelia.sdk.api.models.token.AXSAuthorizationApiError
import com.belrelia.sdk.core.api.with
import com.belrelia.sdk.models.AXSOrderHistory
import com.belrelia.sdk.repositories.user.tickets.TicketsRepository
import com.belrelia.sdk.usecases.base.AsyncUseCase
import com.belrelia.sdk.usecases.user.profile.GetCurrentUserProfile

class GetOrderHistory(
    private val getCurrentUserProfile: GetCurrentUserProfile,
    private val ticketsRepository: TicketsRepository
) : AsyncUseCase<GetOrderHistory.Request, GetOrderHistory.Response>() {

    class Request

    data class Response(
        val history: AXSOrderHistory
    )

    override suspend fun execute(request: Request): Result<Response> {
        val profileResponse = getCurrentUserProfile.invoke(GetCurrentUserProfile.Request()).data
        val userProfile = profileResponse?.profile
        val userId = userProfile?.id

        if (profileResponse == null || userProfile == null || userId == null)
            return Result(null, Error(AXSAuthorizationApiError().with { unauthorized = true }, 0))

        val response = ticketsRepository.getOrderHistory(userId, null).executeAsync()
        /**
         * The repository's data and error are passed through independently, along with its
         * response code.
         */
        return Result(
            response.data?.let { Response(it) },
            response.error?.let { Error(it, response.responseCode) }
        )
    }
}
