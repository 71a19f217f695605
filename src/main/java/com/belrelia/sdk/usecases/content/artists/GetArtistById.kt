/*
 * Looks up a single artist by id through the artists repository. It turns the repository's data
 * and error into a use-case result, so callers get a Response holding the artist, a UseCase.Error,
 * or both as null.
 */
package com.belrelia.sdk.usecases.content.artists

import com.belrelia.sdk.models.ticketing.AXSTicketingArtist
import com.belrelia.sdk.repositories.content.artists.ArtistsRepository
import com.belrelia.sdk.usecases.base.AsyncUseCase
import com.belrelia.sdk.usecases.base.UseCase

class GetArtistById(
    private val artistRepository: ArtistsRepository
) : AsyncUseCase<GetArtistById.Request, GetArtistById.Response>() {

    override suspend fun execute(request: Request): UseCase.Result<Response> {
        val response = artistRepository.getArtistById(request.artistId).executeAsync()
        // Data and error are mapped separately, so whichever the repository left null stays null.
        return UseCase.Result(
            data = response.data?.let { Response(it) },
            error = response.error?.let { UseCase.Error(it) }
        )
    }

    data class Request(
        val artistId: String
    )

    data class Response(
        val artist: AXSTicketingArtist
    )
}
