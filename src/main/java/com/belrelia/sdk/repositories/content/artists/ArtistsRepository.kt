/*
 * Declares a lookup of a single ticketing artist by id, returned as an AXSCall that fails with
 * AXSApiError.
 */
package com.belrelia.sdk.repositories.content.artists

import com.belrelia.sdk.core.networking.AXSApiError
import com.belrelia.sdk.core.networking.AXSCall
import com.belrelia.sdk.models.ticketing.AXSTicketingArtist

interface ArtistsRepository {

    fun getArtistById(id: String): AXSCall<AXSTicketingArtist, AXSApiError>
}
