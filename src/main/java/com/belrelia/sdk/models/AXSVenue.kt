/*
 * A venue with its title and location; its id, coordinates and urls are optional.
 */
package com.belrelia.sdk.models

import java.io.Serializable

data class AXSVenue(
    val id: String?,
    val title: String,
    val city: String?,
    val state: String?,
    val latitude: Double?,
    val longitude: Double?,
    val url: String?,
    val venueSafetyUrl: String?
) : Serializable
