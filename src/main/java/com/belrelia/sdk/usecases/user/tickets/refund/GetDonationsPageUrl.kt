/*
 * Returns the donations page URL that the tickets repository supplies, wrapped in a Response.
 */
package com.belrelia.sdk.usecases.user.tickets.refund

import com.belrelia.sdk.repositories.user.tickets.TicketsRepository
import com.belrelia.sdk.usecases.base.SyncUseCase
import com.belrelia.sdk.usecases.base.UseCase

class GetDonationsPageUrl(
    private val repository: TicketsRepository
) : SyncUseCase<GetDonationsPageUrl.Request, GetDonationsPageUrl.Response>() {

    /**
     * Carries no fields; the URL depends only on the repository.
     */
    class Request
    data class Response(val url: String)

    override fun execute(request: Request): UseCase.Result<Response> {
        val url = repository.getDonationsUrl()
        return UseCase.Result(data = Response(url))
    }
}
