/*
 * Immutable venue record in which only id and title are required; every address, contact, location
 * and link field is nullable.
 */
package com.belrelia.sdk.models.ticketing

/**
 * Latitude and longitude are separate nullable Doubles, so code that uses coordinates must check
 * both, and timezone stays an unparsed String.
 */
data class AXSTicketingVenue(val id: String,
                             val title: String,
                             val addressLine: String?,
                             val address: String?,
                             val city: String?,
                             val state: String?,
                             val postalCode: String?,
                             val country: String?,
                             val url: String?,
                             val venueUrl: String?,
                             val phone: String?,
                             val latitude: Double?,
                             val longitude: Double?,
                             val timezone: String?,
                             val imageUrl: String?,
                             val venueSafetyUrl: String?,
                             val policyLink: String?)
