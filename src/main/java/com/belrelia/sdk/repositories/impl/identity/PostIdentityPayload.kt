/*
 * Immutable data classes nested into one identity payload. App, meta and region are required,
 * while location and user may be null; the region carries its own list of coordinates.
 */
package com.belrelia.sdk.repositories.impl.identity

data class PostIdentityPayload(
    val app: App,
    val meta: Meta,
    val region: Region,
    val location: Location?,
    val user: User?
) {
    data class App(
        val appId: String,
        val clientId: Int
    )

    data class Meta(
        val createdOn: Long
    )

    data class Region(
        val typeId: Int,
        val id: String,
        val action: Int,
        val timestamp: Long,
        val coordinates: List<Coordinate>
    ) {
        /**
         * Each coordinate has its own timestamp, separate from the region's timestamp field.
         */
        data class Coordinate(
            val latitude: Double,
            val longitude: Double,
            val timestamp: Long
        )
    }

    data class Location(
        val latitude: Double,
        val longitude: Double
    )

    data class User(
        val userId: String
    )

}
