/*
 * Looks up a single venue by its id through the venues repository, suspending until the call
 * completes, and converts the outcome into a use-case result.
 */
package com.belrelia.sdk.usecases.content.venues

import com.belrelia.sdk.models.ticketing.AXSTicketingVenue
import com.belrelia.sdk.repositories.content.venues.VenuesRepository
import com.belrelia.sdk.usecases.base.AsyncUseCase
import com.belrelia.sdk.usecases.base.UseCase

class GetVenueById(
  private val venuesRepository: VenuesRepository
) : AsyncUseCase<GetVenueById.Request, GetVenueById.Response>() {

  data class Request(
    val venueId: String
  )

  data class Response(
    val venue: AXSTicketingVenue
  )

  override suspend fun execute(request: Request): UseCase.Result<Response> {
    val response = venuesRepository.getVenueById(
      id = request.venueId
    ).executeAsync()

    /**
     * Null repository data leaves data null, and a non-null error is wrapped in UseCase.Error.
     */
    return UseCase.Result(
      data = response.data?.let { Response(it) },
      error = response.error?.let { UseCase.Error(it) }
    )
  }
}
