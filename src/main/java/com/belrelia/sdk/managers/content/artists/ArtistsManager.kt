/*
 * Bundles the artist lookup use cases, exposing each one to Java as a public field.
 */
package com.belrelia.sdk.managers.content.artists

import com.belrelia.sdk.usecases.content.artists.GetArtistById
import com.belrelia.sdk.usecases.content.artists.GetEventsForArtist

class ArtistsManager(
    @JvmField val getArtistById: GetArtistById,
    @JvmField val getEventsForArtist: GetEventsForArtist
)
