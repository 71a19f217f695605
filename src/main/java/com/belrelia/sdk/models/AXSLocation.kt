/*
 * A location that can hold coordinates, an address or both; every field is optional and defaults
 * to null.
 */
package com.belrelia.sdk.models

import java.io.Serializable

data class AXSLocation(
    val latitude: Double? = null,
    val longitude: Double? = null,
    val city: String? = null,
    val stateProvince: String? = null,
    val countryCode: String? = null,
    val postalCode: String? = null,
    val id: String? = null,
    val title: String? = null
) : Serializable
