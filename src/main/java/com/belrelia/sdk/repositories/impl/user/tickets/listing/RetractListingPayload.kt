/*
 * Immutable value holding a listing id, member and mobile ids, and a site skin id defaulting to 0.
 */
package com.belrelia.sdk.repositories.impl.user.tickets.listing

data class RetractListingPayload(

    val listingId: String,
    val flashSeatsSiteSkinId: Int = 0,
    val memberId: Long,
    val mobileId: Long
)
