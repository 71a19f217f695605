/*
 * Looks up the current user's profile and asks the tickets repository for a wallet pass URI for
 * it. The repository's data and error are wrapped separately into this use case's Result.
 */
package com.belrelia.sdk.usecases.user.tickets

import com.belrelia.sdk.repositories.user.tickets.TicketsRepository
import com.belrelia.sdk.usecases.base.AsyncUseCase
import com.belrelia.sdk.usecases.user.profile.GetCurrentUserProfile

class SaveUpcomingTicketToWallet(
    private val repository: TicketsRepository,
    private val getCurrentUserProfile: GetCurrentUserProfile
) : AsyncUseCase<SaveUpcomingTicketToWallet.Request, SaveUpcomingTicketToWallet.Response>() {

    override suspend fun execute(request: Request): Result<Response> {
        // With no profile, this returns Result(null) without calling the repository.
        val userProfile = getCurrentUserProfile(GetCurrentUserProfile.Request())
            .data?.profile ?: return Result(null)
        val response = repository.getWalletPassUri(userProfile).executeAsync()
        // Data and error are mapped independently, so the Result carries whichever the repository
        // set.
        return Result(response.data?.let { Response(it) }, response.error?.let { Error(it) })
    }

    data class Response(val walletUri: String)
    class Request
}
